// Stand-in: a modal panel's window options (none read here).
package unnamed;

public class PanelOptions {
}
