// Stand-in: the Kotlin files name kotlin.coroutines.Continuation without a type argument.
package unnamed

typealias Continuation = kotlin.coroutines.Continuation<Any?>
