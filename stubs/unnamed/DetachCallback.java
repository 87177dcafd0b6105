// Stand-in for what a view's detach listener tells when the view leaves its window.
package unnamed;

public interface DetachCallback {
    /** In the shared-set role: the current persistent linked set of keys, swapped atomically. */
    StateCell STATE = new StateCell(new StateSnapshot(ScreenLayout.NO_LINK, ScreenLayout.NO_LINK, TrieMap.EMPTY));

    void onDetached();
}
