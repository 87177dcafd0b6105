// Stand-in: a renamed type of the UiNode constructor (see NodeConstructor).
package unnamed;

public interface ComposeEvent {
}
