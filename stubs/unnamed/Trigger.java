// Stand-in for a renamed Compose callback fired once nothing holds its counter.
package unnamed;

public interface Trigger {
    void fire();
}
