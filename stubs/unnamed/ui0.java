// Stand-in for an obfuscated value source read as d (SwitchTask kind 6).
package unnamed;

public interface ui0 {
    Object d();
}
