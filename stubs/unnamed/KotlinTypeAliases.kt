// Stand-in: Kotlin names the Kotlin files use in another form (Continuation without a type argument, ResultRef = Ref.ObjectRef).
package unnamed

typealias Continuation = kotlin.coroutines.Continuation<Any?>

typealias ResultRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
