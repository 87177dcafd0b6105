/*
 * Joins the List contract with ElementCollection and adds no members.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, ElementCollection {
}
