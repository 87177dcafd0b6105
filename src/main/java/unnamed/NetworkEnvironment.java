package unnamed;

/** What the network shows: a VPN, a system proxy, and whether the security monitor can read it (KeyParserKt.checkNetworkSecurity). */
public final class NetworkEnvironment {
    public final boolean vpn;
    public final boolean systemProxy;
    public final boolean securityMonitor;

    public NetworkEnvironment(boolean vpn, boolean systemProxy, boolean securityMonitor) {
        this.vpn = vpn;
        this.systemProxy = systemProxy;
        this.securityMonitor = securityMonitor;
    }
}
