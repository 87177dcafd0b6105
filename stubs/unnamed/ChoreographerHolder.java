// Stand-in for the renamed Android frame clock: the Choreographer its callbacks go to.
package unnamed;

public class ChoreographerHolder {
    public final Object choreographer = android.view.Choreographer.getInstance();
}
