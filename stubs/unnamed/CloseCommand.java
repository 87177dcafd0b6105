// Stand-in for the renamed Compose PathNode.Close.
package unnamed;

public final class CloseCommand extends BitFlags {
    public static final CloseCommand instance = new CloseCommand();

    private CloseCommand() {
        super(3);
    }
}
