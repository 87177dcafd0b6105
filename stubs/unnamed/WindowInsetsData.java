// Stand-in: window insets (androidx.core WindowInsetsCompat) under a renamed name; its behaviour is its impl.
package unnamed;

public class WindowInsetsData {
    public final WindowInsetsImpl impl;

    public WindowInsetsData() {
        this.impl = new WindowInsetsImpl(this);
    }
}
