// Stand-in: a renamed androidx ViewModel base; the real androidx ViewModel.
package unnamed;

public abstract class ScopedViewModel extends androidx.lifecycle.ViewModel {
}
