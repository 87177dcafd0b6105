// Stand-in for a renamed holder of a graphics layer (another owner of one).
package unnamed;

public class ComposeHolder {
    public Object layer;
}
