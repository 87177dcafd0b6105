// Stand-in: the combining accent a dead key left for the next key (Compose's DeadKeyCombiner).
package unnamed;

public final class DeadKeyState {
    public Integer pendingAccent;
}
