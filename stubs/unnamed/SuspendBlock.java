// Stand-in: a renamed suspend block on a scope (suspend CoroutineScope.() -> Unit, compiled as Function2).
package unnamed;

public interface SuspendBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
