// Stand-in for the renamed Compose state record of a mutable state: the value at one snapshot id.
package unnamed;

public final class ValueRecord extends StateRecord {
    public Object value;

    public ValueRecord(long id, Object value) {
        super(id);
        this.value = value;
    }

    @Override
    public void copyFrom(VersionedRecord record) {
        value = ((ValueRecord) record).value;
    }

    @Override
    public VersionedRecord newInstance(long id) {
        return new ValueRecord(id, value);
    }
}
