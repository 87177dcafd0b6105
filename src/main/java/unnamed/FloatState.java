/*
 * Holds a float animated between two values under a parent transition: the current value sits in a
 * holder seeded with the start value, and a FloatAnimation is built from the spec and both end
 * points.
 */
package unnamed;

public final class FloatState implements State {

  public final OverlayState parent;
  public final ValueHolder value;

  public long startTime;
  public Float from;
  public Float to;
  public FloatAnimation animation;
  public boolean initialized;
  public boolean finished;

  @Override
  public Object getValue() {
    return this.value.getValue();
  }

  public FloatState(OverlayState transition, Float initialValue,
      Float targetValue, AnimationSpec animSpec) {
    this.parent = transition;
    this.from = initialValue;
    this.to = targetValue;
    this.value = MiscUtils.wrapValue(this.from);
    this.animation = new FloatAnimation(
        animSpec,
        ProfileConstants.FLOAT_TO_VECTOR,
        this.from,
        this.to,
        null);
  }
}
