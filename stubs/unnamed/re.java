// Stand-in for an obfuscated closeable SwitchTask kind 8 closes.
package unnamed;

public interface re {
    void close();
}
