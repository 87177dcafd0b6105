// Stand-in: a text field's focus state: whether it holds the focus.
package unnamed;

public class FocusInfoImpl implements FocusInfo {
    public State focused;
}
