// Stand-in: Kotlin stdlib's renamed list builders, one member per method.
// Stand-in for a merged helper class of the build; here Compose's composableLambda / rememberComposableLambda.
package unnamed;

import java.util.List;

public class ListFactory {
    public static List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List of(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List E(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
    /** The lambda remembered under key, now running block. */
    public static RestartableLambda composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        RestartableLambda lambda;
        if (remembered == Composer3.EMPTY) {
            lambda = new RestartableLambda(key, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (RestartableLambda) remembered;
            lambda.block = block;
        }
        composer.endReplaceGroup();
        return lambda;
    }

    public static RestartableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static android.graphics.Bitmap toBitmap(ImageHolder image) {
        return image.bitmap;
    }

    public static int roundToPixel(float value) {
        return Math.round(value);
    }
}
