/*
 * Serves as a base window-insets implementation that reports nothing: no insets, no cutout, no
 * bounding rects, not round and not consumed. Its setters and view hooks are left empty. The
 * shared CONSUMED value is built once at class load, with the builder matching the running API
 * level. equals and hashCode both use the same five properties, so subclasses that override those
 * getters keep the two in agreement.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
   public static final WindowInsetsData CONSUMED;
   public final WindowInsetsData insets;

   static {
      // The chain reads the built data's insets, then its stable insets, then its gesture insets.
      // For this base class, each of these getters returns the same data object.
      int sdk = Build.VERSION.SDK_INT;
      // Built with the builder matching the running API level.
      CONSUMED = (sdk >= 36 ? new InsetsBuilderApi36()
            : sdk >= 35 ? new InsetsBuilderApi35() : sdk >= 34 ? new InsetsBuilderApi34() : sdk >= 31 ? new InsetsBuilderApi31() : sdk >= 30 ? new InsetsBuilderApi30() : new InsetsBuilder()).build().impl
            .getInsets().impl.getStableInsets().impl.getSystemGestureInsets();
   }

   public WindowInsetsImpl(WindowInsetsData insets) {
      this.insets = insets;
   }

   public WindowInsetsData getInsets() {
      return this.insets;
   }

   public WindowInsetsData getStableInsets() {
      return this.insets;
   }

   public WindowInsetsData getSystemGestureInsets() {
      return this.insets;
   }

   public void applyToView(View view) {
   }

   public List<Rect> getBoundingRects(int type) {
      return Collections.EMPTY_LIST;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof WindowInsetsImpl)) {
         return false;
      } else {
         WindowInsetsImpl other = (WindowInsetsImpl)o;
         // Once the earlier checks pass, the result depends only on whether the display cutouts
         // are equal.
         boolean result = false;
         if (this.isConsumed() != other.isConsumed()) {
            return false;
         } else if (this.isRound() != other.isRound()) {
            return false;
         } else if (!Objects.equals(this.getSystemWindowInsets(), other.getSystemWindowInsets())) {
            return false;
         } else if (!Objects.equals(this.getWaterfallInsets(), other.getWaterfallInsets())) {
            return false;
         } else {
            boolean matches = result;
            if (Objects.equals(this.getDisplayCutout(), other.getDisplayCutout())) {
               matches = true;
            }

            return matches;
         }
      }
   }

   public List<Rect> getCutoutRects(int type) {
      return Collections.EMPTY_LIST;
   }

   public DisplayCutoutInfo getDisplayCutout() {
      return null;
   }

   public InsetsValue getInsetsForType(int type) {
      return InsetsValue.NONE;
   }

   @Override
   public int hashCode() {
      // Hashes the same five values that equals compares, so equal instances hash alike.
      return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemWindowInsets(), this.getWaterfallInsets(), this.getDisplayCutout());
   }

   public InsetsValue getMaxInsetsForIme(int type) {
      // A type with the bit of value 8 set is rejected, as the IME message states; any other type
      // gets InsetsValue.NONE.
      if ((type & 8) == 0) {
         return InsetsValue.NONE;
      } else {
         Failures.illegalArgument("Unable to query the maximum insets for IME");
         return null;
      }
   }

   public InsetsValue getTappableElementInsets() {
      // Tappable element, mandatory gesture and ignoring-visibility insets all fall back to the
      // system window insets, so a subclass that overrides that getter changes all four.
      return this.getSystemWindowInsets();
   }

   public InsetsValue getWaterfallInsets() {
      return InsetsValue.NONE;
   }

   public InsetsValue getMandatorySystemGestureInsets() {
      return this.getSystemWindowInsets();
   }

   public InsetsValue getSystemWindowInsets() {
      return InsetsValue.NONE;
   }

   public InsetsValue getSystemWindowInsetsIgnoringVisibility() {
      return this.getSystemWindowInsets();
   }

   public void dispatchToView(View view) {
   }

   public void reset() {
   }

   public WindowInsetsData inset(int left, int top, int right, int bottom) {
      // Every inset request returns the shared CONSUMED value, whatever the amounts given.
      return CONSUMED;
   }

   public boolean isRound() {
      return false;
   }

   public boolean isConsumed() {
      return false;
   }

   public boolean isVisible(int type) {
      return true;
   }

   public void setDisplayCutout(CutoutParams cutout) {
   }

   public void setTypeInsets(InsetsValue[] typeInsets) {
   }

   public void setRootInsets(WindowInsetsData rootInsets) {
   }

   public void setSystemUiVisibility(int visibility) {
   }

   public void setBoundingRects(Rect[][] rects) {
   }

   public void setCutoutRects(Rect[][] rects) {
   }
}
