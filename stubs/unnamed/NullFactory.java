// Stand-in: a supervisor job under a parent (null: none), as a context piece.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class NullFactory {
    public final CompletableJob job;

    public NullFactory(Job parent) {
        this.job = SupervisorKt.SupervisorJob(parent);
    }
}
