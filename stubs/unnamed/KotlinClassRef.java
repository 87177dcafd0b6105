// Stand-in for a renamed kotlin.jvm.internal.ClassReference (a Kotlin view of a Java class); the stdlib's is final.
package unnamed;

public final class KotlinClassRef {
    public final Class jClass;

    public KotlinClassRef(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KotlinClassRef && ((KotlinClassRef) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
