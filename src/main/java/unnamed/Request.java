package unnamed;

import android.content.Context;
import java.time.Clock;

/**
 * The challenge request a certificate renewal starts with (GattOperationContinuation's renewal case):
 * registered with the renewer so a cancel reaches it, released when done. The code names no
 * endpoint that hands out a renewal challenge, so fetchChallenge refuses.
 */
public final class Request implements IdentityTask {
    public static final Object companion = new Object();
    public final Context appContext;
    public final TransportConfig config;
    public final InstallationIdentity identity;
    public final Clock clock;
    public volatile boolean cancelled;

    public Request(Context appContext, TransportConfig config, InstallationIdentity identity, Clock clock, int defaults) {
        this.appContext = appContext;
        this.config = config;
        this.identity = identity;
        this.clock = clock;
    }

    public BootstrapChallenge fetchChallenge(long nowMillis) {
        throw new ChallengeException("No renewal challenge endpoint is known", null);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancel();
    }
}
