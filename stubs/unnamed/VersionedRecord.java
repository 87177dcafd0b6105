// Stand-in for the renamed Compose StateRecord: one version of a state's value, valid from snapshot id on.
package unnamed;

public abstract class VersionedRecord {
    public long id;
    public VersionedRecord next;

    public VersionedRecord(long id) {
        this.id = id;
    }

    public abstract void copyFrom(VersionedRecord record);

    public abstract VersionedRecord newInstance(long id);
}
