// Stand-in: the renamed kotlin.Function, as a function reference is handed back by a FunctionDelegateHolder.
package unnamed;

public interface FunctionHandle extends kotlin.Function {
}
