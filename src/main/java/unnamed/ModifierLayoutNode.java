/*
 * Node that draws through one cached draw delegate built around a draw block bound to this node,
 * and reports observer as its semantic shape. It neither merges descendant semantics nor opts into
 * auto invalidation.
 */
package unnamed;

public final class ModifierLayoutNode extends DelegatingNode implements Modifier2 {
   public CacheHolder cache;
   public float weight;
   public SolidBrush styleProvider;
   public OutlineShape observer;
   public final CachedDrawNode delegate;

   public ModifierLayoutNode(float weight, SolidBrush styleProvider, OutlineShape observer) {
      this.weight = weight;
      this.styleProvider = styleProvider;
      this.observer = observer;
      IndexedLambda drawBlock = new IndexedLambda(6, this);
      CachedDrawNode node = new CachedDrawNode(new CacheScope(), drawBlock);
      // Registered as a delegate before being kept in the field, so both refer to the same
      // instance.
      this.addDelegate(node);
      this.delegate = node;
   }

   @Override
   public final void applySemantics(Scope2 scope) {
      SemanticsHelpers.setShape(scope, this.observer);
   }

   @Override
   public final boolean mergeDescendants() {
      return false;
   }

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }
}
