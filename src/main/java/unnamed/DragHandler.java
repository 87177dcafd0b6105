/*
 * An Android drag listener that passes each DragEvent action on to a tree of TreeNode objects
 * rooted at dragSession. Each call wraps the event in an r4, which is handed to whichever handler
 * the action selects. Start and end actions visit the tree with a visitor; the other actions call
 * a single session method. Nodes held in targets get activateLast() after the start walk, and the
 * set is cleared when the drag ends.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragHandler implements View.OnDragListener, DragAndDropManager {
    public final TreeNode dragSession;
    public final tc targets;
    public final ItemWrapper dragCallbacks;

    public DragHandler() {
        TreeNode session = new TreeNode();
        session.timestamp = 0L;
        this.dragSession = session;
        this.targets = new tc();
        this.dragCallbacks = new ItemWrapper(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        r4 scheduledAction = new r4(11, event);
        int action = event.getAction();
        TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        tc targets = this.targets;
        TreeNode session = this.dragSession;
        switch (action) {
            // ACTION_DRAG_STARTED: the visitor runs on the root first, and only a
            // ContinueTraversal answer leads to ac0.F with the same visitor. The flag the visitor
            // sets becomes the return value.
            case 1:
                kotlin.jvm.internal.Ref.BooleanRef result = new kotlin.jvm.internal.Ref.BooleanRef();
                qx startVisitor = new qx(scheduledAction, session, result);
                if (startVisitor.i(session) == continueTraversal) {
                    ac0.F(session, startVisitor);
                }
                boolean accepted = result.element;
                oc iterator = new oc(targets);
                while (iterator.hasNext()) {
                    ((TreeNode) iterator.next()).activateLast();
                }
                return accepted;
            case 2:
                session.updateChild(scheduledAction);
                return false;
            // ACTION_DROP returns the result of session.hasLeaf().
            case 3:
                return session.hasLeaf();
            // ACTION_DRAG_ENDED follows the same root-then-ac0.F pattern with an end visitor, then
            // empties targets.
            case 4:
                q2 endVisitor = new q2(10, scheduledAction);
                if (endVisitor.i(session) == continueTraversal) {
                    ac0.F(session, endVisitor);
                }
                targets.clear();
                return false;
            // ACTION_DRAG_ENTERED and ACTION_DRAG_EXITED map to activateFirst and detachChildren.
            case 5:
                session.activateFirst();
                return false;
            case 6:
                session.detachChildren();
                return false;
            default:
                return false;
        }
    }
}
