// Stand-in for a merged helper class of the build; here Compose's composableLambda / rememberComposableLambda.
package unnamed;

public final class ListFactory {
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
}
