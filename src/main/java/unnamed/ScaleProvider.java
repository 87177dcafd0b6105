/*
 * Supplies a float scale factor for an Android context.
 */
package unnamed;

import android.content.Context;

public interface ScaleProvider {
   float getScale(Context context);
}
