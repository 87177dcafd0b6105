// Stand-in for the Compose composition and recomposer: composes a content lambda into a UiNode tree, and again on the main looper after a state it read is written.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class CompositionRoot extends wp {
    public final UiNode root = new UiNode();
    public final o80 composer = new o80();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Callback3 writeObserver;
    public Function2 content;
    public LocalsMap locals;
    public boolean scheduled;
    /** States written since the last recomposition; a writer may be on any thread. */
    public HashSet written = new HashSet();
    public int compositions;

    public CompositionRoot(LocalsMap locals) {
        this.locals = locals;
        x = composer;
        e = new RootContext(this);
        composer.b = e;
        composer.h = this;
        composer.applier = new UiNodeApplier(root);
        composer.effectContext = new TaskContext(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        writeObserver = new Callback3() {
            @Override
            public Object invoke(Object state) {
                synchronized (CompositionRoot.this) {
                    written.add(state);
                }
                schedule();
                return kotlin.Unit.INSTANCE;
            }
        };
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.writeObservers = ListUtils.plus(SnapshotRegistry.writeObservers, writeObserver);
        }
    }

    /** Composes content now, replacing what was composed before. */
    public void setContent(Function2 content) {
        this.content = content;
        composer.rootGroup.dirty = true;
        recompose();
    }

    public void schedule() {
        synchronized (this) {
            if (scheduled) return;
            scheduled = true;
        }
        handler.post(this::recompose);
    }

    /** On the main looper: composes again if a state written since was read, or the root was invalidated. */
    public void recompose() {
        HashSet states;
        synchronized (this) {
            scheduled = false;
            states = written;
            written = new HashSet();
        }
        for (Object state : states) composer.invalidate(state);
        if (content == null || !composer.rootGroup.dirty) return;
        SnapshotRegistry.advance(SnapshotRegistry.global);
        composer.composeRoot(locals, content);
        compositions++;
    }

    /** Forgets everything remembered, cancels the effects and stops recomposing. */
    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.writeObservers = ListUtils.minus(SnapshotRegistry.writeObservers, writeObserver);
        }
        content = null;
        y = 3;
        composer.forgetGroup(composer.rootGroup);
        composer.applyChildren(root, composer.rootGroup.applied, new ArrayList());
        composer.rootGroup = new Composer.Group(0, null);
        composer.remembered.dispatch();
        JobKt.cancel(composer.effectContext.context, null);
    }
}
