// Stand-in: the focus state of a text field as a composition local gives it.
package unnamed;

public interface FocusInfo {
}
