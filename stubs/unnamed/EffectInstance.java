// Stand-in for the renamed Compose OverscrollEffect: takes a scroll delta and gives what the content should consume.
package unnamed;

public interface EffectInstance extends SubscriptionHandle {
    float applyToScroll(float delta);
}
