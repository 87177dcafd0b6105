// Stand-in for an obfuscated size holder: size state g and the source e whose value shows once a size is known (SwitchTask kind 23).
package unnamed;

public class lb1 {
    public uw0 g;
    public wi e;
}
