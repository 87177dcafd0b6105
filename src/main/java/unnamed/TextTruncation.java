/*
 * Strips the common indentation from multi-line text. The input is split into lines, and the
 * smallest leading-space width among non-blank lines is cut from each kept line. A blank first
 * line and a blank last line are dropped. The kept lines are joined into a builder sized to the
 * input length. For example, "\n    a\n      b\n" has indents 4 and 6, so 4 characters are
 * removed, giving the lines "a" and "  b".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextTruncation extends IndexUtils {
  public static String truncateLines(String input) {
    LineIterator lineIterator = new LineIterator(input);
    List lines;
    // The split result is materialised as an empty list, a single-element list or an ArrayList,
    // depending on how many lines the iterator yields.
    if (!lineIterator.hasNext()) {
      lines = kotlin.collections.CollectionsKt.emptyList();
    } else {
      Object first = lineIterator.next();
      if (!lineIterator.hasNext()) {
        lines = ListHelpers.listOfSingle(first);
      } else {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(first);
        while (lineIterator.hasNext()) {
          arrayList.add(lineIterator.next());
        }
        lines = arrayList;
      }
    }
    ArrayList nonBlankLines = new ArrayList<>();
    Iterator it = lines.iterator();
    while (it.hasNext()) {
      Object line = it.next();
      if (!StringChecks.isBlank((String) line)) {
        nonBlankLines.add(line);
      }
    }
    // Leading whitespace width of every non-blank line
    ArrayList indents = new ArrayList<>(CollectionHelpers.sizeOrDefault(nonBlankLines));
    int size = nonBlankLines.size();
    for (int j = 0; j < size; j++) {
      String line = (String) nonBlankLines.get(j);
      int length = line.length();
      int indent = 0;
      while (true) {
        if (indent >= length) {
          // A line made entirely of leading-space characters counts its whole length as its
          // indent.
          indent = -1;
          break;
        }
        if (!Box.isLeadingSpace(line.charAt(indent))) {
          break;
        }
        indent++;
      }
      if (indent == -1) {
        indent = line.length();
      }
      indents.add(Integer.valueOf(indent));
    }
    Iterator indentIterator = indents.iterator();
    Comparable minIndent;
    // With no non-blank lines there is no minimum, and the common indent falls back to 0.
    if (!indentIterator.hasNext()) {
      minIndent = null;
    } else {
      minIndent = (Comparable) indentIterator.next();
      while (indentIterator.hasNext()) {
        Comparable candidate = (Comparable) indentIterator.next();
        if (minIndent.compareTo(candidate) > 0) {
          minIndent = candidate;
        }
      }
    }
    Integer minValue = (Integer) minIndent;
    int commonIndent;
    if (minValue != null) {
      commonIndent = minValue;
    } else {
      commonIndent = 0;
    }
    int capacity = input.length();
    lines.size();
    int lastIndex = lines.size() - 1;
    ArrayList trimmedLines = new ArrayList<>();
    int index = 0;
    for (Object o : lines) {
      int next = index + 1;
      // Guards the running index against int overflow before it is used.
      if (index < 0) {
        ListHelpers.throwIndexOverflow();
        throw null;
      }
      String line = (String) o;
      String trimmed;
      // Blank first and last lines are dropped, all others lose the common indent
      if (index != 0 && index != lastIndex || !StringChecks.isBlank(line)) {
        line.getClass();
        if (commonIndent < 0) {
          ExceptionThrower.rejectArgument(
              MessageBuilder.withNumber(commonIndent, "Requested character count ", " is less than zero."));
          return null;
        }
        int end = line.length();
        // Lines shorter than the common indent, such as whitespace-only middle lines, are cut to
        // the empty string instead of failing.
        if (commonIndent <= end) {
          end = commonIndent;
        }
        trimmed = line.substring(end);
      } else {
        trimmed = null;
      }
      if (trimmed != null) {
        trimmedLines.add(trimmed);
      }
      index = next;
    }
    StringBuilder sb = new StringBuilder(capacity);
    CollectionUtils.joinTo(trimmedLines, sb, null, 124);
    return sb.toString();
  }
}
