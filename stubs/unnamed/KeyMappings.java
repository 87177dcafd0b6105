// Stand-in: the platform key mapping of Compose's text fields.
package unnamed;

public final class KeyMappings {
    public static final MappingRef platform = new MappingRef(NodeUtils.keyMapping);
}
