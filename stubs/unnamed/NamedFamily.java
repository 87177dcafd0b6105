// Stand-in for the renamed Compose generic font family: a system family name ("sans-serif", "monospace") and a label.
package unnamed;

public class NamedFamily extends FontFamilies {
    public final String name;
    public final String label;

    public NamedFamily(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
