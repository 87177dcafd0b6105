// Stand-in for an obfuscated holder type SwitchTask kind 2 is built from (wi is the one it reads).
package unnamed;

public class vi {
}
