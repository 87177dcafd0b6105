// Stand-in for a renamed Compose SaveableHolder: registers its value's provider under its key.
package unnamed;

public final class SaveableHolder {
    public ValueSaver saver;
    public ValueFactory registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public ProfileCache entry;

    public void register() {
        if (registry != null) {
            entry = new ProfileCache(registry.createEntry(key, () -> saver.save(value)));
        }
    }
}
