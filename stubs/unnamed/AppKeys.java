// Stand-in: the application creation-extras key under a renamed name; the real androidx APPLICATION_KEY.
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class AppKeys {
    public static final CreationExtras.Key APPLICATION = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
}
