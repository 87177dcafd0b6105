// Stand-in for an obfuscated value SwitchTask kind 5 returns as it is.
package unnamed;

public class s21 {
}
