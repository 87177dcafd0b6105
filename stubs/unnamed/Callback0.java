// Stand-in for a renamed kotlin.jvm.functions.Function0.
package unnamed;

public interface Callback0 extends kotlin.jvm.functions.Function0 {
}
