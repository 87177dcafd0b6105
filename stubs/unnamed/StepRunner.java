// Stand-in: runs a draw block, then the one after it, on the content draw scope's draw scope.
package unnamed;

public final class StepRunner {
    public static void run(StepScope step, Action action, Finisher after) {
        action.invoke(step.session);
        if (after != null) after.invoke(step.session);
    }
}
