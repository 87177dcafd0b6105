package unnamed;

import java.util.Set;

/** The step a route is at and the steps already behind it (KeyParserKt.stepSetFor). */
public final class StepSet {
    public final ConnectionStep current;
    public final Set done;

    public StepSet(ConnectionStep current, Set done) {
        this.current = current;
        this.done = done;
    }
}
