// Stand-in for the renamed Compose DisposableEffectResult: what a disposable effect returns, disposed when it leaves.
package unnamed;

public interface DisposableResult {
    void dispose();
}
