// Stand-in for a class merged from several roles, each chosen by kind; here the equality policies, and kind 12, the configuration MainActivity hands the view model (which reads nothing from it).
package unnamed;

public class ConfigSource implements EqualityPolicy {
    /** Structural equality: kind 0. */
    public static final ConfigSource DEFAULT = new ConfigSource(0);
    /** Reference equality: kind 1. */
    public static final ConfigSource REFERENTIAL = new ConfigSource(1);
    /** Never equal: kind 2. */
    public static final ConfigSource NEVER = new ConfigSource(2);

    public final int kind;

    public ConfigSource(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        switch (kind) {
            case 0:
                return a == null ? b == null : a.equals(b);
            case 1:
                return a == b;
            default:
                return false;
        }
    }
}
