/*
 * Closable sink for byte writes with a length, plus a check-word verify step.
 */
package unnamed;

public interface ByteSink extends AutoCloseable {
    void write(int length, byte[] data);

    void verify(int checkWord);
}
