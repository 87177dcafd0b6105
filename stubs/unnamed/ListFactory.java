// Stand-in: Kotlin stdlib's renamed list builders, one member per method.
// Stand-in for a merged helper class of the build; here Compose's composableLambda / rememberComposableLambda.
package unnamed;

import java.util.List;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class ListFactory {
    public static List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List of(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List E(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The lambda remembered under key, now running block. */
    public static RestartableLambda composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        RestartableLambda lambda;
        if (remembered == Composer3.EMPTY) {
            lambda = new RestartableLambda(key, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (RestartableLambda) remembered;
            lambda.block = block;
        }
        composer.endReplaceGroup();
        return lambda;
    }

    public static RestartableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** Compose's Box: a box node aligning its content (a composable Function2) by alignment. */
    public static void layoutBox(wn0 modifier, Object alignment, Object content, Composer composer, int changed) {
        UiLeaf.emit(composer, modifier, BoxPolicies.boxPolicy(alignment, false), (kotlin.jvm.functions.Function2) content);
    }

    // suspend fun Flow.toList(results): the frame SuspendStateMachine keeps results between resumptions.
    public static Object collectResults(Flow flow, ArrayList results, Continuation completion) {
        SuspendStateMachine frame;
        if (completion instanceof SuspendStateMachine && (((SuspendStateMachine) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(completion);
        }
        if (frame.state == 0) {
            ResultKt.throwOnFailure(frame.value);
            frame.results = results == null ? new ArrayList() : results;
            frame.state = 1;
            if (FlowKt.toCollection(flow, frame.results, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.value);
        }
        return frame.results;
    }


    public static android.graphics.Bitmap toBitmap(ImageHolder image) {
        return image.bitmap;
    }

    public static int roundToPixel(float value) {
        return Math.round(value);
    }

    // buildSet { }: a mutable set while it is built, then read as a Set.
    public static SetBuilder newSet() {
        return new SetBuilder();
    }

    public static java.util.Set copyOf(SetBuilder builder) {
        return java.util.Collections.unmodifiableSet(builder);
    }

    /** A modifier that hands a value of its node (its size or position) to callback (carried, not called by the host). */
    public static ShadowStyle withCallback(ShadowStyle modifier, Callback3 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /** withCallback under another name. */
    public static ShadowStyle combine(ShadowStyle modifier, Callback3 callback) {
        return withCallback(modifier, callback);
    }

    /** Whether a packed position lies in the node's laid-out bounds (none when it has no coordinator). */
    public static boolean contains(Node node, long position) {
        return node.coordinator != null && node.coordinator.isPointerInBounds(position);
    }

    /** spring$default under this holder's name (AnimationSpecs.spring). */
    public static SpringConfig spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecs.spring(dampingRatio, stiffness, visibilityThreshold, mask);
    }
}
