// Stand-in: Updaters under obfuscated names.
package unnamed;

public final class ac0 {
    public static void z(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void y(Composer composer, Object block) { Updaters.apply(composer, block); }
}
