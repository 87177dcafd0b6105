/*
 * A CompositionContext that forwards most calls to its owner's parent context (owner.b) and
 * answers the rest from its own constructor values: stamp, readOnly and detached. It also keeps a
 * tp0 table of Composer2 instances and a lazily created set of observer Sets. Composers enter the
 * table through n and leave through r, which first removes each composer's w() value from every
 * observer set. t applies that same removal to every composer in the table at once and then calls
 * table.b(). q and b increment and decrement owner.A.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CachedScope extends CompositionContext {
    /**
     * Stays null until the first m call creates it, so r and t skip the removal step when no set
     * was ever registered.
     */
    public HashSet observers;
    public final Composer2 owner;
    public final long stamp;
    public final boolean readOnly;
    public final boolean detached;
    public final tp0 table;
    public final uw0 lazyValue;

    public CachedScope(Composer2 owner, long stamp, boolean readOnly, boolean detached, ConfigSource config) {
        this.owner = owner;
        this.stamp = stamp;
        this.readOnly = readOnly;
        this.detached = detached;
        int scanResult = ConstantHolder2.NONE;
        this.table = new tp0();
        yx0 initialValue = yx0.h;
        ScreenLayout layout = ScreenLayout.kind27;
        this.lazyValue = new uw0(initialValue, layout);
    }

    @Override
    public final void a(cq target, uo action) {
        Composer2 owner = this.owner;
        owner.b.a(target, action);
    }

    @Override
    public final void b() {
        // Pairs with q, which increments the same owner.A counter.
        this.owner.A--;
    }

    @Override
    public final boolean c() {
        return this.owner.b.c();
    }

    @Override
    public final boolean d() {
        return this.readOnly;
    }

    @Override
    public final boolean e() {
        return this.detached;
    }

    @Override
    public final long f() {
        return this.stamp;
    }

    @Override
    public final wp g() {
        return this.owner.h;
    }

    @Override
    public final yx0 h() {
        return (yx0) this.lazyValue.getValue();
    }

    @Override
    public final kotlin.coroutines.CoroutineContext i() {
        return this.owner.b.i();
    }

    @Override
    public final boolean j() {
        return this.owner.b.j();
    }

    @Override
    public final void k(cq target) {
        Composer2 owner = this.owner;
        CompositionContext parent = owner.b;
        // The parent receives two k calls in this order: owner.h first, then target.
        parent.k(owner.h);
        parent.k(target);
    }

    @Override
    public final MovableContentState l(MovableContentStateReference reference) {
        return this.owner.b.l(reference);
    }

    @Override
    public final void m(Set set) {
        HashSet observers = this.observers;
        if (observers == null) {
            observers = new HashSet();
            this.observers = observers;
        }

        observers.add(set);
    }

    @Override
    public final void n(Composer2 composer) {
        this.table.a(composer);
    }

    @Override
    public final void o(cq target) {
        this.owner.b.o(target);
    }

    @Override
    public final ik p(k7 reference) {
        return this.owner.b.p(reference);
    }

    @Override
    public final void q() {
        this.owner.A++;
    }

    @Override
    public final void r(Composer2 composer) {
        HashSet observers = this.observers;
        if (observers != null) {
            for (Set set : (HashSet<Set>) observers) {
                // Removes this composer's w() value from every registered set before the table
                // drops the composer.
                set.remove(composer.w());
            }
        }

        this.table.k(composer);
    }

    @Override
    public final void s(cq target) {
        this.owner.b.s(target);
    }

    public final void clearTracked() {
        t();
    }

    /**
     * Does nothing while table.h() is false; otherwise it removes the values of all tabled
     * composers from the observer sets and then calls table.b(), even when observers is null.
     */
    public final void t() {
        tp0 table = this.table;
        if (table.h()) {
            HashSet observers = this.observers;
            if (observers != null) {
                Object[] elements = table.b;
                long[] metadata = table.a;
                // Groups 0 through metadata.length - 2 are scanned, so a 3-word array gives
                // lastGroup 1; an array shorter than 2 words makes lastGroup negative and skips
                // the scan.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walk the table's metadata words and visit every occupied slot.
                    while (true) {
                        long word = metadata[group];
                        // A word is skipped only when each of its eight bytes has the top bit set
                        // and the lowest bit clear; such bytes would all fail the below-128 test
                        // further down.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for most groups and 7 for the last one: when group
                            // equals lastGroup, ~0 >>> 31 is 1, and for group < lastGroup the
                            // negative difference makes the shift 0.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A tag byte with its top bit clear marks a filled slot at element
                                // index group*8 + slot; for example, group 2, slot 3 reads
                                // elements[19].
                                if ((0xffL & word) < 128L) {
                                    Composer2 composer = (Composer2) elements[(group << 3) + slot];
                                    for (Set set : (HashSet<Set>) observers) {
                                        set.remove(composer.w());
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so this stops the walk
                            // right after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            }
            table.b();
        }
    }
}
