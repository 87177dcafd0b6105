// Stand-in: the empty view-model creation extras under a renamed name; the real androidx CreationExtras.Empty.
package unnamed;

public final class ExtrasDefaults {
    public static final androidx.lifecycle.viewmodel.CreationExtras EMPTY = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
}
