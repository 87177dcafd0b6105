// Stand-in: a scroll state an overlay is placed by (none read here).
package unnamed;

public class ScrollStateHolder {
}
