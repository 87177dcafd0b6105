/*
 * Serializes a JsonElement tree to bytes with no whitespace. Object members are written in the
 * order CollectionUtils.t0 yields with NodeComparator(11), strings are escaped and encoded as
 * UTF-8, and only integer numbers are accepted. writeJson recurses through objects and arrays and
 * hands keys and string values to writeString. Any Throwable, including IOException from stream
 * writes, is rethrown unchecked through sneakyRethrow. The static escape arrays are encoded as
 * ASCII once and shared by both methods.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public abstract class JcsWriter {
    public static final byte[] trueBytes;
    public static final byte[] falseBytes;
    public static final byte[] nullBytes;
    public static final byte[] quoteEscape;
    public static final byte[] backslashEscape;
    public static final byte[] backspaceEscape;
    public static final byte[] tabEscape;
    public static final byte[] newlineEscape;
    public static final byte[] formFeedEscape;
    public static final byte[] carriageReturnEscape;

    static {
        Charset charset = StandardCharsets.US_ASCII;
        // Calling getClass() on a reference throws NullPointerException if it is null, so each
        // such call serves as a null check.
        charset.getClass();
        byte[] trueBytesValue = "true".getBytes(charset);
        trueBytesValue.getClass();
        trueBytes = trueBytesValue;
        byte[] falseBytesValue = "false".getBytes(charset);
        falseBytesValue.getClass();
        falseBytes = falseBytesValue;
        byte[] nullBytesValue = "null".getBytes(charset);
        nullBytesValue.getClass();
        nullBytes = nullBytesValue;
        // Each escape is two ASCII bytes, a backslash followed by a character; quoteEscape, for
        // example, is a backslash and then a double quote.
        byte[] quoteBytes = "\\\"".getBytes(charset);
        quoteBytes.getClass();
        quoteEscape = quoteBytes;
        byte[] backslashBytes = "\\\\".getBytes(charset);
        backslashBytes.getClass();
        backslashEscape = backslashBytes;
        byte[] backspaceBytes = "\\b".getBytes(charset);
        backspaceBytes.getClass();
        backspaceEscape = backspaceBytes;
        byte[] tabBytes = "\\t".getBytes(charset);
        tabBytes.getClass();
        tabEscape = tabBytes;
        byte[] newlineBytes = "\\n".getBytes(charset);
        newlineBytes.getClass();
        newlineEscape = newlineBytes;
        byte[] formFeedBytes = "\\f".getBytes(charset);
        formFeedBytes.getClass();
        formFeedEscape = formFeedBytes;
        byte[] carriageReturnBytes = "\\r".getBytes(charset);
        carriageReturnBytes.getClass();
        carriageReturnEscape = carriageReturnBytes;
    }

    /**
     * Dispatches on the element's runtime type; anything other than an object, array, string,
     * number, boolean or JsonNull ends at ExceptionThrower.throwEmptyStateAlt.
     */
    public static void writeJson(JsonElement element, ByteArrayOutputStream stream) {
        try {
            boolean isObject = element instanceof ObjectValueNode;
            int index = 0;
            if (isObject) {
                // 123 and 125 are ASCII '{' and '}', 58 is ':' and 44 is ','.
                stream.write(123);
                for (Object item : CollectionUtils.t0((Iterable) ((ObjectValueNode) element).members.entrySet(), new NodeComparator(11))) {
                    int next = index + 1;
                    if (index < 0) {
                        ListFactory.T();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) item;
                    // A comma goes before every member except the first, so three members produce
                    // exactly two commas.
                    if (index > 0) {
                        stream.write(44);
                    }
                    writeString((String) entry.getKey(), stream);
                    stream.write(58);
                    writeJson((JsonElement) entry.getValue(), stream);
                    index = next;
                }
                stream.write(125);
                return;
            }
            if (element instanceof JsonArray) {
                // 91 and 93 are ASCII '[' and ']'; array items keep their list order, unlike
                // object members.
                stream.write(91);
                ArrayList items = ((JsonArray) element).items;
                int size = items.size();
                int itemIndex = 0;
                while (itemIndex < size) {
                    Object item = items.get(itemIndex);
                    itemIndex++;
                    int next = index + 1;
                    if (index < 0) {
                        ListFactory.T();
                        throw null;
                    }
                    JsonElement child = (JsonElement) item;
                    if (index > 0) {
                        stream.write(44);
                    }
                    writeJson(child, stream);
                    index = next;
                }
                stream.write(93);
                return;
            }
            if (element instanceof JsonString) {
                writeString(((JsonString) element).value, stream);
                return;
            }
            if (element instanceof JsonNumber) {
                String text = ((JsonNumber) element).value;
                // The text is refused unless both HeaderParser.L checks, against '.' and against
                // 'e', are false; StringUtils.J then converts it, and a null result is reported as
                // out of range.
                if (!HeaderParser.L(text, '.', false) && !HeaderParser.L(text, 'e', true)) {
                    Long number = StringUtils.J(text);
                    if (number != null) {
                        long longValue = number;
                        // Accepts -9007199254740991 through 9007199254740991 inclusive; values
                        // beyond either end are reported as exceeding the range.
                        if (-9007199254740991L <= longValue && longValue < 9007199254740992L) {
                            // Writes String.valueOf of the parsed long rather than the original
                            // text; for example, -42 becomes the ASCII bytes '-', '4', '2'.
                            String digits = String.valueOf(longValue);
                            Charset charset = StandardCharsets.US_ASCII;
                            charset.getClass();
                            byte[] bytes = digits.getBytes(charset);
                            bytes.getClass();
                            stream.write(bytes);
                            return;
                        }
                        // After each report the method returns without writing anything for this
                        // element.
                        ExceptionThrower.throwIllegalArgumentMessage("Manifest integer exceeds the JCS safe range");
                        return;
                    }
                    ExceptionThrower.throwIllegalArgumentMessage("Manifest integer is out of range");
                    return;
                }
                ExceptionThrower.throwIllegalArgumentMessage("Manifest JCS accepts only integers");
                return;
            }
            if (element instanceof JsonBoolean) {
                stream.write(((JsonBoolean) element).value ? JcsWriter.trueBytes : falseBytes);
                return;
            }
            if (ComparisonUtils.k(element, JsonNull.INSTANCE)) {
                stream.write(JcsWriter.nullBytes);
                return;
            }
            ExceptionThrower.throwEmptyStateAlt();
        } catch (Throwable thrown) {
            // The original Throwable propagates unwrapped, so callers catch the IOException or
            // reported error itself.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Writes a double quote (byte 34), then each char: named two-byte escapes for backspace, tab,
     * newline, form feed, carriage return, quote and backslash; a backslash-u escape for other
     * chars below space; and UTF-8 bytes for everything else.
     */
    public static void writeString(String text, ByteArrayOutputStream stream) throws IOException {
        stream.write(34);
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt != '\f') {
                if (charAt != '\r') {
                    if (charAt != '"') {
                        if (charAt != '\\') {
                            switch (charAt) {
                                case '\b':
                                    stream.write(backspaceEscape);
                                    break;
                                case '\t':
                                    stream.write(tabEscape);
                                    break;
                                case '\n':
                                    stream.write(newlineEscape);
                                    break;
                                default:
                                    if (charAt < ' ') {
                                        // Uses four lowercase hex digits, so char 0x1f becomes the
                                        // six ASCII bytes backslash, u, 0, 0, 1, f; DEL (0x7f) is
                                        // not escaped.
                                        String encoded = String.format("\\u%04x",
                                                Arrays.copyOf(new Object[]{Integer.valueOf(charAt)}, 1));
                                        Charset charset = StandardCharsets.US_ASCII;
                                        charset.getClass();
                                        byte[] bytes = encoded.getBytes(charset);
                                        bytes.getClass();
                                        stream.write(bytes);
                                        break;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        // Consumes the next char as the low half, and encoding
                                        // both halves together yields the code point's four UTF-8
                                        // bytes.
                                        index++;
                                        if (index < text.length() && Character.isLowSurrogate(text.charAt(index))) {
                                            char[] pair = {charAt, text.charAt(index)};
                                            String encoded = new String(pair);
                                            Charset charset = StandardCharsets.UTF_8;
                                            charset.getClass();
                                            byte[] bytes = encoded.getBytes(charset);
                                            bytes.getClass();
                                            stream.write(bytes);
                                            break;
                                        }
                                        // A high surrogate at the end of the text, or one followed
                                        // by anything other than a low surrogate, is rejected
                                        // here.
                                        ExceptionThrower.throwIllegalArgumentMessage("JCS string contains an unpaired surrogate");
                                        return;
                                    }
                                    // A low surrogate reaching this point had no high surrogate
                                    // before it.
                                    if (!Character.isLowSurrogate(charAt)) {
                                        // Any other single char is written as its UTF-8 bytes, so
                                        // 'é' becomes two bytes.
                                        String encoded = String.valueOf(charAt);
                                        Charset charset = StandardCharsets.UTF_8;
                                        charset.getClass();
                                        byte[] bytes = encoded.getBytes(charset);
                                        bytes.getClass();
                                        stream.write(bytes);
                                        break;
                                    }
                                    ExceptionThrower.throwIllegalArgumentMessage("JCS string contains an unpaired surrogate");
                                    return;
                            }
                        } else {
                            stream.write(backslashEscape);
                        }
                    } else {
                        stream.write(quoteEscape);
                    }
                } else {
                    stream.write(carriageReturnEscape);
                }
            } else {
                stream.write(JcsWriter.formFeedEscape);
            }
        }
        stream.write(34);
    }

    /**
     * The cast to T is erased at run time, so thrown leaves unchanged; the RuntimeException return
     * type only lets callers write throw sneakyRethrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
