// Stand-in for an obfuscated value source read as r0 (SwitchTask kind 1).
package unnamed;

public interface gh1 {
    Object r0();
}
