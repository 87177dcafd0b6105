package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class KotlinReflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory loaded = null;
        // Uses the full reflection implementation when it is on the classpath.
        try {
            loaded = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        // Falls back to the basic factory when the class cannot be loaded, cast or instantiated.
        factory = loaded == null ? new ReflectionFactory() : loaded;
    }

    public static KotlinClassRef kotlinClassOf(Class cls) {
        // Touching factory makes sure the static initializer has run. The returned reference does
        // not use it.
        factory.getClass();
        return new KotlinClassRef(cls);
    }

    /** The class reference MainActivity keys its view model by. */
    public static ClassKey classKey(Class cls) {
        return kotlinClassOf(cls);
    }
}
