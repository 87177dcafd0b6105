/*
 * A suspend-lambda class runs one of four scroll operations on reader.scrollLogic, selected by
 * kind, with the Long in spill1 as its argument. For kinds 0 to 2 invoke builds a fresh instance
 * through create; for kind 3 it builds one directly, taking the time from a TimeValue receiver,
 * and then starts invokeSuspend. Each body has exactly one suspension point: label moves from 0 to
 * 1 before the call, and a resume at label 1 only checks the result. Kinds 0 to 2 finish with
 * Unit, while kind 3 returns whatever ScrollSupport.dispatch returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WaitCoroutine : SuspendLambda, SuspendFunction2 {

    var label = 0
    /**
     * 0 scrolls by an amount, 1 and 2 call release with false and true, and any other value
     * dispatches the receiver's time.
     */
    val kind: Int
    val reader: Session2
    /**
     * Argument of the scroll operation: kinds 0 to 2 capture it at construction, while kind 3 sets
     * it from each receiver.
     */
    var spill1: Long = 0

    constructor(reader: Session2, spill1: Long, continuation: Continuation?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.reader = reader
        this.spill1 = spill1
    }

    /**
     * The kind 3 constructor leaves spill1 at 0 until invoke or create fills it from the receiver.
     */
    constructor(reader: Session2, continuation: Continuation?) : super(2, continuation) {
        kind = 3
        this.reader = reader
    }

    /**
     * For kinds 0 to 2 the receiver is only type-checked as a CoroutineScope, because create
     * ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> (create(p2 as Continuation?, p1 as CoroutineScope) as WaitCoroutine).invokeSuspend(unit)
            1 -> (create(p2 as Continuation?, p1 as CoroutineScope) as WaitCoroutine).invokeSuspend(unit)
            2 -> (create(p2 as Continuation?, p1 as CoroutineScope) as WaitCoroutine).invokeSuspend(unit)
            else -> {
                val a1 = (p1 as TimeValue).timeValue
                val g = WaitCoroutine(reader, p2 as Continuation?)
                g.spill1 = a1
                g.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome: Any? = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val logic = reader.scrollLogic
                    // ScrollByAction receives the Long held in spill1, and the scroll runs at
                    // UserInput priority.
                    val action = ScrollByAction(spill1, null)
                    label = 1
                    if (logic.scroll(ScrollPriority.UserInput, action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val logic = reader.scrollLogic
                    val value = spill1
                    label = 1
                    // release gets false here, while kind 2 makes the same call with true.
                    if (logic.release(value, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val logic = reader.scrollLogic
                    val value = spill1
                    label = 1
                    if (logic.release(value, true, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Kind 3 returns the dispatch result instead of Unit. On resume it returns the
                // value it was resumed with once throwOnFailure passes.
                outcome = result
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val value = spill1
                    val logic = reader.scrollLogic
                    label = 1
                    outcome = ScrollSupport.dispatch(logic, value, this)
                }
                return outcome
            }
        }
    }

    /**
     * Copies reader and spill1 so each call gets its own label. Kind 3 takes its Long from the
     * TimeValue receiver instead.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        when (kind) {
            0 -> {
                val t = spill1
                return WaitCoroutine(reader, t, completion, 0)
            }
            1 -> {
                val t = spill1
                return WaitCoroutine(reader, t, completion, 1)
            }
            2 -> {
                val t = spill1
                return WaitCoroutine(reader, t, completion, 2)
            }
            else -> {
                val co = WaitCoroutine(reader, completion)
                co.spill1 = (value as TimeValue).timeValue
                return co
            }
        }
    }
}
