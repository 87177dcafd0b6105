// Stand-in for the renamed Compose ScrollState: the scroll offset in pixels.
package unnamed;

public class ScrollValue {
    public Integer value = 0;
}
