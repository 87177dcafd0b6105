package unnamed;

public abstract class MotionSpecs {
    public static final FactoryHolder spring;
    public static final EasingSpec easing;

    static {
        // Built once, when the class first initialises, and shared everywhere.
        SpecFactory factory = new SpecFactory(29);
        spring = new FactoryHolder(factory, 1);
        easing = new EasingSpec();
    }

    /** The spec of key in the motion scheme provided here (the default scheme when none is). */
    public static FloatAnimSpec specFor(MotionKey key, UiComposer composer) {
        return (FloatAnimSpec) composer.consume(spring);
    }
}
