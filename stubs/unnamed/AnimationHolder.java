// Stand-in for the renamed Compose deferred animation data: the animation, its target-state mapping and its spec mapping.
package unnamed;

public class AnimationHolder {
    public final Animator animation;
    public final DeferredSpec.Converter vectorConverter;
    public final DeferredSpec.Converter typeConverter;

    public AnimationHolder(Animator animation, DeferredSpec.Converter vectorConverter, DeferredSpec.Converter typeConverter) {
        this.animation = animation;
        this.vectorConverter = vectorConverter;
        this.typeConverter = typeConverter;
    }

    /** What animates from one value to another with a spec. */
    public interface Animator {
        void animateTo(Object initial, Object target, Callback4 spec);
    }
}
