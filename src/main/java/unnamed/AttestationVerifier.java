package unnamed;

import android.content.Context;
import java.time.Clock;

/** The enrollment's server side before there is a client certificate: the bootstrap challenge (Request) over the pinned transport. */
public final class AttestationVerifier extends Request {
    public AttestationVerifier(Context context, TransportConfig config, InstallationIdentity installation) throws Exception {
        super(context, config, installation, Clock.systemUTC(), 0);
    }
}
