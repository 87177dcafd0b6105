// Stand-in for an obfuscated node SwitchTask kind 0 hands to cl.v.
package unnamed;

public class z7 extends Node {
}
