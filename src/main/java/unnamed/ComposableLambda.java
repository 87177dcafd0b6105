/*
 * Holds either a block run by RestartableLambda, or a selector with two captured objects and a
 * change mask that invoke turns into a call of one composable function. The first constructor sets
 * $arity to -1 and nulls the captures, so those instances rely on the block. The second passes a
 * null block, so invoke takes the switch and casts the captures to the types its case expects.
 */
package unnamed;

import kotlin.Unit;

/**
 * One class stands in for several lambdas. $arity selects which one; it is not a parameter count.
 * Built with a block (MainActivity's root content), it is the runtime's restartable lambda under its key.
 */
public final class ComposableLambda extends RestartableLambda implements Callback4 {

  public final int $arity;
  public final Object first;
  public final Object second;
  public final int $changed;

  public ComposableLambda(int key, Object block, boolean tracked) {
    super(key, block);
    this.$arity = -1;
    this.first = null;
    this.second = null;
    this.$changed = 0;
  }

  /**
   * Passes size both as the RestartableLambda key and as the selector. The changed value becomes
   * the mask forwarded on every call.
   */
  public ComposableLambda(int changed, int size, Object first, Object second) {
    super(size, null);
    this.$arity = size;
    this.first = first;
    this.second = second;
    this.$changed = changed;
  }

  // Dispatches on the id of the lambda this instance stands for
  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // A non-null block means the first constructor built this instance, so the superclass handles
    // the call and the captured fields play no part.
    if (block != null) return super.invoke(arg1, arg2);
    Unit result = UnitResult.INSTANCE;
    int changed = $changed;
    Object second = this.second;
    Object first = this.first;
    switch ($arity) {
      case 0: {
        StepSet steps = (StepSet) first;
        ShadowStyle border = (ShadowStyle) second;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        // The mask passed down is spreadBits of $changed with the lowest bit set. arg2 must be a
        // non-null Integer but is not forwarded.
        ComposeUtilsKt.StepList(steps, border, composer, MiscUtils.spreadBits(changed | 1));
        return result;
      }
      case 1: {
        String title = (String) first;
        ShadowStyle border = (ShadowStyle) second;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        ComposeUtilsKt.SectionTitle(title, border, composer, MiscUtils.spreadBits(changed | 1));
        return result;
      }
      case 2: {
        TriFunction lambda = (TriFunction) first;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        // In this case first is the function itself and second is the first argument passed to it.
        lambda.invoke(second, composer, MiscUtils.spreadBits($changed) | 1);
        return result;
      }
      case 3: {
        ElementCollection themes = (ElementCollection) first;
        ContentLambda lambda = (ContentLambda) second;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        ComparisonUtils.renderSingle(themes, lambda, composer, MiscUtils.spreadBits(changed | 1));
        return result;
      }
      case 4: {
        ElementCollection[] themes = (ElementCollection[]) first;
        Callback4 content = (Callback4) second;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        ComparisonUtils.renderAll(themes, content, composer, MiscUtils.spreadBits(changed | 1));
        return result;
      }
      // Any selector outside 0 to 4 lands here. It treats first as ComposableContent and renders
      // second with it.
      default: {
        ComposableContent content = (ComposableContent) first;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).intValue();
        content.render(second, composer, MiscUtils.spreadBits(changed | 1));
        return result;
      }
    }
  }

}
