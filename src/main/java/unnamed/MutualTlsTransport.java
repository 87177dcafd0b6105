package unnamed;

import android.content.Context;
import java.time.Clock;

/**
 * The installation's client to the firmware server over the pinned mTLS transport (HttpTransport),
 * as SecureSessionFetch builds it: the signing client (AttestationClient) on the system clock.
 */
public final class MutualTlsTransport extends AttestationClient {
    public final ActiveIdentity identity;

    public MutualTlsTransport(Context context, TransportConfig config, ActiveIdentity identity) throws Exception {
        super(context, config, identity, Clock.systemUTC(), 0);
        this.identity = identity;
    }
}
