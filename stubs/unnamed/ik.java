// Stand-in for an obfuscated Compose movable-content state (released form).
package unnamed;

public class ik {
}
