/*
 * Runs a two-argument suspending sequence that settles and reports the outcome of numbered
 * attempts for source.id through client. If pendingAction succeeds and holds a COMPLETED record,
 * it reports success with the highest attempt number. Otherwise it runs fallbackAction, if
 * present, then creates an action with one FAILED attempt numbered one past the highest seen,
 * carrying the error's code and message, and reports that with a retry flag. Labels 1 to 5 mark
 * which call is being resumed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.time.Instant

class RetryStatusUpdater(
    val initialAttempt: Long,
    val pendingAction: DelayedAction?,
    val api: ApiScope,
    val client: FirmwareServiceClient,
    val source: ProgressSource,
    val retryEnabled: Boolean,
    val fallbackAction: ContinuationBody?,
    val error: Throwable?,
    val message: String?,
    completion: Continuation?,
) : SuspendLambda(2, completion), TwoArgFunction {
    /**
     * These fields hold attempt, next, the pending action or fallback, and flag across
     * suspensions. Each is written just before a call that may suspend and read back in the
     * matching label branch.
     */
    var lastAttempt: Long = 0L
    var nextAttempt: Long = 0L
    var saved: Any? = null
    var retryFlag: Int = 0
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation?, p1 as CoroutineScope?) as RetryStatusUpdater)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        return RetryStatusUpdater(
            this.initialAttempt, this.pendingAction, this.api, this.client, this.source,
            this.retryEnabled, this.fallbackAction, this.error, this.message, completion
        )
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val state = this.label
        val message = this.message
        val api = this.api
        val source = this.source
        val pendingAction = this.pendingAction
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        var next = 0L
        var flag = 0
        var action: DelayedAction? = null
        var attempt = 0L
        var actionResult: Any? = null
        // The nested do-while(false) blocks act as jump targets. A resume breaks to the block
        // whose code follows the awaited call; for example, label 3 leaves checkFallback to test
        // the fallback result.
        finish@ do {
            retry@ do {
                var fallback: ContinuationBody? = null
                var fallbackResult: Any? = null
                checkFallback@ do {
                    runFallback@ do {
                        val pendingResult: Any?
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state != 4) {
                                            // Labels 2 and 5 resume after a status report, whose
                                            // result is returned unchanged.
                                            if (state == 5) {
                                                ResultUtils.throwOnFailure(p0)
                                                return p0
                                            }
                                            FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        next = this.nextAttempt
                                        flag = this.retryFlag
                                        attempt = this.lastAttempt
                                        action = this.saved as DelayedAction
                                        ResultUtils.throwOnFailure(p0)
                                        actionResult = p0
                                        break@finish
                                    }
                                    attempt = this.lastAttempt
                                    fallback = this.saved as ContinuationBody
                                    ResultUtils.throwOnFailure(p0)
                                    fallbackResult = p0
                                    break@checkFallback
                                }
                                ResultUtils.throwOnFailure(p0)
                                return p0
                            }
                            attempt = this.lastAttempt
                            ResultUtils.throwOnFailure(p0)
                            pendingResult = p0
                        } else {
                            ResultUtils.throwOnFailure(p0)
                            attempt = initialAttempt
                            // With no pendingAction, control goes straight to the fallback step
                            // with attempt still equal to initialAttempt.
                            if (pendingAction == null) {
                                break@runFallback
                            }
                            this.lastAttempt = attempt
                            this.label = 1
                            pendingResult = pendingAction.execute(this)
                            if (pendingResult === suspended) {
                                return suspended
                            }
                        }
                        // A false result from any action call ends the sequence with null and
                        // reports nothing.
                        if (!(pendingResult as Boolean)) {
                            return null
                        }
                        // The attempt number only grows: it becomes the larger of the current
                        // value and the last record's attempt. For example, 3 and a last record of
                        // 5 give 5.
                        attempt = Math.max(attempt, (ListUtils.last(pendingAction!!.attempts) as AttemptRecord).attempt)
                        val attempts = pendingAction.attempts
                        if (!attempts.isEmpty()) {
                            val iterator = attempts.iterator()
                            var completed = false
                            while (iterator.hasNext()) {
                                if ((iterator.next() as AttemptRecord).status == AttemptStatus.COMPLETED) {
                                    completed = true
                                    break
                                }
                            }
                            // A COMPLETED record anywhere in the list wins. Status is reported
                            // with the success flag and no message, and that call's result is
                            // returned as is.
                            if (completed) {
                                val sourceId = source.id
                                val instant: Instant = api.clock.instant()
                                this.lastAttempt = attempt
                                this.label = 2
                                val reported = api.reportStatus(client, sourceId, true, attempt, null, true, instant, this)
                                if (reported === suspended) {
                                    return suspended
                                }
                                return reported
                            }
                        }
                    } while (false)
                    fallback = fallbackAction
                    if (fallback == null) {
                        // Without a fallback, the retry flag comes from retryEnabled; a successful
                        // fallback forces it to 1.
                        flag = if (retryEnabled) 1 else 0
                        break@retry
                    }
                    this.saved = fallback
                    this.lastAttempt = attempt
                    this.label = 3
                    fallbackResult = fallback.execute(this)
                    if (fallbackResult === suspended) {
                        return suspended
                    }
                } while (false)
                if (!(fallbackResult as Boolean)) {
                    return null
                }
                attempt = Math.max(attempt, fallback!!.record.attempt)
                flag = 1
            } while (false)
            // next is attempt + 1 but never below 1: attempt 5 gives 6 and attempt -3 gives 1.
            next = 1L
            val candidate = attempt + 1L
            if (candidate >= 1L) {
                next = candidate
            }
            // Stop retrying once the next attempt would go past 32.
            if (next > 32L) {
                return null
            }
            val sourceId = source.id
            val error = this.error
            // Only a CodedException supplies a code; any other error, or none, leaves the code
            // null. The message is passed either way.
            val coded: CodedException? = if (error is CodedException) error else null
            val code: Int? = if (coded != null) coded.code else null
            // The created action holds exactly one FAILED record numbered next.
            val records = StdlibHelpers.listOfOne(
                ApiScope.createAttempt(api, next, AttemptStatus.FAILED, null, null, code, message, 12)
            )
            val created = ApiScope.createAction(client, sourceId, records)
            action = created
            this.saved = created
            this.lastAttempt = attempt
            this.retryFlag = flag
            this.nextAttempt = next
            this.label = 4
            actionResult = created.execute(this)
            if (actionResult === suspended) {
                return suspended
            }
        } while (false)
        // The failure report uses the created action's last recorded attempt, not next. retrying
        // is true exactly when flag is 1.
        if (actionResult as Boolean) {
            val sourceId = source.id
            val recorded = (ListUtils.last(action!!.attempts) as AttemptRecord).attempt
            val retrying = flag != 0
            val instant: Instant = api.clock.instant()
            this.saved = null
            this.lastAttempt = attempt
            this.retryFlag = flag
            this.nextAttempt = next
            this.label = 5
            val reported = api.reportStatus(client, sourceId, false, recorded, message, retrying, instant, this)
            if (reported === suspended) {
                return suspended
            }
            return reported
        }
        return null
    }
}
