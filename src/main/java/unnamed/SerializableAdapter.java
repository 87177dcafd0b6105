/*
 * A serializable AdapterBase that adds no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableAdapter extends AdapterBase implements Serializable {
}
