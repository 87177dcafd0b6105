// Stand-in for an obfuscated toggle: its value R and the setter S asked for a new one (SwitchTask kind 28).
package unnamed;

public class ml1 {
    public boolean R;
    public Setter S;

    public interface Setter {
        void i(boolean value);
    }
}
