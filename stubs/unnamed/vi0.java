// Stand-in for an obfuscated input owner: the view a BaseInputConnection is made for (SwitchTask kind 11).
package unnamed;

public class vi0 {
    public android.view.View a;
}
