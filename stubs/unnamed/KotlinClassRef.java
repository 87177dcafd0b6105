// Stand-in for a renamed kotlin.jvm.internal.ClassReference (a Kotlin view of a Java class); the stdlib's is final. The same thing as ClassKey.
package unnamed;

public final class KotlinClassRef extends ClassKey {
    public KotlinClassRef(Class jClass) {
        super(jClass);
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
