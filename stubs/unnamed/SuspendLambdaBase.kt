// Stand-in: the Continuation side of SuspendLambda; resuming it runs the lambda's next step on the context's dispatcher.
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambdaBase(
    private val lambdaArity: Int,
    @JvmField val completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.Continuation<Any?>, FunctionBase<Any?> {
    override val arity: Int
        get() = lambdaArity

    override val context: CoroutineContext
        get() = completion!!.context

    /** Runs the next step with the raw result (a value or a kotlin.Result failure), as invokeSuspend takes it. */
    protected abstract fun runStep(result: Any?): Any?

    final override fun resumeWith(result: kotlin.Result<Any?>) {
        val raw: Any? = result.exceptionOrNull()?.let { ResultUtils.failureOf(it) } ?: result.getOrNull()
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(raw) })
        } else {
            resumeHere(raw)
        }
    }

    private fun resumeHere(raw: Any?) {
        val outcome: kotlin.Result<Any?> = try {
            val value = runStep(raw)
            if (value === COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (thrown: Throwable) {
            kotlin.Result.failure(thrown)
        }
        completion!!.resumeWith(outcome)
    }
}
