/*
 * Measure policies selected by an integer mode, with one shared instance for each mode from 0
 * through 6. measure switches on mode. Some modes measure every child with the incoming
 * constraints and size the layout to the largest child; others ignore the children and size the
 * layout from the constraints alone. Each result is built through scope.layout with
 * EmptyMap.INSTANCE and a placement object chosen by the mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasurePolicy implements MeasurePolicy {
   public static final IntrinsicMeasurePolicy ZERO = new IntrinsicMeasurePolicy(0);
   public static final IntrinsicMeasurePolicy ONE = new IntrinsicMeasurePolicy(1);
   public static final IntrinsicMeasurePolicy TWO = new IntrinsicMeasurePolicy(2);
   public static final IntrinsicMeasurePolicy THREE = new IntrinsicMeasurePolicy(3);
   /**
    * Shared placement object reused by every mode-3 layout.
    */
   public static final Alignment BLOCK16 = new Alignment(16);
   public static final IntrinsicMeasurePolicy FOUR = new IntrinsicMeasurePolicy(4);
   public static final IntrinsicMeasurePolicy FIVE = new IntrinsicMeasurePolicy(5);
   public static final IntrinsicMeasurePolicy SIX = new IntrinsicMeasurePolicy(6);

   public final int mode;

   public IntrinsicMeasurePolicy(int mode) {
      this.mode = mode;
   }

   @Override
   public MeasureResult measure(MeasureScope scope, List items, long constraints) {
      switch (this.mode) {
         // Children share the same constraints, and the layout takes the widest width and tallest
         // height, e.g. 40x10 and 20x30 give 40x30, with no clamping here.
         case 0: {
            ArrayList placeables = new ArrayList<>(items.size());
            int size = items.size();

            int width = 0;
            int height = 0;
            for (int index = 0; index < size; index++) {
               Placeable result = ((Measurable) items.get(index)).measure(constraints);
               width = Math.max(width, result.width);
               height = Math.max(height, result.height);
               placeables.add(result);
            }

            // With no children the layout fills the maximum constraints instead of collapsing to
            // 0x0.
            if (items.isEmpty()) {
               width = Constraints.maxWidth(constraints);
               height = Constraints.maxHeight(constraints);
            }

            return scope.layout(width, height, EmptyMap.INSTANCE, new PlacementBlock(0, placeables));
         }
         case 1: {
            // Every branch returns, so mode 1 never falls into mode 2: no children gives 0x0, one
            // child its own size, several children the largest-child size.
            switch (items.size()) {
               case 0: {
                  return scope.layout(0, 0, EmptyMap.INSTANCE, PlacementHelpers.EMPTY);
               }
               case 1: {
                  Placeable result = ((Measurable) items.get(0)).measure(constraints);
                  return scope.layout(result.width, result.height, EmptyMap.INSTANCE, new Wrapper(result, 1));
               }
               default: {
                  ArrayList placeables = new ArrayList<>(items.size());
                  int size = items.size();

                  int width = 0;
                  int height = 0;
                  for (int index = 0; index < size; index++) {
                     Placeable result = ((Measurable) items.get(index)).measure(constraints);
                     width = Math.max(width, result.width);
                     height = Math.max(height, result.height);
                     placeables.add(result);
                  }

                  return scope.layout(width, height, EmptyMap.INSTANCE, new PlacementBlock(1, placeables));
               }
            }
         }
         // Modes 2, 3 and 4 never measure items; 2 and 4 fill the maximum constraints, 3 takes the
         // minimum.
         case 2: {
            return scope.layout(
               Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptyMap.INSTANCE, new Alignment(7)
            );
         }
         case 3: {
            return scope.layout(
               Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyMap.INSTANCE, BLOCK16
            );
         }
         case 4: {
            return scope.layout(
               Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptyMap.INSTANCE, new Alignment(24)
            );
         }
         // Like mode 0 but without the empty fallback: no children leaves width and height at 0.
         case 5: {
            ArrayList placeables = new ArrayList<>(items.size());
            int size = items.size();

            int width = 0;
            int height = 0;
            for (int index = 0; index < size; index++) {
               Placeable result = ((Measurable) items.get(index)).measure(constraints);
               width = Math.max(width, result.width);
               height = Math.max(height, result.height);
               placeables.add(result);
            }

            return scope.layout(width, height, EmptyMap.INSTANCE, new LabeledItem(22, placeables));
         }
         // Mode 6 and any other value: each axis takes its minimum constraint only when that axis
         // is bounded, else 0.
         default: {
            return scope.layout(
               Constraints.hasBoundedWidth(constraints) ? Constraints.minWidth(constraints) : 0,
               Constraints.hasBoundedHeight(constraints) ? Constraints.minHeight(constraints) : 0,
               EmptyMap.INSTANCE,
               new LayoutLambda(25)
            );
         }
      }
   }
}
