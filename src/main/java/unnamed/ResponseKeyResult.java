package unnamed;

/** A created response key and what enrollment says about its storage. */
public final class ResponseKeyResult {
    public final ResponseKeyPair responseKey;
    public final KeyMaterial wrapper;

    public ResponseKeyResult(ResponseKeyPair responseKey, KeyMaterial wrapper) {
        this.responseKey = responseKey;
        this.wrapper = wrapper;
    }
}
