// Stand-in: the UiNode companion under another name.
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder defaults = new DefaultsHolder();
}
