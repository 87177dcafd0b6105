// Stand-in for the renamed Compose text-classifier holder: the context, the widget kind and the session it opened.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public final class ClassifierHost {
    public final Context context;
    public final ClassifierKind kind;
    public TextClassifier classifier;

    public ClassifierHost(Context context, ClassifierKind kind) {
        this.context = context;
        this.kind = kind;
    }

    public final LockHandle lock = new LockHandle();

    /**
     * Classifies text's range selection (start in the high 32 bits, end in the low) with the session's classifier, one
     * call at a time (under lock), off the main thread; null without a classifier. Frame SuspendingCall.
     */
    public Object classify(CharSequence text, long selection, android.os.LocaleList locales, kotlin.coroutines.Continuation continuation) {
        SuspendingCall frame = continuation instanceof SuspendingCall && (((SuspendingCall) continuation).stateFlags & Integer.MIN_VALUE) != 0
                ? (SuspendingCall) continuation : null;
        if (frame != null) {
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingCall(this, continuation);
        }
        Object result = frame.value;
        switch (frame.stateFlags) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                frame.L$0 = locales;
                frame.text = text;
                frame.offset = selection;
                frame.target = lock;
                frame.stateFlags = 1;
                if (lock.mutex.lock(null, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                frame.target.mutex.unlock(null);
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        LockHandle target = frame.target;
        CharSequence classified = frame.text;
        long range = frame.offset;
        android.os.LocaleList localeList = (android.os.LocaleList) frame.L$0;
        try {
            frame.stateFlags = 2;
            result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(),
                    (kotlin.jvm.functions.Function2) (scope, inner) -> classifier == null ? null
                            : classifier.classifyText(classified, (int) (range >> 32), (int) range, localeList), frame);
        } catch (Throwable failure) {
            target.mutex.unlock(null);
            throw failure;
        }
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        target.mutex.unlock(null);
        return result;
    }
}

