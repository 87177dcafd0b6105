/*
 * Captures fifteen arguments at construction and replays them into LinearIndicator.drawIndicator
 * each time it is invoked with a composer. The changed bits passed along come from
 * MiscUtils.spreadBits(1) on every call rather than from the second invoke argument, which is
 * ignored. Each invocation therefore forwards the same inputs apart from the composer.
 */
package unnamed;

import kotlin.Unit;

public final class TextStyleUpdater implements SuspendFunction {
   public final String label;
   public final Callback3 labelContent;
   public final ShadowStyle modifier;
   public final boolean enabled;
   public final FieldColors colors;
   public final KeyboardOptions keyboardOptions;
   public final KeyboardActions keyboardActions;
   public final boolean singleLine;
   public final int minLines;
   public final int maxLines;
   public final VisualTransformation visualTransformation;
   public final Callback3 onTextLayout;
   public final Flow interactionSource;
   public final SolidBrush cursorBrush;
   public final ComposableLambda decorationBox;

   // The last argument is not used.
   public TextStyleUpdater(
      String label,
      Callback3 labelContent,
      ShadowStyle modifier,
      boolean enabled,
      FieldColors colors,
      KeyboardOptions keyboardOptions,
      KeyboardActions keyboardActions,
      boolean singleLine,
      int minLines,
      int maxLines,
      VisualTransformation visualTransformation,
      Callback3 onTextLayout,
      Flow interactionSource,
      SolidBrush cursorBrush,
      ComposableLambda decorationBox,
      int changed) {
      // Each argument is stored as given and read unchanged by invoke, so this object is a fixed
      // snapshot of them.
      this.label = label;
      this.labelContent = labelContent;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.singleLine = singleLine;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.visualTransformation = visualTransformation;
      this.onTextLayout = onTextLayout;
      this.interactionSource = interactionSource;
      this.cursorBrush = cursorBrush;
      this.decorationBox = decorationBox;
   }

   /**
    * The first argument must be a Composer or the cast fails; the returned value is always Unit.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = MiscUtils.spreadBits(1);
      // Arguments go out in constructor order, followed by the composer and the changed bits.
      LinearIndicator.drawIndicator(
         this.label,
         this.labelContent,
         this.modifier,
         this.enabled,
         this.colors,
         this.keyboardOptions,
         this.keyboardActions,
         this.singleLine,
         this.minLines,
         this.maxLines,
         this.visualTransformation,
         this.onTextLayout,
         this.interactionSource,
         this.cursorBrush,
         this.decorationBox,
         composer,
         changed);
      return Unit.INSTANCE;
   }
}
