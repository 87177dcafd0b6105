// Stand-in for the renamed Compose DisposableEffect(key1, key2, effect): the effect starts again when a key changes.
package unnamed;

public final class EffectRunner {
    public static void run(Object key1, Object key2, Callback3 effect, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1371986847);
        boolean invalid = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer3.EMPTY) composer.updateRememberedValue(new DisposableEffect(effect));
        composer.endReplaceGroup();
    }
}
