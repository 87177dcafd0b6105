// Stand-in for the renamed Compose focusable interaction node: its interaction source, the focus it reported, and its scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class InteractionViewModel {
    public EventStream flow;
    public NoOpCallback noOpCallback;
    public final CoroutineScope scope;

    public InteractionViewModel(EventStream flow, CoroutineScope scope) {
        this.flow = flow;
        this.scope = scope;
    }

    public CoroutineScope viewModelScope() {
        return scope;
    }
}
