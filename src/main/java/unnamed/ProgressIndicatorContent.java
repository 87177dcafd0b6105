/*
 * Composable body that renders the progress indicator through ResourceCloser.renderIconWithBadge,
 * either straight on the caller's modifier or inside a layout node sized from the packed
 * progressBits. Each branch opens its own group, remembers a ProgressHandler keyed on colors so
 * the handler is rebuilt only when colors change, and closes the group before returning. When the
 * composer says the body can be skipped, composer.R is called instead.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the progress indicator: inside a box of the given size when a size is set,
 * otherwise directly on the modifier.
 */
public final class ProgressIndicatorContent implements Function2 {
    public final long progressBits;
    public final boolean active;
    public final Modifier2 modifier;
    public final ProgressColors colors;

    public ProgressIndicatorContent(long progressBits, boolean active, Modifier2 modifier, ProgressColors colors) {
        this.progressBits = progressBits;
        this.active = active;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        o80 composer = (o80) a1;
        int changed = (Integer) a2;
        // (changed & 3) != 2 is passed as the must-run flag; when O returns false, nothing is
        // emitted and the else branch at the end calls composer.R.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            long progressBits = this.progressBits;
            boolean active = this.active;
            Modifier2 modifier = this.modifier;
            ProgressColors colors = this.colors;
            ConfigSource empty = Composer3.a;
            // 9205357640488583168L marks an unspecified size.
            if (progressBits == 9205357640488583168L) {
                composer.W(4389176);
                boolean changedKey = composer.h(colors);
                Object rememberedValue = composer.L();
                // A new handler is built on first composition, when the slot holds the empty
                // marker, or when colors differ from the remembered key; otherwise the stored
                // handler is reused.
                if (changedKey || rememberedValue == empty) {
                    // Variant 1 of the handler is used when no size is given, and variant 0 in the
                    // sized branch.
                    rememberedValue = new ProgressHandler(colors, 1);
                    composer.f0(rememberedValue);
                }
                // Closes the group opened by W(4389176).
                ResourceCloser.renderIconWithBadge(modifier, (KeyStoreSource) rememberedValue, active, composer, 0);
                composer.q(false);
            } else {
                composer.W(3458246);
                // Active picks ProfileIo.b and inactive picks ProfileIo.a.
                HorizontalArrangement indicatorStyle = active ? ProfileIo.b : ProfileIo.a;
                // progressBits holds the width as float bits in the high 32 bits and the height in
                // the low 32 bits.
                Modifier2 sized = SizeModifiers.d(modifier, Float.intBitsToFloat((int) (progressBits >> 32)), Float.intBitsToFloat((int) (progressBits & 0xFFFFFFFFL)), 0f, 0f, 12);
                ProgressState progressState = ProgressFactory.a(indicatorStyle, ScreenLayout.startBias, composer, 0);
                // The node's composite key hash is taken from composer.S.
                int hashCode = Long.hashCode(composer.S);
                LocalMap locals = composer.l();
                Modifier2 materialized = ResourceCloser.K(composer, sized);
                NodeFactory.c.getClass();
                NodeConstructor nodeConstructor = ComposeNodes.b;
                composer.Y();
                // When composer.R is set, the node is created through nodeConstructor; otherwise
                // i0 is called on the existing one.
                if (composer.R) {
                    composer.k(nodeConstructor);
                } else {
                    composer.i0();
                }
                // The layout state, locals, key hash and materialized modifier are written into
                // the node before its child is emitted.
                ac0.z(ComposeNodes.e, composer, progressState);
                ac0.z(ComposeNodes.d, composer, locals);
                Integer integer = hashCode;
                ac0.z(ComposeNodes.f, composer, integer);
                ac0.y(composer, ComposeNodes.g);
                ac0.z(ComposeNodes.c, composer, materialized);
                boolean changedKey = composer.h(colors);
                Object rememberedValue = composer.L();
                if (changedKey || rememberedValue == empty) {
                    // Same remember rule as above, but handler variant 0.
                    rememberedValue = new ProgressHandler(colors, 0);
                    composer.f0(rememberedValue);
                }
                KeyStoreSource callback = (KeyStoreSource) rememberedValue;
                // The child gets tn0.a instead of modifier, because modifier and size have already
                // gone into the parent node.
                ResourceCloser.renderIconWithBadge(tn0.a, callback, active, composer, 6);
                // The two q calls close, in reverse order, what Y and W(3458246) opened.
                composer.q(true);
                composer.q(false);
            }
        } else {
            // Skipped recomposition: nothing is emitted.
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
