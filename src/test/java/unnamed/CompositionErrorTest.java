/*
 * Builds a GuardedExceptionHandler from a CompositionRoot whose content remembers a HandlerHolder
 * inside replace group 4711, then passes it an exception. When the holder wraps a parent
 * CoroutineExceptionHandler, that same exception reaches the parent, carrying a suppressed
 * throwable whose message names the group key. When the holder wraps an empty context, the same
 * exception is thrown back to the caller.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A composition's exception handler: the error is told where in the composition its holder sits, then handed on or rethrown. */
@RunWith(RobolectricTestRunner.class)
public class CompositionErrorTest {
    /**
     * setContent runs the content once, which leaves the holder in a remembered slot under group
     * 4711. The handler gets the composer through NodeAdapter, and the suppressed message's group
     * key is taken from there.
     */
    private static GuardedExceptionHandler handlerRememberedIn(HandlerHolder holder) {
        CompositionRoot root = new CompositionRoot(LocalsMap.EMPTY);
        root.setContent((Function2) (c, changed) -> {
            Composer composer = (Composer) c;
            composer.startReplaceGroup(4711);
            composer.rememberedValue();
            composer.updateRememberedValue(holder);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        });
        return new GuardedExceptionHandler(new NodeAdapter(root.composer), holder);
    }

    @Test
    public void anErrorCarriesItsGroupPathAndGoesToTheParentHandler() {
        ArrayList<Throwable> handled = new ArrayList<>();
        CoroutineExceptionHandler parent = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            handled.add(error);
            return Unit.INSTANCE;
        });
        IllegalStateException error = new IllegalStateException("effect failed");
        handlerRememberedIn(new HandlerHolder(parent)).handleException(EmptyCoroutineContext.INSTANCE, error);
        assertSame(error, handled.get(0));
        assertTrue(error.getSuppressed()[0].getMessage().contains("4711"));
    }

    @Test
    public void withoutAParentHandlerTheErrorIsRethrown() {
        IllegalStateException error = new IllegalStateException("effect failed");
        try {
            // An empty context has no CoroutineExceptionHandler to pass the error to. The test
            // passes only if the very same instance is caught; a return that throws nothing
            // reaches the AssertionError.
            handlerRememberedIn(new HandlerHolder(EmptyCoroutineContext.INSTANCE)).handleException(EmptyCoroutineContext.INSTANCE, error);
        } catch (IllegalStateException thrown) {
            assertSame(error, thrown);
            return;
        }
        throw new AssertionError("not rethrown");
    }
}
