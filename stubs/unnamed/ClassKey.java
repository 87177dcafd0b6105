// Stand-in: a Kotlin class reference (KClass) under a renamed name; names come from the real kotlin ClassReference.
package unnamed;

public class ClassKey {
    public final Class jClass;

    public ClassKey(Class jClass) {
        this.jClass = jClass;
    }

    /** Null for local and anonymous classes. */
    public String qualifiedName() {
        return kotlin.jvm.internal.ClassReference.Companion.getClassQualifiedName(jClass);
    }
}
