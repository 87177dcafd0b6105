// Stand-in for the renamed Compose PartialGapBuffer: the edited text.
package unnamed;

public final class BufferText {
    public final StringBuilder chars;

    public BufferText(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return chars.length();
    }

    public void replace(int start, int end, String text) {
        chars.replace(start, end, text);
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
