/*
 * Runs an action and its finisher through StepRunner only when the condition supplier yields true.
 * When mirrored is set, the run happens inside a horizontally flipped canvas transform, and the
 * canvas and cache size are saved before the run and restored after it.
 */
package unnamed;

public final class ConditionalStep implements Callback3 {
    public final Supplier condition;
    public final boolean mirrored;
    public final Action action;
    public final Finisher after;

    public ConditionalStep(Supplier condition, boolean mirrored, Action action, Finisher after) {
        this.condition = condition;
        this.mirrored = mirrored;
        this.action = action;
        this.after = after;
    }

    @Override
    public final Object invoke(Object input) {
        StepScope step = (StepScope) input;
        // prepare() runs on every call, even when the condition is false and nothing else happens.
        step.prepare();
        DrawingScope session = step.session;
        if ((Boolean) this.condition.get()) {
            boolean mirrored = this.mirrored;
            Action action = this.action;
            Finisher after = this.after;
            if (mirrored) {
                long center = session.center();
                ProfileCache cache = session.cache;
                long previousSize = cache.getSize();
                // The canvas and cache size are saved before mirroring and restored in finally, so
                // an exception thrown by the action still undoes the flip.
                cache.getCanvas().save();
                try {
                    // mirror horizontally around the center
                    ((BleManager) cache.transform).scale(-1.0F, 1.0F, center);
                    StepRunner.run(step, action, after);
                } finally {
                    GattCloser.restore(cache, previousSize);
                }

                return TaskModel.INSTANCE;
            }

            StepRunner.run(step, action, after);
        }

        return TaskModel.INSTANCE;
    }
}
