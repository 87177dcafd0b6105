// Stand-in for a merged helper class of the build; here Updaters under other names.
package unnamed;

public final class Preconditions {
    public static void set(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void update(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void update(Composer composer, Object block) { Updaters.apply(composer, block); }
    public static void init(Composer composer, Object block) { Updaters.apply(composer, block); }

    public static long range(int start, int end) {
        return PackedTextRange.pack(start, end);
    }
}
