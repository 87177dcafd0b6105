// Stand-in: the options a layout element carries (none read here).
package unnamed;

public class ElementOptions {
}
