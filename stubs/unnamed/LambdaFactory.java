// Stand-in: the composable-lambda factory under another name (ListFactory.rememberLambda).
package unnamed;

public final class LambdaFactory {
    public static RestartableLambda remember(int key, Object block, UiComposer composer) {
        return ListFactory.rememberLambda(key, block, composer);
    }
}
