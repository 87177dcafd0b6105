// Stand-in: the app theme's status colours as a composition local gives them.
package unnamed;

public class StatusColors {
    public long okColor;
}
