// Stand-in for the renamed Compose slot-table anchor as a recompose scope sees it: whether its group still exists.
package unnamed;

public interface ReadyState {
    boolean isReady();
}
