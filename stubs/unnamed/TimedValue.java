// Stand-in: a renamed form of the Compose StateRecord (VersionedRecord) whose subclasses name copy and create otherwise.
package unnamed;

public abstract class TimedValue extends VersionedRecord {
    public TimedValue(long id) {
        super(id);
    }

    public abstract void copyFrom(TimedValue other);

    public abstract TimedValue copyWithTime(long id);

    @Override
    public void copyFrom(VersionedRecord record) {
        copyFrom((TimedValue) record);
    }

    @Override
    public VersionedRecord newInstance(long id) {
        return copyWithTime(id);
    }
}
