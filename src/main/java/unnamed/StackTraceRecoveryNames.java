/*
 * During class initialization, looks up the canonical names of two classes and falls back to fixed
 * coroutine class name strings when a lookup throws. It also builds a marker stack frame named
 * after ProfileIo, and recoveryDepth is set to 0.
 */
package unnamed;

public abstract class StackTraceRecoveryNames {
    public static final int recoveryDepth;

    static {
        recoveryDepth = 0;
        Throwable tl = new Exception();
        String coroutineName = ProfileIo.class.getSimpleName();
        // Element 0 of a freshly created exception's trace is this static initializer, so the
        // marker frame takes its file name and line number.
        StackTraceElement lastFrame = tl.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(coroutineName), "_", lastFrame.getFileName(), lastFrame.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            canonicalName = new ResultFailure(e);
        }
        // A throwing lookup is caught as a ResultFailure, and exceptionOrNull detects it and
        // substitutes the literal name. This way the cast that follows receives a String.
        if (ResultUtils.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }

        String baseContinuationName = (String) canonicalName;
        Object recoveryName;
        try {
            recoveryName = StackTraceRecoveryNames.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryName = new ResultFailure(e);
        }
        if (ResultUtils.exceptionOrNull(recoveryName) != null) {
            recoveryName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }

        String stackTraceRecoveryClassName = (String) recoveryName;
    }
}
