// Stand-in: Compose's AnimatedVisibilityScope implementation (AnimatedVisibilityScopeImpl): its content's target size.
package unnamed;

public final class AnimatedVisibilityScopeImpl implements AnimatedVisibilityScope {
    public final MutableState a;

    public AnimatedVisibilityScopeImpl(MutableState targetSize) {
        this.a = targetSize;
    }
}
