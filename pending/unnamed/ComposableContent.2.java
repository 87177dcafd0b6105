package unnamed;

public final class ComposableContent implements SuspendFunction {
   public final ComposeSource source;
   public final long flags;
   public final boolean enabled;
   public final Modifier2 content;
   public final ProgressScope scope;

   public ComposableContent(ComposeSource source, long flags, boolean enabled, Modifier2 content, ProgressScope scope) {
      this.source = source;
      this.flags = flags;
      this.enabled = enabled;
      this.content = content;
      this.scope = scope;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $force = (Integer) p2;
      // Bit 0 of $force, and whether its low two bits differ from 2, decide whether the body runs
      // or the group is skipped.
      if (!$composer.shouldExecute(1 & $force, (3 & $force) != 2)) {
         $composer.skipToGroupEnd();
      } else {
         // The content runs with this source provided for SOURCE.
         CommonHelpers.provide(
            CompositionLocals.SOURCE.provides(this.source),
            RuntimeHelpers.composableLambda(
               1260045569, new ProgressIndicatorContent(this.flags, this.enabled, this.content, this.scope), $composer
            ),
            $composer,
            56
         );
      }
      return Unit.INSTANCE;
   }
}
