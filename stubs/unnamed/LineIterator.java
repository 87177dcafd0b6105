// Stand-in for Kotlin's lineSequence iterator: the lines of a text split at \n, \r\n or \r ("" has one empty line).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator {
    public final String text;
    public int next;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return next <= text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        int end = next;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') end++;
        String line = text.substring(next, end);
        if (end == text.length()) {
            next = end + 1;
        } else {
            next = end + (text.startsWith("\r\n", end) ? 2 : 1);
        }
        return line;
    }
}
