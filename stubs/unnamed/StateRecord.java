// Stand-in: a renamed alias of VersionedRecord (a state record).
package unnamed;

public abstract class StateRecord extends VersionedRecord {
    public StateRecord(long id) {
        super(id);
    }
}
