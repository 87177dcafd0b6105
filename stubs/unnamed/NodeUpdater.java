// Stand-in: Updaters under another name.
package unnamed;

public final class NodeUpdater {
    public static void set(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void apply(Composer composer, Object block) { Updaters.apply(composer, block); }
    public static void applyKeyHash(Composer composer, Object block) { Updaters.apply(composer, block); }
}
