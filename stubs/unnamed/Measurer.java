// Stand-in for a renamed Compose draw node that caches the outline its shape makes for the drawn size.
package unnamed;

public class Measurer {
    public OutlineFactory factory;
    public Object result;
}
