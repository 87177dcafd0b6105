// Stand-in for the renamed Compose DisposableEffectScope: the receiver of a disposable effect.
package unnamed;

public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();
}
