// Stand-in: Compose's DragAndDropManager, the role a view's drag listener plays.
package unnamed;

public interface DragAndDropManager {
}
