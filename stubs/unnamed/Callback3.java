// Stand-in: Kotlin's one-argument function type under a renamed name.
package unnamed;

public interface Callback3 extends kotlin.jvm.functions.Function1 {
}
