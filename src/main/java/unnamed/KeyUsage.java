package unnamed;

/** A JWK's use: the JSON "use" value and the JOSE algorithm that goes with it. */
public enum KeyUsage {
    SIGNATURE("sig", "PS256"),
    ENCRYPTION("enc", "RSA-OAEP-256");

    public final String jsonValue;
    public final String jwsAlgorithm;

    KeyUsage(String jsonValue, String jwsAlgorithm) {
        this.jsonValue = jsonValue;
        this.jwsAlgorithm = jwsAlgorithm;
    }
}
