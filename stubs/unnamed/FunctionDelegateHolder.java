// Stand-in: the renamed kotlin.jvm.internal.FunctionAdapter (a SAM wrapper that compares by its function reference).
package unnamed;

public interface FunctionDelegateHolder extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    FunctionHandle getFunctionDelegate();
}
