// Stand-in for a renamed Compose Saver: turns a value into what the saveable registry stores.
package unnamed;

public interface ValueSaver {
    Object save(Object value);
}
