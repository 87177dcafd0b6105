// Stand-in for a renamed kotlin.jvm.internal callable reference bound to a receiver: invoking it calls the named method.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BoundFunctionReference extends FunctionRef implements Function0, Function1, FunctionHandle {
    public final Object target;
    public final Class ownerClass;
    public final String methodName;

    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
        this.target = receiver;
        this.ownerClass = owner;
        this.methodName = name;
    }

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.target = receiver;
        this.ownerClass = owner;
        this.methodName = name;
    }

    @Override
    public Object invoke() {
        return callMethod(new Object[0]);
    }

    @Override
    public Object invoke(Object argument) {
        return callMethod(new Object[] {argument});
    }

    // Calls the owner's method of that name with as many of the arguments as it takes.
    private Object callMethod(Object[] arguments) {
        for (Method method : ownerClass.getDeclaredMethods()) {
            int count = method.getParameterCount();
            // Picks the first declared method of that name taking no more parameters than given,
            // ignoring the signature and dropping extra arguments; a Kotlin reference calls its
            // function directly.
            if (method.getName().equals(methodName) && count <= arguments.length) {
                try {
                    method.setAccessible(true);
                    Object result = method.invoke(target, java.util.Arrays.copyOf(arguments, count));
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalStateException("No method " + methodName + " in " + ownerClass);
    }
}
