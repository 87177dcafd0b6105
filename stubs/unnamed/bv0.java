// Stand-in for an obfuscated value xi1 starts from (SwitchTask kind 7).
package unnamed;

public class bv0 {
}
