/*
 * Creates entries from a key and g70, checks values for validity, and looks up values by key.
 */
package unnamed;

public interface ValueFactory {
    Coordinator createEntry(String key, g70 value);

    boolean isValid(Object value);

    Object lookup(String key);
}
