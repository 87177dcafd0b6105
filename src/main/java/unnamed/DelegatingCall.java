/*
 * A continuation step that stores the resumed value, sets the sign bit in flags and re-enters
 * viewModel.runSecurityCheck with itself.
 */
package unnamed;

public final class DelegatingCall extends Continuation2 {
    public Object value;
    public int flags;
    public final FlashViewModel viewModel;

    public DelegatingCall(FlashViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return viewModel.runSecurityCheck(this);
    }
}
