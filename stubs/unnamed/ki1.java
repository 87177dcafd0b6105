// Stand-in for an obfuscated progress source read as b (SwitchTask kind 15).
package unnamed;

public interface ki1 {
    float b();
}
