// Stand-in: the renamed Compose VectorConverters constants.
package unnamed;

public final class ProfileConstants {
    public static final ValueConverter FLOAT_TO_VECTOR = new ValueConverter(
            value -> new MotionVector((Float) value), vector -> ((MotionVector) vector).values[0]);

    /** A restartable composable of one flag that emits nothing of its own; it restarts as FlagInvoker. */
    public static void g(boolean flag, o80 composer, int changed) {
        o80 c = composer.startRestartGroup(-1);
        ScopeHolder scope = c.endRestartGroup();
        if (scope != null) scope.handler = new FlagInvoker(changed, flag);
    }
}
