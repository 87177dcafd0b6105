/*
 * Dispatches on kind to one of four two-argument callbacks: a layout node wrapping content,
 * forwarding calls to StepItem and to Panel, and a scroll step that pushes the change in a float
 * value through a transport. The composable kinds cast the arguments to a composer and its flags,
 * while the scroll kind casts them to floats. The three Object slots are cast differently in each
 * branch, so the constructor and kind must match.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenLambda2 implements Callback4 {
    public final int kind;
    public final Object state;
    public final Object callback;
    public final Object modifier;

    /**
     * Always builds kind 2, whatever the trailing int is.
     */
    public ScreenLambda2(ShadowStyle shadowStyle, PanelStyle panelStyle, ContentBlock content, int i) {
        this.kind = 2;
        this.modifier = shadowStyle;
        this.state = panelStyle;
        this.callback = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ShadowStyle shadowStyle = (ShadowStyle) this.modifier;
                MutableStateHolder stateHolder = (MutableStateHolder) this.state;
                ContentBlock content = (ContentBlock) this.callback;
                Composer2 composer = (Composer2) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The callback is created only when nothing is remembered yet, so it keeps the
                    // holder from the first composition.
                    Object holderCallback = composer.rememberedValue();
                    if (holderCallback == Composer3.EMPTY) {
                        holderCallback = new HolderCallback(stateHolder, 0);
                        composer.updateRememberedValue(holderCallback);
                    }
                    ShadowStyle shadowStyle2 = ListFactory.withCallback(shadowStyle, (Callback3) holderCallback);
                    LayoutPolicy maybeCachedBoxMeasurePolicy = BoxPolicies.cachedPolicy(ScreenLayout.topStart, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues localMap = composer.currentLocals();
                    ShadowStyle composedModifier = ComposeHelpers.composeWithCacheGroup(composer, shadowStyle2);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                    // Creates a new node while inserting and otherwise reuses the existing one. It
                    // then sets the measure policy, locals, key hash and modifier before any
                    // children are emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, composer, maybeCachedBoxMeasurePolicy);
                    NodeUpdater.set(UiNodeOps.SET_LOCALS, composer, localMap);
                    NodeUpdater.set(UiNodeOps.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.apply(composer, UiNodeOps.APPLY_KEY_HASH);
                    NodeUpdater.set(UiNodeOps.SET_MODIFIER, composer, composedModifier);
                    // Children compose inside the node; end(true) closes the node group opened by
                    // startReusableNode.
                    content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ConnectionStep connectionStep = (ConnectionStep) this.state;
                StepState stepState = (StepState) this.callback;
                ShadowStyle shadowStyle3 = (ShadowStyle) this.modifier;
                Composer2 composer2 = (Composer2) obj;
                ((Integer) obj2).getClass();
                // Flags are built through MiscUtils.spreadBits; the incoming change flags are only
                // unboxed.
                ComposeUtilsKt.StepItem(connectionStep, stepState, shadowStyle3, composer2, MiscUtils.spreadBits(1));
                return Unit.INSTANCE;
            case 2:
                ShadowStyle shadowStyle4 = (ShadowStyle) this.modifier;
                PanelStyle panelStyle = (PanelStyle) this.state;
                ContentBlock content2 = (ContentBlock) this.callback;
                Composer2 composer3 = (Composer2) obj;
                ((Integer) obj2).getClass();
                PermissionUtilsKt.Panel(shadowStyle4, panelStyle, content2, composer3, MiscUtils.spreadBits(385));
                return Unit.INSTANCE;
            default:
                FloatHolder accumulated = (FloatHolder) this.modifier;
                Transport transport = (Transport) this.state;
                ScrollSession session = (ScrollSession) this.callback;
                // The first argument is a target running total, and only its change since
                // accumulated is dispatched. For example, accumulated 10 and value 25 request 15;
                // if 12 is consumed, accumulated becomes 22, and the next call with 25 requests 3.
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).getClass();
                // reverseIfNeeded is applied before converting to an offset and again to the
                // consumed amount, so accumulated stays in the caller's direction.
                long offset = transport.toOffset(transport.reverseIfNeeded(floatValue - accumulated.value));
                Transport transport2 = session.transport;
                float consumed = transport.reverseIfNeeded(transport.toFloat(transport2.dispatchScroll(transport2.scrollScope, offset, 1)));
                accumulated.value += consumed;
                return Unit.INSTANCE;
        }
    }

    public ScreenLambda2(ConnectionStep connectionStep, StepState stepState, ShadowStyle shadowStyle, int i) {
        this.kind = 1;
        this.state = connectionStep;
        this.callback = stepState;
        this.modifier = shadowStyle;
    }

    /**
     * General constructor: the int selects the kind, and the arguments fill modifier, state and
     * callback in that order.
     */
    public ScreenLambda2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.modifier = obj;
        this.state = obj2;
        this.callback = obj3;
    }
}
