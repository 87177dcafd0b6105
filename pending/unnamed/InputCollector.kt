/*
 * Holds a scope and a state object and starts collection through three suspending methods, each of
 * which builds one object from them and passes it to a single launcher call.
 */
package unnamed

class InputCollector(
    private val inputScope: c01,
    private val state: yh1
) {
    suspend fun collectFirst() {
        cl.p(ll0(inputScope, state, null))
    }

    suspend fun collectSecond() {
        o4.N(inputScope, d70(state, null, 1))
    }

    suspend fun collectThird() {
        // The state is read twice more with indices 0 and 1, and each result feeds a different
        // argument below.
        val initial = jl0(state, 0)
        val before = kl0(state, 0)
        val after = kl0(state, 1)
        val filtered = a7(9, state)
        val defaultValue = ky.a

        val flowA = aj(3, initial)
        val flowB = l(9, before)
        val spec = y1(12)

        o4.N(inputScope, hy(spec, flowA, filtered, after, flowB, null))
    }
}
