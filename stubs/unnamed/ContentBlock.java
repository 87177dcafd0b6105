// Stand-in: a composable content block (composer, changed), as a renamed Function2.
package unnamed;

public interface ContentBlock extends kotlin.jvm.functions.Function2 {
}
