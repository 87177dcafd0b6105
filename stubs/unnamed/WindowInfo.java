// Stand-in: a renamed window-information type; its callers here only pass it on.
package unnamed;

public interface WindowInfo {
}
