// Stand-in: the view-tree view-model-store-owner lookup under a renamed name; the real androidx ViewTreeViewModelStoreOwner.
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class StoreOwnerLookup {
    public static ViewModelStoreOwner findViewModelStoreOwner(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
