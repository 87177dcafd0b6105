// Stand-in: the sequence-builder block of a scatter set's mutable iterator (androidx.collection) under a renamed name.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.sequences.SequenceScope

/** Yields each element of owner's set, first noting its slot in iterator so that remove drops that slot. */
class up0(private val owner: vp0, private val iterator: PersistentIterator, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<SequenceScope<Any?>, Continuation<Unit>, Any?> {
    private val body: suspend SequenceScope<Any?>.() -> Unit = {
        val set = owner.f
        for (slot in 0 until set.table.capacity()) {
            if (((set.a[slot shr 3] ushr ((slot and 7) * 8)) and 0xFFL) < 0x80L) {
                iterator.index = slot
                yield(set.b[slot])
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SequenceScope<Any?>, completion: Continuation<Unit>): Any? =
        (body as Function2<SequenceScope<Any?>, Continuation<Unit>, Any?>).invoke(scope, completion)
}
