// Stand-in for the renamed Compose MutableState: a State that can be written.
package unnamed;

public interface MutableStateHolder extends State, he1 {
    void setValue(Object value);
}
