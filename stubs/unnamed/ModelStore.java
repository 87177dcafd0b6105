// Stand-in: the activity's view-model store under its renamed name; the real androidx ViewModelStore.
package unnamed;

public class ModelStore extends androidx.lifecycle.ViewModelStore {
}
