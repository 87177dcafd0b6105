// Stand-in: a renamed alias of kotlinx.coroutines.flow.Flow.
package unnamed;

public interface Flow extends kotlinx.coroutines.flow.Flow {
    /** Emits value; an event stream takes it at once. */
    default Object emit(Object value, Object completion) {
        if (!(this instanceof EventStream)) throw new UnsupportedOperationException("This flow takes no values");
        ((EventStream) this).tryEmit(value);
        return kotlin.Unit.INSTANCE;
    }
}
