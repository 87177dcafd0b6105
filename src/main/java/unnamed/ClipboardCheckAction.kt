/*
 * Runs a one-argument suspending copy step. It first awaits host.launchAndAwait, then reads the
 * host's selected text and packed range. When a copy target exists and the selection is non-empty
 * and not collapsed, it hands a DispatchedBlock wrapping a Spill of that text to
 * CoroutineBuilders.withTimeout on the target's context. The label field records the resume point:
 * 0 starts, 1 follows the await and 2 follows the copy. Each path that ends with Unit sets
 * host.copied first.
 */
package unnamed


class ClipboardCheckAction(val host: ClipboardHost, completion: Continuation?) :
    SuspendLambda(1, completion), OneArgFunction {
    var label: Int = 0

    override fun invoke(p1: Any?): Any? {
        // Each call builds a fresh instance bound to the given continuation, so the state machine
        // starts at label 0.
        return ClipboardCheckAction(this.host, p1 as Continuation?).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val host = this.host
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(p0)
                this.label = 1
                if (host.launchAndAwait(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(p0)
            }
            2 -> {
                ResultUtils.throwOnFailure(p0)
                host.copied = true
                return unit
            }
            else -> {
                FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val selection = host.selectedTextAndRange()
        if (selection != null) {
            val text = selection.first as String
            val range = (selection.second as TextRange).packedValue
            val copyTarget = host.copyTarget
            if (copyTarget != null) {
                // Set before the copy call so that a suspended copy resumes in state 2, which
                // still marks the text as copied.
                this.label = 2
                val result: Any?
                if (text.length == 0 || TextRange.isCollapsed(range))
                    result = unit
                else {
                    val spill = Spill(copyTarget, text, range, null, 2)
                    result = CoroutineBuilders.withTimeout(
                        copyTarget.context,
                        DispatchedBlock(copyTarget, spill, null, 7),
                        this
                    )
                }
                if ((if (result !== suspended) unit else result) === suspended) {
                    return suspended
                }
            }
        }
        host.copied = true
        return unit
    }
}
