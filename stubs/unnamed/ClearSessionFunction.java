// Stand-in for a renamed callback run when a list snapshot is taken.
package unnamed;

public interface ClearSessionFunction {
    void clear();
}
