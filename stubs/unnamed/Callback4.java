// Stand-in: Kotlin's two-argument function type under a renamed name.
package unnamed;

public interface Callback4 extends kotlin.jvm.functions.Function2 {
}
