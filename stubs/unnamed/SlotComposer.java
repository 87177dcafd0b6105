// Stand-in: a renamed alias of the Compose Composer (see Composer).
package unnamed;

public class SlotComposer extends UiComposer {
    /** The groups composed so far, read as a slot table. */
    public final SlotTableOwner slotTable = new SlotTableOwner(this);
}
