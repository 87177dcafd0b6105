/*
 * Holds an animation's type, duration and raw fraction, and maps that fraction through an optional
 * Interpolator; the scale is always 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedProgress {
  public final Interpolator interpolator;

  public final int type;

  public final long duration;

  /**
   * Stays 0 until setFraction is called; no range check is applied.
   */
  public float fraction;

  public float getScale() {
    return 1.0F;
  }

  public InterpolatedProgress(int type, Interpolator interpolator, long duration) {
    this.type = type;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public long getDuration() {
    return this.duration;
  }

  public float getInterpolatedFraction() {
    float fraction = this.fraction;
    Interpolator interpolator = this.interpolator;
    // With a null interpolator the raw value passes through unchanged, e.g. 0.4 stays 0.4.
    return (interpolator != null) ? interpolator.getInterpolation(fraction) : fraction;
  }

  public int getType() {
    return this.type;
  }

  public void setFraction(float fraction) {
    this.fraction = fraction;
  }
}
