// Stand-in for what a view's detach listener tells when the view leaves its window.
package unnamed;

public interface DetachCallback {
    void onDetached();
}
