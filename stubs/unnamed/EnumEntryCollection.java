// Stand-in for a renamed kotlin.enums.EnumEntries (the list of an enum's constants).
package unnamed;

import kotlin.enums.EnumEntries;

public interface EnumEntryCollection extends EnumEntries {
}
