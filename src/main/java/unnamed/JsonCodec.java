/*
 * Serializes a tree of JSON elements to bytes and parses size-limited byte input back into an
 * object node. writeValue walks the tree recursively, writing punctuation as single ASCII bytes
 * and handing keys and string values to writeString, which applies JSON escapes. The shared byte
 * arrays hold the literal words and two-character escape sequences those two methods emit.
 * parseJson checks the byte count, decodes, reads one object and requires the whole text to be
 * consumed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public abstract class JsonCodec {
   /** The Base64 codec the renewal reads before encoding its chain (GattOperationContinuation). */
   public static final Base64Codec CODEC = new Base64Codec();

   /**
    * Describes a JSON number: optional minus, an integer part that is 0 or has no leading zero, an
    * optional fraction and an optional signed exponent; writeValue checks number text against it
    * before writing.
    */
   public static final RegexFilter numberPattern = new RegexFilter("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
   public static final byte[] trueBytes = Checks.toBytes("true");
   public static final byte[] falseBytes = Checks.toBytes("false");
   public static final byte[] nullBytes = Checks.toBytes("null");
   public static final byte[] quoteBytes = Checks.toBytes("\\\"");
   public static final byte[] backslashBytes = Checks.toBytes("\\\\");
   public static final byte[] backspaceBytes = Checks.toBytes("\\b");
   public static final byte[] formFeedBytes = Checks.toBytes("\\f");
   public static final byte[] newlineBytes = Checks.toBytes("\\n");
   public static final byte[] carriageReturnBytes = Checks.toBytes("\\r");
   public static final byte[] tabBytes = Checks.toBytes("\\t");

   /**
    * A fresh in-memory stream per call, so the returned array holds exactly one encoded value.
    */
   public static byte[] encodeToBytes(ObjectValueNode node) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      writeValue(node, stream);
      return stream.toByteArray();
   }

   /**
    * The decimal form of a long has the shape numberPattern describes, e.g. -42 becomes the text
    * -42, so nodes built here pass number validation on write.
    */
   public static JsonNumber numberNode(long value) {
      return new JsonNumber(String.valueOf(value));
   }

   public static ObjectValueNode objectNode(JsonField... fields) {
      return new ObjectValueNode(CollectionsKt.mapOf(Arrays.copyOf(fields, fields.length)));
   }

   /**
    * The limit applies to the raw byte length before decoding, so a 2,000-byte input with maxSize
    * 1,000 is rejected unparsed. Whitespace is skipped on both sides of the single object, and any
    * other leftover text, as in {} x, leaves the position short of the text length and is
    * rejected.
    */
   public static ObjectValueNode parseJson(int maxSize, byte[] bytes) {
      if (bytes.length > maxSize) {
         ExceptionThrower.throwIllegalArgumentMessage("JSON exceeds size limit");
         return null;
      } else {
         String text = Checks.decodeBytes(bytes);
         JsonParser parser = new JsonParser(text);
         parser.skipWhitespace();
         ObjectValueNode node = parser.readObject();
         parser.skipWhitespace();
         if (parser.position != text.length()) {
            ExceptionThrower.throwIllegalArgumentMessage("Trailing JSON content");
            return null;
         } else {
            return node;
         }
      }
   }

   public static ObjectValueNode objectOf(JsonField[] fields) {
      return objectNode(fields);
   }

   public static JsonString stringNode(String value) {
      return new JsonString(value);
   }

   /**
    * Objects and arrays write their opening byte, then each child with a comma only before the
    * second and later ones, then the closing byte; an object mapping a to the number 1 and b to an
    * array of true and null comes out as {"a":1,"b":[true,null]}. Any element of another type
    * falls through to throwEmptyStateAlt.
    */
   public static void writeValue(JsonElement element, ByteArrayOutputStream stream) {
      try {
         int index = 0;
         if (element instanceof ObjectValueNode) {
            stream.write(123);
            for (Object item : ((ObjectValueNode)element).fields.entrySet()) {
               int nextIndex = index + 1;
               // index only turns negative after the int counter wraps, which is the case this
               // check reports.
               if (index < 0) {
                  ListFactory.throwIndexOverflow();
               }

               Map.Entry entry = (Map.Entry)item;
               String key = (String)entry.getKey();
               JsonElement value = (JsonElement)entry.getValue();
               if (index > 0) {
                  stream.write(44);
               }

               writeString(key, stream);
               stream.write(58);
               writeValue(value, stream);
               index = nextIndex;
            }

            stream.write(125);
            return;
         }

         if (element instanceof JsonArray) {
            stream.write(91);
            ArrayList items = ((JsonArray)element).items;
            int size = items.size();
            int position = 0;
            while (position < size) {
               Object item = items.get(position);
               position++;
               int nextIndex = index + 1;
               if (index < 0) {
                  ListFactory.throwIndexOverflow();
               }

               JsonElement child = (JsonElement)item;
               if (index > 0) {
                  stream.write(44);
               }

               writeValue(child, stream);
               index = nextIndex;
            }

            stream.write(93);
            return;
         }

         if (element instanceof JsonString) {
            writeString(((JsonString)element).value, stream);
            return;
         }

         if (element instanceof JsonNumber) {
            String number = ((JsonNumber)element).value;
            // Number text is written, as US-ASCII bytes, only if it matches numberPattern;
            // anything else is reported as an invalid number instead.
            if (numberPattern.matches(number)) {
               Charset charset = StandardCharsets.US_ASCII;
               stream.write(number.getBytes(charset));
               return;
            }

            ExceptionThrower.throwIllegalArgumentMessage("Invalid JSON number");
            return;
         }

         if (element instanceof JsonBoolean) {
            stream.write(((JsonBoolean)element).value ? trueBytes : falseBytes);
            return;
         }

         if (ComparisonUtils.areEqual(element, JsonNull.INSTANCE)) {
            stream.write(nullBytes);
            return;
         }

         ExceptionThrower.throwEmptyStateAlt();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void writeString(String text, ByteArrayOutputStream stream) throws IOException {
      stream.write(34);

      for (int index = 0; index < text.length(); ++index) {
         char current = text.charAt(index);
         if (current == '"') {
            stream.write(quoteBytes);
         } else if (current == '\\') {
            stream.write(backslashBytes);
         } else if (current != '\b') {
            if (current == '\f') {
               stream.write(formFeedBytes);
            } else if (current != '\n') {
               if (current == '\r') {
                  stream.write(carriageReturnBytes);
               } else if (current != '\t') {
                  if (current < ' ') {
                     stream.write(Checks.toBytes(String.format("\\u%04X",
                           Arrays.copyOf(new Object[]{Integer.valueOf(current)}, 1))));
                  } else {
                     String chunk = String.valueOf(current);
                     // Keeps a surrogate pair together so it encodes as one code point.
                     if (Character.isHighSurrogate(current) && index + 1 < text.length()
                           && Character.isLowSurrogate(text.charAt(index + 1))) {
                        chunk = text.substring(index, index + 2);
                        ++index;
                     }

                     Charset charset = StandardCharsets.UTF_8;
                     stream.write(chunk.getBytes(charset));
                  }
               } else {
                  stream.write(tabBytes);
               }
            } else {
               stream.write(newlineBytes);
            }
         } else {
            stream.write(backspaceBytes);
         }
      }

      stream.write(34);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
