package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;

public final class JsonParser implements Applier, PositionTracker {
    private static final int MAX_DEPTH = 16;
    private static final int MAX_STRING_LENGTH = 1048576;
    private static final int MAX_ARRAY_MEMBERS = 4096;
    public int depth;
    public int position;
    public final Object content;

    public final boolean consumeChar(char ch) {
        String source = (String) this.content;
        if (this.position < source.length() && source.charAt(this.position) == ch) {
            ++this.position;
            return true;
        }

        return false;
    }

    @Override
    public final void f() {
        ((Applier) this.content).f();
    }

    @Override
    public final void d(Object node) {
        ++this.depth;
        ((Applier) this.content).d(node);
    }

    public final void expectChar(char ch) {
        if (this.consumeChar(ch)) {
            return;
        }

        ExceptionThrower.throwIllegalArgumentMessage("Expected JSON delimiter");
    }

    @Override
    public final void c(int index, Object node) {
        ((Applier) this.content).c(index + (this.depth == 0 ? this.position : 0), node);
    }

    @Override
    public final void g(int index, Object node) {
        ((Applier) this.content).g(index + (this.depth == 0 ? this.position : 0), node);
    }

    @Override
    public final void h(int from, int to, int count) {
        // The offset only applies at the top nesting level.
        int offset;
        if (this.depth == 0) {
            offset = this.position;
        } else {
            offset = 0;
        }
        ((Applier) this.content).h(from + offset, to + offset, count);
    }

    @Override
    public final Object i() {
        return ((Applier) this.content).i();
    }

    @Override
    public final void j(int index, int count) {
        ((Applier) this.content).j(index + (this.depth == 0 ? this.position : 0), count);
    }

    @Override
    public final void o(Callback4 block, Object value) {
        ((Applier) this.content).o(block, value);
    }

    public final char readUnicodeEscape() {
        int end = this.position + 4;
        String source = (String) this.content;
        if (end <= source.length()) {
            int value = 0;

            for (int j = 0; j < 4; ++j) {
                int shifted = value << 4;
                c31 numberPattern = JsonPatterns.NUMBER;
                int digit = source.charAt(this.position++);
                if ('0' <= digit && digit < ':') {
                    digit -= '0';
                } else if ('a' <= digit && digit < 'g') {
                    digit -= 'W';
                } else {
                    if (!('A' <= digit && digit < 'G')) {
                        ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON unicode escape");
                        return '\u0000';
                    }

                    digit -= '7';
                }
                value = shifted | digit;
            }

            return (char)value;
        } else {
            ExceptionThrower.throwIllegalArgumentMessage("Incomplete JSON unicode escape");
            return '\u0000';
        }
    }

    @Override
    public Node2 nodeAt(long time, Node2 originalNode, Node2 parent, Node2 effectiveNode) {
        return ((ApplierNodes) this.content).nodeAt(time, originalNode, parent, effectiveNode);
    }

    @Override
    public Node2 nodeDeltaAt(long time, Node2 originalNode, Node2 parent, Node2 effectiveNode) {
        return ((ApplierNodes) this.content).nodeDeltaAt(time, originalNode, parent, effectiveNode);
    }

    public final void readLiteral(Object value, String literal) {
        String source = (String) this.content;
        if (source.regionMatches(this.position, literal, 0, literal.length())) {
            this.position += literal.length();
        } else {
            ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON literal");
        }
    }

    @Override
    public void t() {
        if (this.depth <= 0) {
            vp.a("OffsetApplier up called with no corresponding down");
        }

        --this.depth;
        ((Applier) this.content).t();
    }

    public final ObjectValueNode readObject() {
        if (++this.depth <= MAX_DEPTH) {
            try {
                LinkedHashMap members;
                this.expectChar('{');
                this.skipWhitespace();
                members = new LinkedHashMap();
                if (!this.consumeChar('}')) {
                    while (true) {
                        this.skipWhitespace();
                        String source = (String) this.content;
                        int index = this.position;
                        Character ch;
                        if (index >= 0 && index < source.length()) {
                            ch = source.charAt(index);
                        } else {
                            ch = null;
                        }
                        if (ch == null || ch != '"') {
                            throw new IllegalArgumentException("JSON object key must be a string");
                        }
                        String key = this.readString();
                        if (members.containsKey(key)) {
                            throw new IllegalArgumentException("Duplicate JSON member");
                        }

                        this.skipWhitespace();
                        this.expectChar(':');
                        members.put(key, this.readValue());
                        this.skipWhitespace();
                        if (this.consumeChar('}')) {
                            break;
                        }

                        this.expectChar(',');
                    }
                }

                return new ObjectValueNode(members);
            } finally {
                --this.depth;
            }
        }

        ExceptionThrower.throwIllegalArgumentMessage("JSON nesting exceeds limit");
        return null;
    }

