// Stand-in: a renamed alias of SlotEditor.
package unnamed;

public class SlotTableWriter extends SlotBuffer {
}
