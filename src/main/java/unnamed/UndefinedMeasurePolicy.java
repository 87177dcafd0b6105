/*
 * Measure policy whose only working mode is 0, as used by the shared UNDEFINED instance. In that
 * mode it measures every child with the incoming constraints and sizes the layout from them; any
 * other mode throws from measure. All four intrinsic size queries throw IllegalStateException for
 * every mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy implements MeasurePolicy {
   public final int mode;
   public static final UndefinedMeasurePolicy UNDEFINED = new UndefinedMeasurePolicy(0);

   public UndefinedMeasurePolicy(int mode) {
      this.mode = mode;
   }

   @Override
   public MeasureResult measure(MeasureScope scope, List items, long constraints) {
      switch (this.mode) {
         case 0: {
            // No children: the layout takes the maximum constraints, with EmptyPlacements.EMPTY as
            // placement.
            if (items.isEmpty()) {
               return scope.layout(
                  Constraints.maxWidth(constraints),
                  Constraints.maxHeight(constraints),
                  EmptyMap.INSTANCE,
                  EmptyPlacements.EMPTY
               );
            }

            // A single child's size goes through ConstraintClamp with the constraints, and Wrapper
            // places it.
            if (items.size() == 1) {
               Placeable result = ((Measurable) items.get(0)).measure(constraints);
               return scope.layout(
                  ConstraintClamp.width(constraints, result.width),
                  ConstraintClamp.height(constraints, result.height),
                  EmptyMap.INSTANCE,
                  new Wrapper(result, 5)
               );
            }

            ArrayList placeables = new ArrayList<>(items.size());
            int size = items.size();

            // Several children: the widest width and tallest height, e.g. 40x10 and 20x30 give
            // 40x30, before ConstraintClamp is applied.
            int width = 0;
            int height = 0;
            for (int index = 0; index < size; index++) {
               Placeable result = ((Measurable) items.get(index)).measure(constraints);
               width = Math.max(result.width, width);
               height = Math.max(result.height, height);
               placeables.add(result);
            }

            return scope.layout(
               ConstraintClamp.width(constraints, width),
               ConstraintClamp.height(constraints, height),
               EmptyMap.INSTANCE,
               new PlacementBlock(3, placeables)
            );
         }
         // Any mode other than 0 fails at measure time, not at construction.
         default: {
            throw new IllegalStateException("Undefined measure and it is required");
         }
      }
   }

   /**
    * Intrinsic queries throw regardless of mode or arguments.
    */
   @Override
   public int minIntrinsicWidth(IntrinsicMeasureScope scope, List items, int height) {
      throw new IllegalStateException("Undefined intrinsics block and it is required");
   }

   @Override
   public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List items, int height) {
      throw new IllegalStateException("Undefined intrinsics block and it is required");
   }

   @Override
   public int minIntrinsicHeight(IntrinsicMeasureScope scope, List items, int width) {
      throw new IllegalStateException("Undefined intrinsics block and it is required");
   }

   @Override
   public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List items, int width) {
      throw new IllegalStateException("Undefined intrinsics block and it is required");
   }
}
