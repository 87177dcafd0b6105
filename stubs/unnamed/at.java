// Stand-in: an obfuscated alias of kotlin.coroutines.jvm.internal.CoroutineStackFrame (d() is its caller frame).
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface at extends CoroutineStackFrame {
    at d();

    @Override
    default CoroutineStackFrame getCallerFrame() {
        return d();
    }

    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
