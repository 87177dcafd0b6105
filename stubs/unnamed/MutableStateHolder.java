// Stand-in for the renamed Compose MutableState: a State that can be written.
package unnamed;

public interface MutableStateHolder extends State {
    void setValue(Object value);
}
