// Stand-in: the Kotlin class reference KotlinReflection.kotlinClassOf makes; the same thing as ClassKey.
package unnamed;

public final class KotlinClassRef extends ClassKey {
    public KotlinClassRef(Class jClass) {
        super(jClass);
    }
}
