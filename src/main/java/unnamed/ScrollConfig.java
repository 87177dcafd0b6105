package unnamed;

import android.view.ViewConfiguration;

/**
 * Holds the platform scroll friction, read once from ViewConfiguration when the class is
 * initialized.
 */
public abstract class ScrollConfig {
  public static final float scrollFriction = ViewConfiguration.getScrollFriction();
}
