// Stand-in: renamed holder of the state equality policies.
package unnamed;

public final class StatePolicy {
    public static final ConfigSource structural = ConfigSource.DEFAULT;
    public static final ConfigSource referential = ConfigSource.REFERENTIAL;
    public static final ConfigSource never = ConfigSource.NEVER;
}
