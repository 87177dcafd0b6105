/*
 * Compose-style content lambda that draws an icon slot. When size is specified, it wraps the slot
 * in a box node sized to the packed width and height and aligned top center, passing the stored
 * modifier through the size modifier. Otherwise it draws the slot directly with the stored
 * modifier. The two branches use different replace-group keys, and when the composer says to skip,
 * nothing is drawn.
 */
package unnamed;

import kotlin.Unit;

public final class SizedIconComposable implements Callback4 {
    /**
     * Two float bit patterns packed into one long: width in the high 32 bits and height in the low
     * 32 bits, as unpacked at the size call.
     */
    public final long size;
    public final ShadowStyle modifier;

    public SizedIconComposable(long size, ShadowStyle modifier) {
        this.size = size;
        this.modifier = modifier;
    }

    @Override // unnamed.Callback4
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        int flags = (Integer) obj2;
        // Example: flags 2 gives (2 & 3) == 2, so the second argument is false; flags 3 makes it
        // true. When shouldCompose returns false, skipGroup is called instead.
        if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            long size = this.size;
            ShadowStyle shadowStyle = this.modifier;
            // Both packed halves NaN means the size is unspecified.
            if (size != 9205357640488583168L) {
                composer.startReplaceGroup(-1244013944);
                // Each half is turned back into a float with Float.intBitsToFloat before being
                // applied to the stored modifier.
                ShadowStyle sized = SizeModifiers.size(shadowStyle, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (0xffffffffL & size)), 0.0F, 0.0F, 12);
                LayoutPolicy policy = BoxPolicies.boxPolicy(ScreenLayout.topCenter, false);
                int keyHash = Long.hashCode(composer.keyHash);
                LocalMap locals = composer.currentLocals();
                ShadowStyle composed = ComposeHelpers.composeWithCacheGroup(composer, sized);
                UiNodeFactory.INSTANCE.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startNode();
                // While inserting, the box node is created; otherwise the existing node is reused
                // and updated by the setters.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                Updaters.set(NodeSetters.measurePolicy, composer, policy);
                Updaters.set(NodeSetters.locals, composer, locals);
                Updaters.set(NodeSetters.keyHash, composer, Integer.valueOf(keyHash));
                Updaters.apply(composer, NodeSetters.keyHashApplier);
                Updaters.set(NodeSetters.modifier, composer, composed);
                // Inside the box the slot gets a null modifier, because the stored modifier is
                // already on the box.
                IconSlot.draw(null, composer, 0, 1);
                // end(true) closes the box node and end(false) closes the replace group, in that
                // order.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1243644858);
                // Without a size, the stored modifier goes straight to the slot and no box node is
                // created.
                IconSlot.draw(shadowStyle, composer, 0, 0);
                composer.end(false);
            }
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
