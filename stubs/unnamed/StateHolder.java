// Stand-in for a renamed class merged from Kotlin's object ref (value) and Compose's state object (firstRecord).
package unnamed;

public class StateHolder implements ValueState {
    public Object value;

    /** The newest record of this state object; a plain holder has none. */
    public VersionedRecord firstRecord() {
        return null;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
