// Stand-in: a suspended emitter's continuation of a shared flow, kotlin's Continuation<Unit> under a renamed name.
package unnamed;

public interface Resumable extends kotlin.coroutines.Continuation<kotlin.Unit> {
}
