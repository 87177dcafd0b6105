// Stand-in for an obfuscated Compose movable-content reference.
package unnamed;

public class ro0 {
}
