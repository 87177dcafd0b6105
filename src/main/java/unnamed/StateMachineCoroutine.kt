/*
 * Runs six different suspendable bodies in one Function2 coroutine class, chosen by caseId. The
 * bodies drain a channel and launch an ItemTask per round, run a guarded flash execution and write
 * its outcome into the controller's UI state, run two mutex-guarded mutate bodies, repeat a block
 * while a lifecycle sits at a target state, and wait for a JobChain before starting an execution.
 * invoke asks create for a fresh instance carrying the same inputs and runs its invokeSuspend with
 * Unit. Each body keeps its progress in label. Before each suspending call it parks the locals it
 * still needs in owner, peer, stash and carried, then reads them back when resumed with that
 * label.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import android.os.SystemClock
import java.time.Instant
import java.util.concurrent.CancellationException

// Several coroutine bodies share this class; caseId picks the body, and locals that must
// survive a suspension are kept in the fields below.
class StateMachineCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Input for case 0 (the channel), case 4 (the lifecycle registry) and case 5 (the
     * ExecutionManager). Cases 1, 2 and 3 reuse it as a save slot for the issue list or the mutex
     * owner across a suspension.
     */
    var owner: Any? = null
    /**
     * Holds the ItemHandler for case 0, the target LifecycleState for case 4 and the FlashSession
     * for case 5. In cases 2 and 3 it first receives the receiver scope from create and is then
     * overwritten with the mutator; case 1 uses it to save the lease detail.
     */
    var peer: Any? = null
    /**
     * Resume point of the current body. It is 0 on first entry and is set to the next step's
     * number just before each suspending call, so the next invokeSuspend continues there. A value
     * a body does not expect makes it report an illegal state and return null.
     */
    var label: Int = 0
    /**
     * Fixed inputs copied by create. subject is the StateCell, FlashController, MutatorMutex,
     * InternalMutatorMutex, CoroutineScope or task-handle ObjectRef for cases 0 to 5. payload is
     * the matching second StateCell, ExecutionRequest, block, RepeatBlock or Instant.
     */
    val subject: Any?
    val payload: Any?
    val caseId: Int
    /**
     * Save slot for case 0's iterator, case 1's start time, the MutexImpl in cases 2 and 3, and
     * case 4's launched-job holder. Case 5 keeps its JobChain here for the whole run.
     */
    var stash: Any? = null
    /**
     * Second save slot: case 0's scope, case 1's ExecutionResult or ProtectionException, the block
     * or mutex owner in cases 2 and 3, case 4's observer holder, and case 5's LongRef that
     * receives the selected value.
     */
    var carried: Any? = null

    /**
     * Builds the case-5 body. The arguments land in the generic fields in the layout that the else
     * branches of create and invokeSuspend read back, so a change here must be made in all three
     * places.
     */
    constructor(jobChain: JobChain, timedRecord: LongRef, executionManager: ExecutionManager, flashSession: FlashSession, stateHolder: ObjectRef, instant: Instant, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseId = 5
        stash = jobChain
        carried = timedRecord
        owner = executionManager
        peer = flashSession
        subject = stateHolder
        payload = instant
    }

    /**
     * Used for cases 1, 2 and 3. These need only subject and payload, plus, for 2 and 3, the scope
     * that create puts into peer.
     */
    constructor(subject: Any?, payload: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.subject = subject
        this.payload = payload
    }

    /**
     * Used for cases 0 and 4, which also need owner and peer as inputs.
     */
    constructor(owner: Any?, peer: Any?, subject: Any?, payload: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.owner = owner
        this.peer = peer
        this.subject = subject
        this.payload = payload
    }

    /**
     * p1 is the receiver scope and p2 the caller's continuation. Running a fresh instance from
     * create means label starts at 0 and this instance's fields stay as built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as StateMachineCoroutine).invokeSuspend(Unit)

    /**
     * Copies subject, payload and, where used, owner and peer into a new instance with the
     * caller's continuation. The receiver scope in value goes into peer for cases 2 and 3 and into
     * carried for case 0, the slots their label-0 code reads. Cases 1 and 4 ignore it, and the
     * case-5 copy is rebuilt from its saved fields.
     */
    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> = when(caseId) {
        1 -> StateMachineCoroutine(subject, payload, continuation, 1)
        2 -> StateMachineCoroutine(subject, payload, continuation, 2).also{ 
            it.peer = value
        }
        3 -> StateMachineCoroutine(subject, payload, continuation, 3).also{ 
            it.peer = value
        }
        0 -> StateMachineCoroutine(owner, peer, subject, payload, continuation, 0).also{ 
            it.carried = value
        }
        4 -> StateMachineCoroutine(owner, peer, subject, payload, continuation, 4)
        else -> StateMachineCoroutine(stash as JobChain, carried as LongRef, owner as ExecutionManager, peer as FlashSession, subject as ObjectRef, payload as Instant, continuation)
    }

    /**
     * Dispatches on caseId, where 0 to 4 have their own branches and any other value runs the
     * JobChain body. Each branch first checks label to find where it left off and rethrows a
     * failed result via throwOnFailure. Whenever a callee suspends, it returns COROUTINE_SUSPENDED
     * and leaves its state in the fields for the next call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                // Case 0 reads the channel until it closes, launching one ItemTask per round for
                // the newest item available at that moment.
                val channel = owner as ReceiveChannel
                val resumeAt = label
                val scope: CoroutineScope
                val iterator: ChannelIterator
                var hasNextValue: Any? = null
                var resumed: Boolean
                // Label 1 means hasNext suspended. The scope and iterator come back from the save
                // slots, and result is the Boolean answer of hasNext.
                if (resumeAt != 0) {
                    if (resumeAt != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = stash as ChannelIterator
                    scope = carried as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                    hasNextValue = result
                    resumed = true
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = carried as CoroutineScope
                    iterator = channel.iterator()
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        // A false from hasNext means the channel has closed, so the body ends with
                        // Unit at the return below.
                        if (hasNextValue as Boolean) {
                            val received = iterator.next()
                            // a newer queued item replaces the one just received
                            val latest = ChannelResult.getOrNull(channel.tryReceive())
                            // Example: with A, B and C queued, next gives A and tryReceive gives
                            // B, so only B's task is launched. The next round takes C and finds
                            // nothing newer, so C is launched and A is never handled.
                            val item = latest ?: received
                            // The task is launched in scope and not awaited, so the loop goes
                            // straight back to hasNext while earlier tasks may still be running.
                            Builders.launch(scope, null, ItemTask(item, peer as ItemHandler, subject as StateCell, payload as StateCell, null, 1), 3)
                            resumed = false
                            continue
                        }
                        return Unit
                    }
                    // Scope and iterator are saved and label set before hasNext, because hasNext
                    // may suspend and this method then returns. The resumed call restores them in
                    // the label-1 branch above.
                    carried = scope
                    stash = iterator
                    label = 1
                    hasNextValue = iterator.hasNext(this)
                    if (hasNextValue === suspended) return suspended
                    resumed = true
                }
            }
            1 -> {
                // Case 1 uses labels 0 to 3 for the normal run, 4 to 6 for the path after a
                // ProtectionException, and 7 to 8 for the path after any other failure. A resumed
                // call finds its path from the label alone.
                val controller = subject as FlashController
                val resumeAt = label
                if (resumeAt > 8) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On labels 4 to 6 the saved exception is taken back from carried, so the
                // protection-loss path below continues without re-entering the try block.
                var protectionLoss: ProtectionException? = if (resumeAt in 4..6) carried as ProtectionException else null
                // Only labels 0 to 3 enter the try block. An exception caught there moves control
                // to a later path whose own labels skip the block on resume.
                if (resumeAt <= 3) {
                    if (resumeAt == 0) {
                        ResultUtils.throwOnFailure(result)
                    }
                    try {
                        val startTime: LongRef
                        lateinit var runResult: ExecutionResult
                        lateinit var issues: List<*>
                        var value: Any? = result
                        if (resumeAt == 0) {
                            // The start time lives in a LongRef that is shared with
                            // GuardedExecution and saved in stash, so the elapsed time below is
                            // measured from this same reading.
                            startTime = LongRef()
                            startTime.element = SystemClock.elapsedRealtime()
                            val stage = ObjectRef()
                            stage.element = FlashStage.RESERVING
                            val guard = controller.executionGuard
                            val manager = controller.executionManager
                            // Passes manager's handleActiveExecutionLeaseLoss to GuardScope as its
                            // lease-loss callback.
                            val onLeaseLoss = BoundFunctionReference(1, manager, ExecutionManager::class.java, "handleActiveExecutionLeaseLoss", "handleActiveExecutionLeaseLoss()V", 4, 1)
                            val request = payload as ExecutionRequest
                            val execution = GuardedExecution(controller, startTime, request, stage, null)
                            stash = startTime
                            label = 1
                            // When coroutineScope returns, its value is the ExecutionResult used
                            // below. A ProtectionException or other failure thrown here lands in
                            // the catch blocks at the end of the try.
                            value = CoroutineScopes.coroutineScope(GuardScope(guard, execution, onLeaseLoss, null), this)
                            if (value === suspended) return suspended
                        } else {
                            startTime = stash as LongRef
                            if (resumeAt >= 2) runResult = carried as ExecutionResult
                            if (resumeAt == 3) issues = owner as List<*>
                            ResultUtils.throwOnFailure(result)
                        }
                        // runResult and startTime are saved before loadIssues because that call
                        // may suspend.
                        if (resumeAt <= 1) {
                            runResult = value as ExecutionResult
                            stash = startTime
                            carried = runResult
                            label = 2
                            value = controller.loadIssues(this)
                            if (value === suspended) return suspended
                        }
                        if (resumeAt <= 2) {
                            issues = value as List<*>
                            // consumeAbort is asked only when no issues were found; with issues,
                            // its answer is never needed.
                            if (issues.isEmpty()) {
                                stash = startTime
                                carried = runResult
                                owner = issues
                                label = 3
                                value = controller.consumeAbort(this)
                                if (value === suspended) return suspended
                            }
                        }
                        // A true from consumeAbort ends the run without touching the UI state.
                        // When there are issues, && stops before value is cast, since value then
                        // still holds the list.
                        if (issues.isEmpty() && value as Boolean) return Unit
                        val now = controller.now()
                        val uiState = controller.uiState
                        // Compare-and-set loop: next is rebuilt from the latest value each round.
                        // An update made by another writer between read and set is therefore
                        // retried on, not overwritten.
                        while (true) {
                            val current = uiState.value
                            val state = current as FlashUiState
                            val next = if (issues.isNotEmpty()) {
                                controller.issueState(issues)
                            } else {
                                val finished = runResult
                                if (finished is ExecutionSuccess) {
                                    val progress = state.flashProgress
                                    // Example: a start at 1000 ms of elapsed realtime and an end
                                    // at 4500 ms give an elapsed time of 3500. That value is
                                    // written, with progress 1.0f, into the stage progress.
                                    val elapsed = SystemClock.elapsedRealtime() - startTime.element
                                    FlashUiState.copyOf(state, Outcome.SUCCESS, null, null, null, null,
                                            false, finished.detail, null, null, false, null,
                                            null, 0L, null, false, null, null, null,
                                            StageProgress.copyOf(progress, null, 1.0f, elapsed, 0L, 17),
                                            state.timeline.succeededAt(now), null, false, 7602110)
                                } else {
                                    // Results other than ExecutionSuccess and ExecutionFailure
                                    // throw NoWhenBranchMatchedException. The generic catch below
                                    // turns that into an aborted-task report.
                                    if (finished !is ExecutionFailure) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    FlashUiState.copyOf(state, Outcome.FAILURE, null, null, null, null,
                                            false, finished.detail, null, null, false, null,
                                            null, 0L, null, false, null, null, null,
                                            null, state.timeline.failedAt(now), finished.message, finished.critical, 4718526)
                                }
                            }
                            // Returns only once this state has been written.
                            if (uiState.compareAndSet(current, next)) return Unit
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown untouched so it is never reported as a failed
                        // flash.
                        throw e
                    } catch (e: ProtectionException) {
                        // Kept so the protection-loss path reports it. Any other Throwable leaves
                        // protectionLoss null and falls through to the generic failure path.
                        protectionLoss = e
                    } catch (e: Throwable) {
                        // reported as an aborted task below
                    }
                }
                val lost = protectionLoss
                if (lost != null) {
                    var value: Any? = result
                    lateinit var issues: List<*>
                    var detail: ResultDetail? = null
                    // Labels 5 and 6 resume after the cleanup or after consumeAbort, so the detail
                    // and issues saved in peer and owner are restored instead of being loaded
                    // again.
                    if (resumeAt == 5 || resumeAt == 6) {
                        detail = peer as ResultDetail?
                        issues = owner as List<*>
                        ResultUtils.throwOnFailure(result)
                    } else {
                        if (resumeAt == 4) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            // Only the exception is kept, in carried, where a label-4 resume picks
                            // it up at the top of this case.
                            stash = null
                            carried = lost
                            owner = null
                            label = 4
                            value = controller.loadIssues(this)
                            if (value === suspended) return suspended
                        }
                        issues = value as List<*>
                        // When protection had started, the lease detail is read under the
                        // manager's lock. ControllerCleanup then runs under NonCancellable, so it
                        // finishes even if this coroutine is being cancelled.
                        if (lost.started) {
                            val manager = controller.executionManager
                            synchronized(manager.lock) {
                                detail = manager.leaseDetail
                            }
                            val cleanup = ControllerCleanup(controller, null, 1)
                            stash = null
                            carried = lost
                            owner = issues
                            peer = detail
                            label = 5
                            if (Builders.withContext(NonCancellable.INSTANCE, cleanup, this) === suspended) return suspended
                        }
                    }
                    // As on the normal path, consumeAbort is asked only when there are no issues.
                    // On label 6, value already holds its answer; on label 5, value holds the
                    // cleanup's result, so the call is made then.
                    if (issues.isEmpty()) {
                        if (resumeAt != 6) {
                            stash = null
                            carried = lost
                            owner = issues
                            peer = detail
                            label = 6
                            value = controller.consumeAbort(this)
                            if (value === suspended) return suspended
                        }
                        // A true answer ends the run without a UI update.
                        if (value as Boolean) return Unit
                    }
                    val now = controller.now()
                    val uiState = controller.uiState
                    do {
                        val current = uiState.value
                        val state = current as FlashUiState
                        val next = if (issues.isNotEmpty()) {
                            controller.issueState(issues)
                        } else {
                            // The lease detail is shown when one was read; otherwise the state's
                            // current detail is kept.
                            val shownDetail = detail ?: state.detail
                            val started = lost.started
                            // The message is picked by whether protection had started.
                            val message = if (started)
                                "\u5237\u5199\u4fdd\u62a4\u5728\u6267\u884c\u4e2d\u4e22\u5931\uff0c\u4efb\u52a1\u5df2\u5728\u5b89\u5168\u8fb9\u754c\u7ec8\u6b62\uff1b\u8bf7\u6838\u5bf9\u8f66\u8f86\u72b6\u6001"
                            else
                                "\u65e0\u6cd5\u542f\u52a8\u524d\u53f0\u5237\u5199\u4fdd\u62a4\uff0c\u672a\u521b\u5efa\u5237\u5199\u4efb\u52a1\uff0c\u8bf7\u4fdd\u6301\u5e94\u7528\u5728\u524d\u53f0\u540e\u91cd\u8bd5"
                            // Marked critical only when protection had started and the current
                            // flash stage is in criticalStages.
                            val critical = started && FlashController.criticalStages.contains(state.flashProgress.stage)
                            FlashUiState.copyOf(state, Outcome.FAILURE, null, null, null, null, false, shownDetail, null, null, false, null,
                                    null, 0L, null, false, null, null, null, null, state.timeline.failedAt(now), message, critical, 4718526)
                        }
                    } while (!uiState.compareAndSet(current, next))
                    return Unit
                }
                // Generic failure path, reached after the try block caught some other Throwable or
                // on a resume at label 7 or 8. It follows the same issues, consumeAbort and
                // compare-and-set steps.
                var value: Any? = result
                lateinit var issues: List<*>
                if (resumeAt == 8) {
                    issues = owner as List<*>
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (resumeAt == 7) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        // Nothing but the issues is needed from here on, so the save slots are
                        // cleared before loadIssues.
                        stash = null
                        carried = null
                        owner = null
                        label = 7
                        value = controller.loadIssues(this)
                        if (value === suspended) return suspended
                    }
                    issues = value as List<*>
                    if (issues.isEmpty()) {
                        stash = null
                        carried = null
                        owner = issues
                        label = 8
                        value = controller.consumeAbort(this)
                        if (value === suspended) return suspended
                    }
                }
                // Same short-circuit as above: value is cast to Boolean only when no issues were
                // found, when it holds consumeAbort's answer.
                if (issues.isEmpty() && value as Boolean) return Unit
                val now = controller.now()
                val uiState = controller.uiState
                do {
                    val current = uiState.value
                    val state = current as FlashUiState
                    val next = if (issues.isNotEmpty()) {
                        controller.issueState(issues)
                    } else {
                        // Critical when the stage read from the latest state is WRITING, CRC or
                        // RESETTING. The set is built again on each round of the loop.
                        val critical = SetUtils.setOf(arrayOf(FlashStage.WRITING, FlashStage.CRC,
                                FlashStage.RESETTING)).contains(state.flashProgress.stage)
                        // Detail is passed as null here, while the other failure reports carry a
                        // detail. The message is a fixed string.
                        FlashUiState.copyOf(state, Outcome.FAILURE, null, null, null, null, false, null, null,
                                null, false, null, null, 0L, null, false, null, null,
                                null, null, state.timeline.failedAt(now),
                                "\u5b89\u5168\u4efb\u52a1\u5f02\u5e38\u7ec8\u6b62\uff0c\u654f\u611f\u5185\u5b58\u5df2\u6e05\u96f6",
                                critical, 4718590)
                    }
                } while (!uiState.compareAndSet(current, next))
                return Unit
            }
            2 -> {
                // Case 2 registers a Mutator for the receiver's Job with mutatorMutex and holds
                // its mutex while payload's block runs. It then clears the mutator, unlocks, and
                // returns the block's value.
                var mutatorMutex = subject as MutatorMutex
                val resumeAt = label
                val mutex: MutexImpl
                val mutator: Mutator
                lateinit var block: Function1<Any?, Any?>
                var value: Any? = null
                // Label 2 resumes after the block and label 1 after the lock. The two keep
                // mutatorMutex in different slots, carried at label 2 and owner at label 1,
                // matching what was saved before each suspension.
                if (resumeAt == 2) {
                    mutatorMutex = carried as MutatorMutex
                    mutex = stash as MutexImpl
                    mutator = peer as Mutator
                } else if (resumeAt == 1) {
                    mutatorMutex = owner as MutatorMutex
                    block = carried as Function1<Any?, Any?>
                    mutex = stash as MutexImpl
                    mutator = peer as Mutator
                    ResultUtils.throwOnFailure(result)
                } else if (resumeAt == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = peer as CoroutineScope
                    // !! requires the receiver scope's context to hold a Job; without one, this
                    // throws before anything is locked.
                    val job = scope.coroutineContext.get(Keys.JOB)!! as Job
                    mutator = Mutator(MutatePriority.Default, job)
                    // The mutator is handed to tryMutate before waiting for the mutex.
                    mutatorMutex.tryMutate(mutator)
                    mutex = mutatorMutex.mutex
                    block = payload as Function1<Any?, Any?>
                    peer = mutator
                    stash = mutex
                    carried = block
                    owner = mutatorMutex
                    label = 1
                    // All state is saved before lock because lock may suspend; the resumed call
                    // continues at label 1.
                    if (mutex.lock(this) === suspended) return suspended
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (resumeAt == 2) {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    } else {
                        // Slots are reshaped for label 2: owner is cleared and carried now holds
                        // mutatorMutex, which the label-2 restore above expects.
                        peer = mutator
                        stash = mutex
                        carried = mutatorMutex
                        owner = null
                        label = 2
                        value = block.invoke(this)
                        if (value === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // On failure, the current-mutator slot is cleared only if it still holds this
                    // mutator. The inner catch then unlocks the mutex and rethrows, so every error
                    // leaving here passes through an unlock.
                    try {
                        val current = mutatorMutex.currentMutator
                        // Retries compareAndSet while the slot still holds this mutator. It stops
                        // once the set succeeds or another mutator has taken the slot, which is
                        // then left alone.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw e
                    } catch (released: Throwable) {
                        mutex.unlock(null)
                        throw released
                    }
                }
                // The success path clears the slot the same way, and an error while clearing still
                // unlocks before it propagates.
                try {
                    val current = mutatorMutex.currentMutator
                    do {
                        if (current.compareAndSet(mutator, null)) {
                            break
                        }
                    } while (current.get() === mutator)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // The mutex is released only after the mutator slot has been cleared.
                mutex.unlock(null)
                return value
            }
            3 -> {
                // Case 3 works like case 2 for an InternalMutatorMutex. The difference is that it
                // installs the new mutator itself and cancels the job of any mutator it replaces.
                var mutatorMutex = subject as InternalMutatorMutex
                val resumeAt = label
                val mutex: MutexImpl
                val mutator: InternalMutator
                lateinit var block: Function1<Any?, Any?>
                var value: Any? = null
                if (resumeAt == 0) {
                    ResultUtils.throwOnFailure(result)
                    val job = (peer as CoroutineScope).coroutineContext.get(Keys.JOB)!! as Job
                    mutator = InternalMutator(job)
                    val current = mutatorMutex.currentMutator
                    // The outer loop re-reads the current mutator whenever another writer changed
                    // the slot between the read and compareAndSet.
                    acquire@ while (true) {
                        val previous = current.get() as InternalMutator?
                        if (previous != null) {
                            val priority = InternalMutatePriority.Default
                            if (priority.compareTo(priority) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                        }
                        // Retries while the slot still holds previous; a successful swap ends both
                        // loops.
                        do {
                            if (current.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    // The replaced mutator's job is cancelled with
                                    // InterruptedMutationException, so the earlier mutation is
                                    // interrupted rather than waited for.
                                    previous.job.cancel(InterruptedMutationException("Mutation interrupted", 1))
                                }
                                break@acquire
                            }
                        } while (current.get() === previous)
                    }
                    // The mutex is locked only after the new mutator is installed. The lock may
                    // suspend and resume at label 1.
                    mutex = mutatorMutex.mutex
                    block = payload as Function1<Any?, Any?>
                    peer = mutator
                    stash = mutex
                    carried = block
                    owner = mutatorMutex
                    label = 1
                    if (mutex.lock(this) === suspended) return suspended
                } else if (resumeAt == 2) {
                    // Restore slots mirror case 2: at label 2 mutatorMutex is in carried, at label
                    // 1 in owner.
                    mutatorMutex = carried as InternalMutatorMutex
                    mutex = stash as MutexImpl
                    mutator = peer as InternalMutator
                } else if (resumeAt == 1) {
                    mutatorMutex = owner as InternalMutatorMutex
                    block = carried as Function1<Any?, Any?>
                    mutex = stash as MutexImpl
                    mutator = peer as InternalMutator
                    ResultUtils.throwOnFailure(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (resumeAt == 2) {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    } else {
                        peer = mutator
                        stash = mutex
                        carried = mutatorMutex
                        owner = null
                        label = 2
                        value = block.invoke(this)
                        if (value === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // Failure handling matches case 2: the slot is cleared if it still holds this
                    // mutator, then the mutex is unlocked and the error rethrown.
                    try {
                        val current = mutatorMutex.currentMutator
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw e
                    } catch (released: Throwable) {
                        mutex.unlock(null)
                        throw released
                    }
                }
                // Clearing on success mirrors case 2, with an unlock on any error during it.
                try {
                    val current = mutatorMutex.currentMutator
                    do {
                        if (current.compareAndSet(mutator, null)) {
                            break
                        }
                    } while (current.get() === mutator)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // The unlock follows the clearing, and the block's value is returned.
                mutex.unlock(null)
                return value
            }
            4 -> {
                // Case 4 runs payload's RepeatBlock through a RepeatObserver registered on the
                // lifecycle and suspends until the continuation it shares with that observer is
                // resumed. On the way out, it cancels any launched job and removes the observer.
                val lifecycle = owner as LifecycleRegistry
                val resumeAt = label
                val launchedJob: ObjectRef
                val observer: ObjectRef
                var failure: Throwable? = null
                if (resumeAt == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A destroyed lifecycle ends the body at once, with no observer added.
                    if (lifecycle.state == LifecycleState.DESTROYED) {
                        return Unit
                    }
                    // The job and observer holders are ObjectRefs passed by reference. The cleanup
                    // below reads whatever they hold at that time, including a job stored through
                    // the reference given to RepeatObserver.
                    launchedJob = ObjectRef()
                    observer = ObjectRef()
                    var value: Any? = null
                    try {
                        val targetState = peer as LifecycleState
                        val scope = subject as CoroutineScope
                        val block = payload as RepeatBlock
                        // The holders are saved and label set to 1 before the observer is added,
                        // so a resume through the continuation finds them.
                        stash = launchedJob
                        carried = observer
                        label = 1
                        // The continuation wraps this coroutine's intercepted continuation, and
                        // initCancellability ties it to this coroutine's cancellation.
                        val continuation = CancellableContinuationImpl(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        // event that starts the block and the event that cancels it for the target state
                        val startEvent = when (targetState.ordinal) {
                            2 -> LifecycleEvent.ON_CREATE
                            3 -> LifecycleEvent.ON_START
                            4 -> LifecycleEvent.ON_RESUME
                            else -> null
                        }
                        val cancelEvent = when (targetState.ordinal) {
                            2 -> LifecycleEvent.ON_DESTROY
                            3 -> LifecycleEvent.ON_STOP
                            4 -> LifecycleEvent.ON_PAUSE
                            else -> null
                        }
                        // A fresh mutex is created on each call and handed to the observer along
                        // with the block.
                        val mutex = MutexImpl()
                        val lifecycleObserver = RepeatObserver(startEvent, launchedJob, scope, cancelEvent, continuation, mutex, block)
                        observer.element = lifecycleObserver
                        lifecycle.addObserver(lifecycleObserver)
                        // getResult gives COROUTINE_SUSPENDED unless the continuation was already
                        // resumed, in which case its value or failure comes back right away.
                        value = continuation.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Suspends only when nothing failed; a failure falls through to the cleanup.
                    if (failure == null && value === suspended) return suspended
                } else {
                    if (resumeAt != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observer = carried as ObjectRef
                    launchedJob = stash as ObjectRef
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Failure and normal exit run the same cleanup: cancel the launched job if there
                // is one and remove the observer, so neither outlives this call. On failure, the
                // error is then rethrown.
                if (failure != null) {
                    val job = launchedJob.element as Job?
                    if (job != null) {
                        job.cancel(null)
                    }
                    val registered = observer.element as LifecycleObserver?
                    if (registered != null) {
                        lifecycle.removeObserver(registered)
                    }
                    throw failure
                }
                val job = launchedJob.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val registered = observer.element as LifecycleObserver?
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
                return Unit
            }
            else -> {
                // Case 5 waits for jobChain to be ready, picks one of its entries, and publishes
                // that value through the LongRef. It then starts an execution with the value and
                // returns the ExecutionTicket, or null when the chain is not ready.
                val capturedValue = carried as LongRef
                val jobChain = stash as JobChain
                val resumeAt = label
                var value: Any?
                if (resumeAt != 0) {
                    if (resumeAt != 1) {
                        // Label 2 resumes after startExecution, so its result is already the
                        // ticket.
                        if (resumeAt == 2) {
                            ResultUtils.throwOnFailure(result)
                            return result as ExecutionTicket
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    value = jobChain.awaitReady(this)
                    if (value === suspended) return suspended
                }
                // A false from awaitReady ends the body with null, and nothing is started.
                if (!(value as Boolean)) {
                    return null
                }
                // Which entry is chosen is up to pickElement. Its value is used both for the
                // LongRef and for startExecution.
                val selected = (CollectionUtils.pickElement(jobChain.entries) as LongEntry).value
                // Written before startExecution, so the caller's LongRef holds the chosen value
                // even if the start suspends or fails.
                capturedValue.element = selected
                val manager = owner as ExecutionManager
                val target = (peer as FlashSession).target
                // The task name comes from whatever handle the ObjectRef holds when this line
                // runs.
                val taskName = ((subject as ObjectRef).element as TaskHandle).name
                val startedAt = payload as Instant
                label = 2
                // The session's target, the task name, the selected value and startedAt go to
                // startExecution. label 2 is set first because that call may suspend.
                value = manager.startExecution(target, taskName, true, selected, null, true, startedAt, this)
                if (value === suspended) return suspended
                return value as ExecutionTicket
            }
        }
    }

}
