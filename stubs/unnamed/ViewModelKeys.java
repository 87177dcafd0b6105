// Stand-in: the saved-state creation-extras keys (saved-state owner, store owner, default arguments) under renamed names.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelKeys {
    public static final CreationExtras.Key SAVED_STATE_OWNER = new CreationExtras.Key() {};
    public static final CreationExtras.Key STORE_OWNER = new CreationExtras.Key() {};
    public static final CreationExtras.Key DEFAULT_ARGS = new CreationExtras.Key() {};
}
