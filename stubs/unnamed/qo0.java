// Stand-in for an obfuscated Compose movable-content state.
package unnamed;

public class qo0 {
}
