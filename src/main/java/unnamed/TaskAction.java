/*
 * A composable body with two behaviours, chosen by mode, called with a composer and a
 * changed-flags integer. Mode 0 emits one layout node: it remembers controller callbacks across
 * recompositions and builds the node's modifier from the style. It then sets the node's alignment,
 * locals, key and modifier, and runs the owner content followed by the slot inside it. Any other
 * mode passes theme, shapes and params to ThemeRenderer.renderScreen.
 */
package unnamed;

import kotlin.Unit;

public final class TaskAction implements Callback4 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final ContentLambda owner;

    /**
     * Builds the screen-rendering action (mode 1).
     */
    public TaskAction(ThemeHolder first, ShapeSet second, RenderParams third, ContentLambda owner, int flags) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Unit topLevelInstance = VoidResult.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                ShadowStyle style = (ShadowStyle) first;
                Controller controller = (Controller) second;
                Slot slot = (Slot) third;
                Composer2 composer = (Composer2) p1;
                int intValue = ((Integer) p2).intValue();
                // Passes bit 0 of the flags and whether the low two bits differ from 2: flags 2
                // gives (0, false) and flags 3 gives (1, true); when the composer declines, the
                // group is skipped.
                boolean shouldExecute = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
                if(shouldExecute){
                    // rememberedValue returns EMPTY_SLOT on first composition, so the callback is
                    // created once and reused afterwards.
                    Object callback = composer.rememberedValue();
                    ConfigSource emptySlot = Composer3.EMPTY_SLOT;
                    if (callback == emptySlot) {
                        callback = new ControllerCallback(controller, 1);
                        composer.updateRememberedValue(callback);
                    }
                    ShadowStyle combinedStyle = ListFactory.combine(style, (Callback3) callback);
                    Alignment alignment = AlignmentUtils.alignOf(ScreenLayout.topStart, true);
                    // The node key is the hash of the composer's composite key.
                    int hashCode = Long.hashCode(composer.compositeKey);
                    LocalsMap locals = composer.currentCompositionLocalMap();
                    ShadowStyle cachedStyle = ComposeHelpers.composeWithCacheGroup(composer, combinedStyle);
                    ComposeDefaults.INSTANCE.getClass();
                    ComposeEvent startBlock = ComposeCore.startBlock;
                    composer.startDefaults();
                    // The node is created only while inserting; otherwise the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.startNode(startBlock);
                    } else {
                        composer.useNode();
                    }
                    // These setters run after the node is started or reused, so all of them apply
                    // to that node before its content is composed.
                    Preconditions.set(ComposeCore.setAlignment, composer, alignment);
                    Preconditions.set(ComposeCore.setLocals, composer, locals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    Preconditions.set(ComposeCore.setKey, composer, valueOf);
                    Preconditions.update(composer, ComposeCore.updateBlock);
                    Preconditions.set(ComposeCore.setModifier, composer, cachedStyle);
                    Integer integerInt = 0;
                    // Runs the owner content inside the node with changed flags 0, before the
                    // slot.
                    owner.invoke(composer, integerInt);
                    // The second rememberedValue call reads the next remembered slot, so the
                    // provider is also created only once.
                    Object provider = composer.rememberedValue();
                    if (provider == emptySlot) {
                        provider = new ControllerCallbackTwo(controller, 1);
                        composer.updateRememberedValue(provider);
                    }
                    slot.compose((ValueProvider) provider, composer, 6);
                    // Closes the node opened by startNode or useNode.
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return topLevelInstance;
            default:
                ThemeHolder theme = (ThemeHolder) first;
                ShapeSet shapes = (ShapeSet) second;
                RenderParams params = (RenderParams) third;
                Composer2 renderComposer = (Composer2) p1;
                ((Integer) p2).intValue();
                // The changed flags passed on come from spreading the fixed mask 385 through
                // MiscUtils.spreadBits.
                int changedFlags = MiscUtils.spreadBits(385);
                ThemeRenderer.renderScreen(theme, shapes, params, owner, renderComposer, changedFlags);
                return topLevelInstance;
        }
    }

    /**
     * Builds the layout-node action (mode 0).
     */
    public TaskAction(ShadowStyle first, Controller second, ContentLambda owner, Slot third) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.third = third;
    }
}
