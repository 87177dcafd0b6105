package unnamed;

/** Where a job step stands: done, the one under way, or still ahead. */
public class StepState {
    public static final StepState DONE = new StepState("已完成"), CURRENT = new StepState("进行中"), PENDING = new StepState("未开始");
    public final String label;

    public StepState(String label) {
        this.label = label;
    }
}
