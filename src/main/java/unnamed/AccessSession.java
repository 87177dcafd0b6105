package unnamed;

/** An opened access session: the quota it grants (flash and restore counts) and the bound vehicle (or null); the client keeps its bearer token. */
public final class AccessSession implements AutoCloseable {
    public final QuotaInfo token;
    public final String vehicleId;

    public AccessSession(QuotaInfo token, String vehicleId) {
        this.token = token;
        this.vehicleId = vehicleId;
    }

    @Override
    public void close() {}
}
