// Stand-in for an obfuscated four-float value a node finds by key (SwitchTask kind 19).
package unnamed;

public class r5 {
    public float a;
    public float b;
    public float c;
    public float d;
}
