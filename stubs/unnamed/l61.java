// Stand-in for an obfuscated holder of a value h and the policy e that reads it (SwitchTask kind 17).
package unnamed;

public class l61 {
    public a71 e;
    public Object h;
}
