// Stand-in: Updaters under another name.
package unnamed;

public final class ProviderSetter {
    public static void set(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void update(Composer composer, Object block) { Updaters.apply(composer, block); }
}
