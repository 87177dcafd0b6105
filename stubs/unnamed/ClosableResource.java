// Stand-in: a renamed closeable handle (AutoCloseable whose close throws nothing).
package unnamed;

public interface ClosableResource extends AutoCloseable {
    @Override
    void close();
}
