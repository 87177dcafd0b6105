// Stand-in for a renamed kotlin.reflect.KProperty (the property a delegate serves).
package unnamed;

import kotlin.reflect.KProperty;

public interface PropertyRef extends KProperty {
}
