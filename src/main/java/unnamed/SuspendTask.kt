/*
 * A single suspend-lambda class carries six unrelated coroutine bodies, and the kind field set at
 * construction selects one of them. invoke casts its first argument to the receiver type for that
 * kind, asks create for a fresh instance that copies first, second and timeMillis, and then runs
 * invokeSuspend on that copy. invokeSuspend is a resumable state machine: label records which
 * suspension point was reached, and spill1 holds values that must survive a suspension, such as a
 * pending release event or a result holder. Each resumed branch calls Results.throwOnFailure
 * first, so a failed suspending call surfaces as an exception at the step that made it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.textclassifier.TextClassifier
import java.util.concurrent.CancellationException

class SuspendTask : SuspendLambda, SuspendFunction2 {

    /**
     * Resume point of the state machine: 0 means not started, and each body sets it just before a
     * suspending call. A value that a body does not handle reaches Errors.illegalState and returns
     * null.
     */
    var label = 0
    /**
     * Selects the body that invoke, create and invokeSuspend run. The first constructor fixes it
     * at 4, and create passes 0, 1, 2, 3 or 5; kind 5 is handled only in the else branches.
     */
    val kind: Int
    /**
     * Main captured object, cast per kind to a Connector, CarKeyController, TextClassifierHelper,
     * ScrollLogic, ConnectionStep or StateHolder.
     */
    val first: Any?
    val timeMillis: Long
    /**
     * Second captured value, cast per kind to a Flow, AuthRequest, CharSequence, FloatCell,
     * ConnectionArgs or nullable Flow.
     */
    val second: Any?
    var spill1: Any? = null

    /**
     * Kind 4 constructor: the ConnectionState goes into spill1 because first and second already
     * hold the step and its arguments, and create reads it back from spill1 when it copies the
     * task.
     */
    constructor(state: ConnectionState, timeMillis: Long, step: ConnectionStep, args: ConnectionArgs, continuation: Continuation?) : super(2, continuation) {
        kind = 4
        spill1 = state
        this.timeMillis = timeMillis
        first = step
        second = args
    }

    /**
     * Used by create for kinds 0, 3 and 5, where the time sits between the two captured objects.
     */
    constructor(first: Any?, timeMillis: Long, second: Any?, continuation: Continuation?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.timeMillis = timeMillis
        this.second = second
    }

    /**
     * Used for kinds 1 and 2, which pass the second captured value before the time.
     */
    constructor(first: Any?, second: Any?, timeMillis: Long, continuation: Continuation?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.timeMillis = timeMillis
    }

    /**
     * p1 is the receiver and p2 the completion. create stores the receiver only for kinds 2 and 3;
     * for the other kinds the cast here just checks its type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            1 -> (create(p2 as Continuation?, p1 as CoroutineScope) as SuspendTask).invokeSuspend(unit)
            2 -> (create(p2 as Continuation?, p1 as TextClassifier) as SuspendTask).invokeSuspend(unit)
            3 -> (create(p2 as Continuation?, p1 as ScrollScope) as SuspendTask).invokeSuspend(unit)
            else -> (create(p2 as Continuation?, p1 as CoroutineScope) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Each call gets its own label and spill1 because the copy starts fresh. For kinds 2 and 3,
     * the receiver is put in spill1 so invokeSuspend can read it at label 0.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> return SuspendTask(first as Connector, timeMillis, second as Flow, completion, 0)
            1 -> return SuspendTask(first as CarKeyController, second as AuthRequest, timeMillis, completion, 1)
            2 -> {
                val task = SuspendTask(first as TextClassifierHelper, second as CharSequence, timeMillis, completion, 2)
                task.spill1 = value
                return task
            }
            3 -> {
                val task = SuspendTask(first as ScrollLogic, timeMillis, second as FloatCell, completion, 3)
                task.spill1 = value
                return task
            }
            // Kind 4 reads its ConnectionState from this instance's spill1, so the template
            // instance must still hold it there.
            4 -> return SuspendTask(spill1 as ConnectionState, timeMillis, first as ConnectionStep, second as ConnectionArgs, completion)
            else -> return SuspendTask(first as StateHolder, timeMillis, second as Flow?, completion, 5)
        }
    }

    /**
     * Runs one step of the body chosen by kind. It returns the COROUTINE_SUSPENDED marker when a
     * callee suspends, and is called again with that callee's result after label has been
     * advanced.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            // Kind 0 waits until the connector is ready, then emits a PressStart for timeMillis
            // and after it the PressRelease wrapping that same press.
            0 -> {
                val flow = second as Flow
                var release: PressRelease? = null
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val connector = first as Connector
                        label = 1
                        if (connector.awaitReady(this) === suspended) return suspended
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        // Resuming after the PressStart emit: restoring the release from spill1
                        // makes the null check below skip building a second press.
                        release = spill1 as PressRelease
                        Results.throwOnFailure(result)
                    }
                    3 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // release is null on the first pass and after label 1, so the press pair is built
                // here and the release is kept in spill1 across the first emit.
                if (release == null) {
                    val press = PressStart(timeMillis)
                    release = PressRelease(press)
                    spill1 = release
                    label = 2
                    if (flow.emit(press, this) === suspended) return suspended
                }
                // spill1 is cleared before the last emit, so this continuation no longer keeps the
                // release alive.
                spill1 = null
                label = 3
                if (flow.emit(release, this) !== suspended) return unit
                return suspended
            }
            // Kind 1 authenticates over the controller's BLE client and applies the outcome to the
            // controller's state, but only while this request is still the pending one.
            1 -> {
                val controller = first as CarKeyController
                val ref: ResultRef
                var outcome: AuthResult? = null
                var failed = false
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // ref is shared with the AuthCallback and kept in spill1, so the failure
                        // branch can read ref.value even after a resume.
                        ref = ResultRef()
                        try {
                            val client = controller.bleClient
                            val request = second as AuthRequest
                            val callback = AuthCallback(ref, controller, timeMillis)
                            spill1 = ref
                            label = 1
                            val response = client.authenticate(request, callback, this)
                            if (response === suspended) return suspended
                            outcome = response as AuthResult?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            failed = true
                        }
                    }
                    1 -> {
                        ref = spill1 as ResultRef
                        try {
                            Results.throwOnFailure(result)
                            outcome = result as AuthResult?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            failed = true
                        }
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failed) {
                    // Turn the step at which authentication broke off into a message for the user.
                    val step = ref.value as FailureStage?
                    val message = when (if (step == null) -1 else WhenMappings.linkModeCases[step.ordinal]) {
                        // A null stage maps to -1, so it falls to the default message, and so does
                        // any mapped code not listed here.
                        6, 7, 8, 9, 10, 11 -> "\u8f66\u8f86\u901a\u4fe1\u65e0\u54cd\u5e94\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5"
                        12, 13 -> "\u8f66\u8f86\u8ba4\u8bc1\u51c6\u5907\u672a\u5b8c\u6210\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5"
                        14, 15, 16 -> "\u672a\u6536\u5230\u8f66\u8f86 P \u952e\u786e\u8ba4\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5\u540e\u518d\u8bd5"
                        17, 18 -> "\u8f66\u8f86\u6700\u7ec8\u8ba4\u8bc1\u672a\u5b8c\u6210\uff0c\u8bf7\u91cd\u65b0\u8fde\u63a5"
                        else -> "\u84dd\u7259\u5b89\u5168\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u9760\u8fd1\u8f66\u8f86\u540e\u91cd\u8bd5"
                    }
                    outcome = AuthFailure(message)
                }
                val slot = controller.requestSlot
                val state = controller.state
                val pendingId = slot.pendingId
                // Ignore results of requests that are no longer the pending one.
                if (pendingId == null || pendingId != timeMillis) return unit
                // The slot is cleared before the state checks, so a later result with the same
                // timeMillis is dropped even when this one is not applied.
                slot.pendingId = null
                val current = state.value
                val stage = current.stage
                val boundVehicleId = current.boundVehicleId
                // The result is used only while the state is still at the P_KEY stage for this
                // same requestId and is waiting for the P-key confirmation; otherwise it is
                // discarded.
                if (stage != KeyStage.P_KEY || current.requestId != timeMillis || current.confirmation != ConfirmationState.WAITING_FOR_P_KEY) return unit
                if (outcome is AuthFailure) {
                    controller.fail(outcome.message, true)
                    return unit
                }
                val success = outcome as AuthSuccess
                // A vehicle that is already bound must match the one that authenticated. On a
                // mismatch the BLE link is dropped and the controller fails with a message.
                if (boundVehicleId != null && boundVehicleId != success.vehicleId) {
                    controller.bleClient.disconnect()
                    controller.fail("\u5f53\u524d\u6388\u6743\u5bc6\u94a5\u5df2\u7ed1\u5b9a\u5176\u4ed6\u8f66\u8f86", true)
                    return unit
                }
                // BLE_CONNECTION and BLE_AUTHENTICATED are both marked, each with its own
                // controller.timestamp(), on the progress taken from the earlier snapshot current.
                val progress = current.progress.mark(ProgressStep.BLE_CONNECTION, controller.timestamp()).mark(ProgressStep.BLE_AUTHENTICATED, controller.timestamp())
                val accepted = ConfirmationState.ACCEPTED
                if (boundVehicleId == null) {
                    // No vehicle bound yet: accept and move on to binding.
                    while (true) {
                        val snapshot = state.value
                        // compareAndSet retries against the latest snapshot until it succeeds, so
                        // a concurrent change between read and write is not overwritten. The new
                        // state moves to BINDING with the confirmation accepted.
                        if (state.compareAndSet(snapshot, KeyState.copyWith(snapshot, KeyStage.BINDING, null, null, null, null, false, null, null, null,
                                false, null, null, 0L, accepted, false, null, null, null, null, progress, null, false, 7839742))) break
                    }
                    return unit
                }
                // With a vehicle already bound, null is passed for the stage and the confirmation
                // is marked accepted. The controller then proceeds with the link mode from the
                // earlier snapshot.
                while (true) {
                    val snapshot = state.value
                    if (state.compareAndSet(snapshot, KeyState.copyWith(snapshot, null, null, null, null, null, false, null, null, null, false, null,
                            null, 0L, accepted, false, null, null, null, null, progress, null, false, 7839743))) break
                }
                val mode = current.linkMode
                spill1 = null
                label = 2
                // Resuming at label 2 only returns unit, so proceed is the final step of this
                // body.
                if (controller.proceed(mode, this) !== suspended) return unit
                return suspended
            }
            // Kind 2 makes a single classify call on the text, passing timeMillis and the receiver
            // classifier from spill1; it has one suspension point.
            2 -> {
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val classifier = spill1 as TextClassifier
                    val helper = first as TextClassifierHelper
                    val text = second as CharSequence
                    label = 1
                    if (helper.classify(text, timeMillis, classifier, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 3 animates a float from 0 toward logic.axisValue(timeMillis) with a spring.
            // ScrollStepAction, which holds the FloatCell, the logic and the ScrollScope from
            // spill1, receives each frame.
            3 -> {
                val logic = first as ScrollLogic
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = spill1 as ScrollScope
                    val target = logic.axisValue(timeMillis)
                    val remaining = second as FloatCell
                    val stepAction = ScrollStepAction(remaining, logic, scope, 3)
                    label = 1
                    val spec = AnimationSpecs.spring(0.0f, 0.0f, null, 7)
                    val converter = ValueConverters.FLOAT
                    val start: Any = 0.0f
                    val end: Any = target
                    val zeroVelocity: Any = 0.0f
                    val toVector = converter.toVector
                    // The velocity vector comes from converting the zero velocity. Only if that
                    // gives null is a new vector made from the start value's vector.
                    val initialVelocity = toVector.invoke(zeroVelocity) as MotionVector?
                    val velocity = initialVelocity ?: (toVector.invoke(start) as MotionVector).newInstance()
                    val animation = TargetAnimation(spec, converter, start, end, velocity)
                    val animated = Animations.animate(AnimatedValueState(converter, start, velocity, 56), animation, Long.MIN_VALUE, LambdaAdapter(25, stepAction), this)
                    if (animated === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 4 first lets any pending task of the connection state run on its target, then
            // runs the step with its arguments.
            4 -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val pending = (spill1 as ConnectionState).pendingTask
                        if (pending != null) {
                            label = 1
                            val target = pending.target
                            if (PendingTask(target, this, 0).invokeSuspend(unit) === suspended) return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached both when no task was pending at label 0 and after the pending task
                // resumes at label 1.
                val step = first as ConnectionStep
                val args = second as ConnectionArgs
                label = 2
                if (step.run(args, this) !== suspended) return unit
                return suspended
            }
            else -> {
                // Kind 5 replaces the press in the holder: a press still in progress is cancelled
                // on the flow first, and then a new PressStart for timeMillis is emitted and
                // stored.
                val flow = second as Flow?
                val holder = first as StateHolder
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val current = holder.value as PressStart?
                        if (current != null) {
                            // Cancel the press that is still in progress before starting a new one.
                            val cancel = PressCancel(current)
                            // With a null flow nothing is emitted, and the holder is cleared or
                            // set directly.
                            if (flow != null) {
                                spill1 = holder
                                label = 1
                                if (flow.emit(cancel, this) === suspended) return suspended
                            }
                            holder.value = null
                        }
                    }
                    1 -> {
                        val cancelled = spill1 as StateHolder
                        Results.throwOnFailure(result)
                        cancelled.value = null
                    }
                    2 -> {
                        // At label 2 the new press is written to the holder only after its emit
                        // has resumed.
                        val press = spill1 as PressStart
                        Results.throwOnFailure(result)
                        holder.value = press
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val press = PressStart(timeMillis)
                if (flow != null) {
                    spill1 = press
                    label = 2
                    if (flow.emit(press, this) === suspended) return suspended
                }
                holder.value = press
                return unit
            }
        }
    }
}
