// Stand-in: the @OnLifecycleEvent methods of an observer class, by event (androidx reflective lifecycle observer).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackInfo {
    public final HashMap<LifecycleEvent, List<Method>> handlers = new HashMap<>();

    /** Calls each method with no argument, the owner, or the owner and the event, as it declares. */
    public static void invokeCallbacks(List handlers, LifecycleHost source, LifecycleEvent event, Object target) {
        if (handlers == null) {
            return;
        }
        for (Object item : handlers) {
            Method method = (Method) item;
            try {
                switch (method.getParameterCount()) {
                    case 0 -> method.invoke(target);
                    case 1 -> method.invoke(target, source);
                    default -> method.invoke(target, source, event);
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void add(LifecycleEvent event, Method method) {
        handlers.computeIfAbsent(event, k -> new ArrayList<>()).add(method);
    }
}
