package unnamed;

/** An opened access session: its token, the bound vehicle (or null) and the quota left. */
public final class AccessSession implements AutoCloseable {
    public final String token;
    public final String vehicleId;
    public final long quota;

    public AccessSession(String token, String vehicleId, long quota) {
        this.token = token;
        this.vehicleId = vehicleId;
        this.quota = quota;
    }

    @Override
    public void close() {}
}
