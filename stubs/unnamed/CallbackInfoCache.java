// Stand-in: the per-class cache of @OnLifecycleEvent methods (androidx ClassesInfoCache) under a renamed name.
package unnamed;

import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class CallbackInfoCache {
    public static final CallbackInfoCache INSTANCE = new CallbackInfoCache();
    public final HashMap<Class, CallbackInfo> callbackMap = new HashMap<>();

    /** Reads the annotated methods of cls (or the given ones) and keeps the result for cls. */
    public CallbackInfo createInfo(Class cls, Method[] methods) {
        CallbackInfo info = new CallbackInfo();
        for (Method method : methods != null ? methods : cls.getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null) {
                method.setAccessible(true);
                info.add(LifecycleEvent.values()[annotation.value().ordinal()], method);
            }
        }
        callbackMap.put(cls, info);
        return info;
    }
}
