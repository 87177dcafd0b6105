// Stand-in: the window-insets builder (androidx.core WindowInsetsCompat.Builder impl) under a renamed name.
package unnamed;

public class InsetsBuilder {
    public WindowInsetsData build() {
        return new WindowInsetsData();
    }
}
