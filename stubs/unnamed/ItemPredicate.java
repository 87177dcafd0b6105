// Stand-in: a predicate over annotation items (a Function1 returning Boolean).
package unnamed;

public interface ItemPredicate extends kotlin.jvm.functions.Function1 {
}
