// Stand-in: a renamed alias of SlotEditor.
package unnamed;

public class SlotBuffer extends SlotEditor {
}
