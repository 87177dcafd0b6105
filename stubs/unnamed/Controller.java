// Stand-in: a renamed one-argument callback (kotlin Function1).
package unnamed;

public interface Controller extends kotlin.jvm.functions.Function1<Object, Object> {
    /** Hands a waiter its result (a value, or a Failure). */
    default void resume(Object result) {
        invoke(result);
    }
}
