// Stand-in: a back callback that carries the key of the back handler it stands for.
package unnamed;

public abstract class BackCallbackBase extends BackCallback {
    public BackHandlerInfo info;
}
