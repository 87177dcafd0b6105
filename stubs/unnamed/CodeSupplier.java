// Stand-in for the request-code generator (kind 0): a random code from 65536 up, clear of the low 16 bits fragments use.
package unnamed;

public final class CodeSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public CodeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
    }
}
