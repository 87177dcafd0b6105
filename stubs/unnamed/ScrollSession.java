// Stand-in: a scroll in progress, dispatching through its transport.
package unnamed;

public class ScrollSession {
    public Transport transport;
}
