/*
 * Abstract Node base whose static ConfigSource(25) is shared by every subclass.
 */
package unnamed;

public abstract class AbstractSettings extends Node implements NodeBehavior {
    public static final ConfigSource sharedDefaults = new ConfigSource(25);
}
