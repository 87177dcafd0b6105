// Stand-in for an obfuscated cancellation exception (kotlinx CancellationException with a kind).
package unnamed;

public final class w30 extends java.util.concurrent.CancellationException {
    public final int kind;

    public w30(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
