/*
 * Robolectric tests of the view-model and lifecycle glue. The first checks that
 * WrappedResponseKeyHolder asks the factory once per key and hands it the default args from the
 * extras, and that ModelStore.clear closes the stored models so the same key then yields a new
 * one. The second checks that LifecycleObserverAdapter turns start and stop into setStarted calls
 * and destroy into dispose, leaving no observer behind. The third checks the order in which
 * annotated listener methods are called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewModelHostTest {
    /**
     * An empty subclass, so Robolectric can build an activity that has BaseActivity's lifecycle.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void providerMakesOneViewModelPerKeyAndTheStoreClearsThem() {
        List<Object> seen = new ArrayList<>();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // Records the default args of each creation; the length of the list counts the
                // factory calls.
                seen.add(extras.get(ViewModelKeys.DEFAULT_ARGS));
                return (T) new EntryMap();
            }
        };
        ModelStore store = new ModelStore();
        unnamed.CreationExtras extras = new CopiedHeaderMap(ExtrasDefaults.EMPTY);
        extras.map.put(ViewModelKeys.DEFAULT_ARGS, "args");
        WrappedResponseKeyHolder provider = new WrappedResponseKeyHolder(store, factory, extras);
        ClassKey classKey = KotlinReflection.classKey(EntryMap.class);
        // The key has the form ViewModelProvider uses by default: its prefix plus the class's
        // qualified name.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + classKey.qualifiedName();

        EntryMap first = (EntryMap) provider.provideArgumentHandler(classKey, key);
        first.entries.put("a", 1);
        // With the same key, the stored instance comes back and the factory is not called again.
        assertSame(first, provider.provideArgumentHandler(classKey, key));
        assertNotSame(first, provider.provideArgumentHandler(classKey, key + "2"));
        // Exactly two creations: one for key and one for key + "2".
        assertEquals(List.of("args", "args"), seen);

        List<String> closed = new ArrayList<>();
        first.addCloseable(() -> closed.add("first"));
        // Clearing runs each closeable added to a stored model and empties the store.
        store.clear();
        assertEquals(List.of("first"), closed);
        assertNotSame(first, provider.provideArgumentHandler(classKey, key));
    }

    @Test
    public void lifecycleAdapterFollowsTheActivity() {
        List<String> calls = new ArrayList<>();
        SessionObserver observer = new SessionObserver() {
            @Override
            public void setStarted(boolean started) {
                calls.add("started=" + started);
            }

            @Override
            public void dispose() {
                calls.add("dispose");
            }
        };
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
        // The observer is added once the activity is created, before it starts.
        Callback2 lifecycle = controller.get().getLifecycle();
        lifecycle.addObserver(new LifecycleObserverAdapter(observer, null, lifecycle));
        // resume and pause cause no call; start gives started=true, stop gives started=false, and
        // destroy gives dispose.
        controller.start().resume().pause().stop().destroy();
        assertEquals(List.of("started=true", "started=false", "dispose"), calls);
        assertEquals(0, lifecycle.getObserverCount());
    }

    /**
     * Uses androidx OnLifecycleEvent annotations; the ON_ANY method also takes the event.
     */
    public static class AnnotatedListener implements LifecycleListener {
        final List<String> calls = new ArrayList<>();

        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        void started(LifecycleHost owner) {
            calls.add("start");
        }

        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_ANY)
        void any(LifecycleHost owner, LifecycleEvent event) {
            calls.add("any " + event);
        }
    }

    @Test
    public void annotatedMethodsGetTheirEventThenOnAny() {
        AnnotatedListener listener = new AnnotatedListener();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        controller.get().getLifecycle().addObserver(new LifecycleObserverAdapter(listener));
        // ON_CREATE reaches only the ON_ANY method; for ON_START the specific method runs before
        // the ON_ANY one.
        controller.create().start();
        assertEquals(List.of("any ON_CREATE", "start", "any ON_START"), listener.calls);
    }
}
