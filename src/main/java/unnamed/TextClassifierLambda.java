/*
 * One suspend lambda class with three bodies chosen by caseIndex: 0 and 1 act on an
 * InteractionViewModel, 2 on a ClassifierHost. invoke makes a copy bound to the given continuation
 * through o, then runs that copy's invokeSuspend. Case 0 stores a NoOpCallback on the view model
 * and launches a SecurityCheckCoroutine with it. Case 1 launches one with a StateSnapshot of that
 * callback and clears the field. Case 2 creates a text classification session and stores it on the
 * host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

public final class TextClassifierLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object receiver;

    public TextClassifierLambda(Object obj, Continuation continuation, int i) {
        // Arity 2: the lambda takes a CoroutineScope and a Continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        Object obj2 = this.receiver;
        switch (this.caseIndex) {
            case 0:
                return new TextClassifierLambda((InteractionViewModel) obj2, continuation, 0);
            case 1:
                return new TextClassifierLambda((InteractionViewModel) obj2, continuation, 1);
            default:
                return new TextClassifierLambda((ClassifierHost) obj2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Cases 0 and 1 return Unit whatever the body returns; case 2 returns the body's result,
        // the new classifier.
        switch (this.caseIndex) {
            case 0:
                ((TextClassifierLambda) o(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TextClassifierLambda) o(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((TextClassifierLambda) o(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextClassifier textClassifier = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (this.caseIndex) {
            case 0:
                Checks.throwOnFailure(obj);
                InteractionViewModel viewModel = (InteractionViewModel) obj2;
                // A second run while a callback is stored does nothing.
                if (viewModel.noOpCallback == null) {
                    NoOpCallback noOpCallback = new NoOpCallback();
                    EventStream flow = viewModel.flow;
                    if (flow != null) {
                        ComposeUtilsKt.launchCoroutine(viewModel.viewModelScope(), null, new SecurityCheckCoroutine(flow, noOpCallback, null, 0), 3);
                    }
                    // Stored even when flow is null, so case 1 still finds and clears it.
                    viewModel.noOpCallback = noOpCallback;
                }
                return unit;
            case 1:
                Checks.throwOnFailure(obj);
                InteractionViewModel viewModel2 = (InteractionViewModel) obj2;
                NoOpCallback noOpCallback2 = viewModel2.noOpCallback;
                // Acts only when case 0 left a callback. After launching, it clears the field so
                // case 0 can run again.
                if (noOpCallback2 != null) {
                    StateSnapshot stateSnapshot = new StateSnapshot(noOpCallback2);
                    EventStream flow2 = viewModel2.flow;
                    if (flow2 != null) {
                        ComposeUtilsKt.launchCoroutine(viewModel2.viewModelScope(), null, new SecurityCheckCoroutine(flow2, stateSnapshot, null, 1), 3);
                    }
                    viewModel2.noOpCallback = null;
                }
                return unit;
            default:
                Checks.throwOnFailure(obj);
                ClassifierHost classifierHost = (ClassifierHost) obj2;
                Context context = classifierHost.context;
                ClassifierKind classifierKind = classifierHost.kind;
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                int ordinal = classifierKind.ordinal();
                String widgetType;
                // Kind ordinal 0 maps to "edittext" and 1 to "textview". Any other ordinal calls
                // ExceptionThrower.throwEmptyStateAlt and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ExceptionThrower.throwEmptyStateAlt();
                        return textClassifier;
                    }
                    widgetType = "textview";
                } else {
                    widgetType = "edittext";
                }
                // Tagged with the app's package name and widget type, kept on the host and
                // returned.
                textClassifier = manager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                classifierHost.classifier = textClassifier;
                return textClassifier;
        }
    }
}
