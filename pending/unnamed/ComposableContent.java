package unnamed;

public final class ComposableContent implements BiCallback {
   public final MutableStateHolder state;
   public final ObservedState observedState;
   public final ElementOptions options;
   public final ContentLambda content;

   public ComposableContent(MutableStateHolder state, ObservedState observedState, ElementOptions options, ContentLambda content) {
      this.state = state;
      this.observedState = observedState;
      this.options = options;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // changed & 3 equal to 2 is passed as false. shouldExecute uses that together with bit 0 to
      // decide between composing and skipping the group.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         UiModifier tagged = ComparisonUtils.tagged(EmptyModifier.INSTANCE, "Container");
         // Passes a reference to the state's value property instead of reading the value here.
         StateValueReference valueReference = new StateValueReference(this.state, MutableStateHolder.class, "value", "getValue()Ljava/lang/Object;", 0);
         ObjectUtils.touch(this.observedState);
         VerticalAlign verticalAlign = BoxAlignments.DEFAULT_VERTICAL;
         UiModifier modifier = ModifierChains.then(tagged, new LayoutElement(valueReference, this.options, verticalAlign, 8));
         BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(BoxAlignments.DEFAULT_BOX, true);
         int keyHash = CompositeKeys.currentHash(composer);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = SharedUtils.materializeModifier(composer, modifier);
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         // Starts a reusable node that must be closed by endNode below. A new node is created
         // while inserting; otherwise the existing node is reused.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // Measure policy, locals, key hash and modifier are all applied before the content runs.
         NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
         NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
         KeyHashSetter keyHashSetter = UiNodeSetters.SET_KEY_HASH;
         // The key hash is written only on insert or when it differs from the remembered value.
         if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), keyHash)) {
            HashCombiner.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
         }

         NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);

         Integer zero = 0;
         // The content is invoked with changed flags of 0.
         this.content.invoke(composer, zero);

         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
