package unnamed;

/** What a checked JWS protected header yields: the embedded JWK when there is one, else null. */
public final class JwsHeaderResult {
    public final RsaPublicJwk jwk;

    public JwsHeaderResult(RsaPublicJwk jwk) {
        this.jwk = jwk;
    }
}
