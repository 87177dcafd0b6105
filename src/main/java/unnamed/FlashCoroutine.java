package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The view model's coroutine after a firmware was picked (kind 8): its risk notice loads. */
public final class FlashCoroutine implements Function2 {
    public final FlashViewModel viewModel;
    public final FirmwareItem item;

    public FlashCoroutine(FlashViewModel viewModel, FirmwareItem item, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return viewModel.loadRiskNotice(item, (Continuation) completion);
    }
}
