// Stand-in for the launcher ActivityResultRegistry.register returns: the registry, key and contract it launches with.
package unnamed;

public final class RegisteredLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ComparisonUtils contract;

    public RegisteredLauncher(ResultRegistry registry, String key, ComparisonUtils contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
