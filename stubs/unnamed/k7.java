// Stand-in for an obfuscated Compose movable-content reference (released form).
package unnamed;

public class k7 {
}