    public final String readString() {
        String source = (String) this.content;
        this.expectChar('"');
        StringBuilder builder = new StringBuilder();

        while(true) {
            String replacement;
            if (this.position < source.length()) {
                char ch = source.charAt(this.position++);
                if (ch == '"') {
                    return builder.toString();
                }

                if (ch != '\\') {
                    if (ch < ' ') {
                        ExceptionThrower.throwIllegalArgumentMessage("Control character in JSON string");
                        return null;
                    }

                    if (Character.isHighSurrogate(ch)) {
                        if (this.position >= source.length() || !Character.isLowSurrogate(source.charAt(this.position))) {
                            ExceptionThrower.throwIllegalArgumentMessage("Unpaired JSON surrogate");
                            return null;
                        }

                        builder.append(ch);
                        builder.append(source.charAt(this.position++));
                    } else {
                        if (Character.isLowSurrogate(ch)) {
                            ExceptionThrower.throwIllegalArgumentMessage("Unpaired JSON surrogate");
                            return null;
                        }

                        builder.append(ch);
                    }
                } else {
                    if (this.position >= source.length()) {
                        ExceptionThrower.throwIllegalArgumentMessage("Unterminated JSON escape");
                        return null;
                    }

                    escape: {
                        char escaped = source.charAt(this.position++);
                        if (escaped != '"' && escaped != '/' && escaped != '\\') {
                            if (escaped != 'b') {
                                if (escaped != 'f') {
                                    if (escaped != 'n') {
                                        if (escaped != 'r') {
                                            if (escaped != 't') {
                                                if (escaped != 'u') {
                                                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON escape");
                                                    return null;
                                                }

                                                char high = this.readUnicodeEscape();
                                                if (!Character.isHighSurrogate(high)) {
                                                    if (Character.isLowSurrogate(high)) {
                                                        ExceptionThrower.throwIllegalArgumentMessage("Unpaired JSON surrogate");
                                                        return null;
                                                    }

                                                    replacement = String.valueOf(high);
                                                    break escape;
                                                }

                                                if (this.position + 2 > source.length() || source.charAt(this.position) != '\\' || source.charAt(this.position + 1) != 'u') {
                                                    ExceptionThrower.throwIllegalArgumentMessage("Unpaired JSON surrogate");
                                                    return null;
                                                }

                                                this.position += 2;
                                                char low = this.readUnicodeEscape();
                                                if (!Character.isLowSurrogate(low)) {
                                                    ExceptionThrower.throwIllegalArgumentMessage("Unpaired JSON surrogate");
                                                    return null;
                                                }

                                                char[] pair = new char[]{high, low};
                                                replacement = new String(pair);
                                                break escape;
                                            }

                                            replacement = "\t";
                                            break escape;
                                        }

                                        replacement = "\r";
                                        break escape;
                                    }

                                    replacement = "\n";
                                    break escape;
                                }

                                replacement = "\f";
                                break escape;
                            }

                            replacement = "\b";
                            break escape;
                        }

                        replacement = String.valueOf(escaped);
                    }

                    builder.append(replacement);
                }
            } else {
                ExceptionThrower.throwIllegalArgumentMessage("Unterminated JSON string");
                return null;
            }

            if (builder.length() > MAX_STRING_LENGTH) {
                ExceptionThrower.throwIllegalArgumentMessage("JSON string exceeds size limit");
                return null;
            }
        }
    }

