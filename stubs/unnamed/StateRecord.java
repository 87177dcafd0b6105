// Stand-in: a renamed alias of VersionedRecord (a state record); a plain one carries no value.
package unnamed;

public class StateRecord extends VersionedRecord {
    public StateRecord() {
        super(0);
    }

    public StateRecord(long id) {
        super(id);
    }

    @Override
    public void copyFrom(VersionedRecord record) {
    }

    @Override
    public VersionedRecord newInstance(long id) {
        return new StateRecord(id);
    }
}
