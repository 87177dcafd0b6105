package unnamed

import kotlinx.coroutines.delay

private suspend fun AnimateToCoroutine(animator: OffsetAnimator, target: Long) {
    animator.animateTo(PackedOffset(target), offsetAnimationSpec)
}

private suspend fun DelayedCallbackCoroutine(holder: CallbackHolder, timeout: Long) {
    // Waits timeout in total, e.g. 100 as 92 then 8 ms; below 8, just 8 ms.
    delay(timeout - 8L)
    delay(8L)
    // The callback is read only after the wait, as it may have changed meanwhile
    holder.callback?.deliver(ScanFailure(ElapsedDelay(timeout)))
}