    public final JsonElement readValue() {
        this.skipWhitespace();
        String source = (String) this.content;
        if (this.position < source.length()) {
            char ch = source.charAt(this.position);
            if (ch == '{') {
                return this.readObject();
            }

            if (ch == '[') {
                if (++this.depth <= MAX_DEPTH) {
                    try {
                        this.expectChar('[');
                        this.skipWhitespace();
                        ArrayList members = new ArrayList();

                        if (!this.consumeChar(']')) {
                            while (members.size() < MAX_ARRAY_MEMBERS) {
                                members.add(this.readValue());
                                this.skipWhitespace();
                                if (this.consumeChar(']')) {
                                    return new JsonArray(members);
                                }

                                this.expectChar(',');
                            }

                            throw new IllegalArgumentException("Too many JSON array members");
                        }

                        return new JsonArray(members);
                    } finally {
                        --this.depth;
                    }
                }

                ExceptionThrower.throwIllegalArgumentMessage("JSON nesting exceeds limit");
                return null;
            }

            if (ch == '"') {
                return new JsonString(this.readString());
            }

            if (ch == 't') {
                JsonBoolean value = new JsonBoolean(true);
                this.readLiteral(value, "true");
                return value;
            }

            if (ch == 'f') {
                JsonBoolean value = new JsonBoolean(false);
                this.readLiteral(value, "false");
                return value;
            }

            if (ch == 'n') {
                JsonNull value = JsonNull.INSTANCE;
                this.readLiteral(value, "null");
                return value;
            }

            if (ch != '-' && ('0' > ch || ch >= ':')) {
                ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON value");
                return null;
            }

            int numberStart = this.position;
            if (this.consumeChar('-') && this.position >= source.length()) {
                ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON number");
                return null;
            }

            boolean hasLeadingZero = this.consumeChar('0');
            int posAfterEventualFirstDigit = this.position;
            if (!hasLeadingZero) {
                if (posAfterEventualFirstDigit >= source.length()) {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON number");
                    return null;
                }

                ch = source.charAt(this.position);
                if ('1' > ch || ch >= ':') {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON number");
                    return null;
                }

                while(this.position < source.length()) {
                    ch = source.charAt(this.position);
                    if ('0' > ch || ch >= ':') {
                        break;
                    }

                    ++this.position;
                }
            } else if (posAfterEventualFirstDigit < source.length()) {
                char next = source.charAt(this.position);
                if ('0' <= next && next < ':') {
                    ExceptionThrower.throwIllegalArgumentMessage("Leading zero in JSON number");
                    return null;
                }
            }

            if (this.consumeChar('.')) {
                if (this.position >= source.length()) {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON fraction");
                    return null;
                }

                ch = source.charAt(this.position);
                if ('0' > ch || ch >= ':') {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON fraction");
                    return null;
                }

                while(this.position < source.length()) {
                    ch = source.charAt(this.position);
                    if ('0' > ch || ch >= ':') {
                        break;
                    }

                    ++this.position;
                }
            }

            if (this.position < source.length() && ArraysKt.contains(new char[]{'e', 'E'}, source.charAt(this.position))) {
                if (++this.position < source.length() && ArraysKt.contains(new char[]{'+', '-'}, source.charAt(this.position))) {
                    ++this.position;
                }

                if (this.position >= source.length()) {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON exponent");
                    return null;
                }

                ch = source.charAt(this.position);
                if ('0' > ch || ch >= ':') {
                    ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON exponent");
                    return null;
                }

                while(this.position < source.length()) {
                    ch = source.charAt(this.position);
                    if ('0' > ch || ch >= ':') {
                        break;
                    }

                    ++this.position;
                }
            }

            String number = source.substring(numberStart, this.position);
            if (JsonPatterns.NUMBER.a(number)) {
                return new JsonNumber(number);
            }

            ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON number");
            return null;
        }

        ExceptionThrower.throwIllegalArgumentMessage("Unexpected end of JSON");
        return null;
    }

    public final void skipWhitespace() {
        String source = (String) this.content;

        while(this.position < source.length() && ArraysKt.contains(new char[]{' ', '\t', '\n', '\r'}, source.charAt(this.position))) {
            ++this.position;
        }

    }

    @Override
    public final int getDepth(){return depth;}
    @Override
    public final int getPosition(){return position;}

    public JsonParser(Applier applier,int position) {
        content = applier;
        this.position = position;
    }

    public JsonParser(String input) {
        content = input;
    }

    public JsonParser(int position, int depth, Scope scope) {
        this.position = position;
        this.depth = depth;

        this.content = new ApplierNodes(new DelayedEasing(position, depth, scope));
    }
}
