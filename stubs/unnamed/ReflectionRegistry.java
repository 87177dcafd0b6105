// Stand-in: the renamed kotlin.jvm.internal.Reflection holder; hands on to the stdlib factory.
package unnamed;

public final class ReflectionRegistry {
    public static final kotlin.jvm.internal.ReflectionFactory instance = new kotlin.jvm.internal.ReflectionFactory();
}
