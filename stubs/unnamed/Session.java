// Stand-in: a renamed session type; its callers here only pass it on.
package unnamed;

public interface Session {
}
