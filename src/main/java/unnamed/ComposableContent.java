/*
 * Holds the data of one of two composable blocks and renders it when invoked with a composer and a
 * changed mask. invoke dispatches on content. When content is set, it emits a layout node carrying
 * a box measure policy and a modifier built from a reference to the state's value, then runs
 * content inside that node. When content is null, provideSource binds the source through a
 * composition local around a ProgressIndicatorContent lambda. The constructor used decides which
 * group of fields is filled; the other group stays null, zero or false.
 */
package unnamed;

import kotlin.Unit;

/**
 * One class for two composable blocks: a box laid out from a state's value (the first constructor), and
 * the provider of a ComposeSource around a progress indicator (the second; content is null then).
 */
public final class ComposableContent implements BiCallback, SuspendFunction {
   public final MutableStateHolder state;
   public final ObservedState observedState;
   public final ElementOptions options;
   public final ContentLambda content;

   public final ComposeSource source;
   public final long flags;
   public final boolean enabled;
   public final Modifier2 contentModifier;
   public final ProgressScope scope;

   public ComposableContent(MutableStateHolder state, ObservedState observedState, ElementOptions options, ContentLambda content) {
      this.state = state;
      this.observedState = observedState;
      this.options = options;
      this.content = content;
      this.source = null;
      this.flags = 0L;
      this.enabled = false;
      this.contentModifier = null;
      this.scope = null;
   }

   public ComposableContent(ComposeSource source, long flags, boolean enabled, Modifier2 content, ProgressScope scope) {
      this.source = source;
      this.flags = flags;
      this.enabled = enabled;
      this.contentModifier = content;
      this.scope = scope;
      this.state = null;
      this.observedState = null;
      this.options = null;
      this.content = null;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      if (this.content == null) {
         return provideSource(composerArg, changedArg);
      }
      UiComposer composer = (UiComposer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // changed & 1 and the test (changed & 3) != 2 go to shouldExecute; when it returns false,
      // the whole group is skipped to its end.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         UiModifier tagged = ComparisonUtils.tagged(EmptyModifier.INSTANCE, "Container");
         // The state is wrapped in a property reference rather than read here, so the value is not
         // fetched at this point.
         StateValueReference valueReference = new StateValueReference(this.state, MutableStateHolder.class, "value", "getValue()Ljava/lang/Object;", 0);
         ObjectUtils.touch(this.observedState);
         VerticalAlign verticalAlign = BoxAlignments.DEFAULT_VERTICAL;
         UiModifier modifier = ModifierChains.then(tagged, new LayoutElement(valueReference, this.options, verticalAlign, 8));
         BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(BoxAlignments.DEFAULT_BOX, true);
         int keyHash = CompositeKeys.currentHash(composer);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = SharedUtils.materializeModifier(composer, modifier);
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         // The steps up to endNode(true) build one node: create it when inserting or reuse the
         // current one otherwise, apply the measure policy, locals, key hash and modifier, and
         // then run the content.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
         NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
         KeyHashSetter keyHashSetter = UiNodeSetters.SET_KEY_HASH;
         // The key hash is written only when inserting or when the remembered value differs from
         // it, which avoids a redundant update on recomposition.
         if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), keyHash)) {
            HashCombiner.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
         }

         NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);

         // The content runs inside the node with a changed mask of 0.
         Integer zero = 0;
         this.content.invoke(composer, zero);

         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   public Object provideSource(Object p1, Object p2) {
      Composer $composer = (Composer) p1;
      int $force = (Integer) p2;
      if (!$composer.shouldExecute(1 & $force, (3 & $force) != 2)) {
         $composer.skipToGroupEnd();
      } else {
         // While the indicator lambda runs, CompositionLocals.SOURCE is bound to this.source; the
         // lambda carries the flags, enabled state, modifier and scope of the second constructor.
         CommonHelpers.provide(
            CompositionLocals.SOURCE.provides(this.source),
            RuntimeHelpers.composableLambda(
               1260045569, new ProgressIndicatorContent(this.flags, this.enabled, this.contentModifier, this.scope), $composer
            ),
            $composer,
            56
         );
      }
      return Unit.INSTANCE;
   }

   /** The block's content with one argument, which it does not read. */
   public final void render(Object arg, Composer composer, int changed) {
      // changed is boxed and passed to invoke, so both constructor variants are dispatched in the
      // same way.
      invoke(composer, changed);
   }
}
