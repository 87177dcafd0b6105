// Stand-in: the state object a layout slot and its modifier share (what the modifier last reported).
package unnamed;

public class Controller {
    public Object value;
}
