// Stand-in for androidx ActivityResultRegistry.CallbackAndContract.
package unnamed;

public final class CallbackEntry {
    public final ResultCallback callback;
    public final ComparisonUtils contract;

    public CallbackEntry(ResultCallback callback, ComparisonUtils contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
