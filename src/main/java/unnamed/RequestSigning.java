/*
 * Validates request parts and builds from them a newline-joined byte form. canonicalTarget turns a
 * raw path and query into a canonical target: each query pair is split on '&' and '=',
 * percent-decoded, checked for a unique, non-empty name, re-encoded with uppercase hex and sorted
 * with a NodeComparator. buildRequestBytes hashes the body with SHA-256 into a base64url token
 * through digestToken and checks method, target, timestamp, nonce and digest. It then joins REQ
 * and those five fields with '\n'. Temporary byte arrays holding digests and encodings are
 * zero-filled once used.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public abstract class RequestSigning {
   public static final c31 METHOD_PATTERN;
   public static final c31 NON_NEGATIVE_INT_PATTERN;
   public static final c31 TOKEN_PATTERN;
   /**
    * Uppercase digits, so percentEncode writes forms like %2F, never %2f. The index is always a
    * 4-bit value from 0 to 15.
    */
   public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

   static {
      METHOD_PATTERN = new c31("^[A-Z]+$");
      // Rejects leading zeros and signs: '0' and '42' match, while '007', '-1' and '' do not.
      NON_NEGATIVE_INT_PATTERN = new c31("^(0|[1-9][0-9]*)$");
      // 43 characters is the unpadded base64url length of 32 bytes (32 × 4 / 3 rounded up), which
      // matches the 32-byte check in validateRequest.
      TOKEN_PATTERN = new c31("^[A-Za-z0-9_-]{43}$");
   }

   /**
    * Returns 0 to 15 for one hex digit of either case. ':' and 'g'/'G' are the characters just
    * after '9' and 'f'/'F', so the ranges include 9, f and F. Example: 'c' gives 99 - 97 + 10 =
    * 12.
    */
   public static int hexValue(char digit) {
      if ('0' <= digit && digit < ':') {
         return digit - 48;
      } else if ('a' <= digit && digit < 'g') {
         return digit - 97 + 10;
      } else {
         if ('A' <= digit && digit < 'G') {
            return digit - 65 + 10;
         } else {
            ExceptionThrower.throwIllegalArgumentMessage("Malformed percent encoding");
            return 0;
         }
      }
   }

   public static byte[] buildRequestBytes(String method, String canonicalTarget, long timestampMillis, String nonce, byte[] body) {
      String bodyDigest = digestToken(body);
      // The method is upper-cased with Locale.ROOT so locale rules cannot alter letters before the
      // A–Z check: 'post' becomes 'POST', and 'get1' fails the pattern.
      Locale locale = Locale.ROOT;
      locale.getClass();
      String normalizedMethod = method.toUpperCase(locale);
      normalizedMethod.getClass();
      if (METHOD_PATTERN.a(normalizedMethod)) {
         validateRequest(canonicalTarget, timestampMillis, nonce, bodyDigest);
         // Example: method GET, target /a, timestamp 5, nonce n and digest d give the six lines
         // REQ, GET, /a, 5, n, d, which Checks.b turns into the returned bytes.
         String joined = im.l0(ListFactory.E(new String[]{"REQ", normalizedMethod, canonicalTarget, String.valueOf(timestampMillis), nonce, bodyDigest}), "\n", null, null, null, 62);
         return Checks.b(joined);
      } else {
         ExceptionThrower.throwIllegalArgumentMessage("Invalid HTTP method");
         return null;
      }
   }

   public static String canonicalTarget(String rawPath, String rawQuery) {
      // The path must pass HeaderParser.V (reported as not starting with /), be at most 2048
      // characters, and contain no '?', '#', space, control character or DEL. An empty or null
      // query returns the path unchanged.
      if (HeaderParser.V(rawPath)) {
         if (rawPath.length() <= 2048) {
            for (int i = 0; i < rawPath.length(); ++i) {
               char ch = rawPath.charAt(i);
               if (ch == '?' || ch == '#' || ch == ' ' || ch < ' ' || ch == '\u007f') {
                  ExceptionThrower.throwIllegalArgumentMessage("Invalid raw path");
                  return null;
               }
            }

            if (rawQuery != null && rawQuery.length() != 0) {
               // A literal '+' or '#' anywhere rejects the whole query. percentDecode also rejects
               // '+', so a space must arrive as %20.
               if (rawQuery.length() <= 2048 && !HeaderParser.L(rawQuery, '+', false) && !HeaderParser.L(rawQuery, '#', false)) {
                  ArrayList pairs = new ArrayList();
                  Set names = new LinkedHashSet();
                  ArrayList parts = new ArrayList();
                  int length = rawQuery.length();
                  int start = 0;

                  // Splits on each '&' and keeps empty pieces. Example: 'a=1&&b' gives 'a=1', ''
                  // and 'b', and the empty piece then fails the empty-name check.
                  for (int i = 0; i < length; ++i) {
                     if (rawQuery.charAt(i) == '&') {
                        parts.add(rawQuery.substring(start, i));
                        start = i + 1;
                     }
                  }

                  parts.add(rawQuery.substring(start));
                  Iterator partIterator = parts.iterator();

                  while (partIterator.hasNext()) {
                     String part = (String)partIterator.next();
                     int separator = HeaderParser.P(part, '=', 0, false, 6);
                     String name;
                     // A part without '=' is a name with an empty value, so 'flag' yields name
                     // flag and value ''. Only the first '=' splits, so 'a=b=c' gives value 'b=c'.
                     if (separator < 0) {
                        name = part;
                     } else {
                        name = part.substring(0, separator);
                     }

                     String rawValue;
                     if (separator < 0) {
                        rawValue = "";
                     } else {
                        rawValue = part.substring(separator + 1);
                     }

                     if (name.length() <= 0) {
                        ExceptionThrower.throwIllegalArgumentMessage("Query name must not be empty");
                        return null;
                     }

                     String decodedName = percentDecode(name);
                     // Uniqueness is checked on decoded names, so 'a' and '%61' in one query count
                     // as duplicates. A name such as '%' fails earlier as malformed encoding.
                     if (decodedName.length() <= 0 || !names.add(decodedName)) {
                        ExceptionThrower.throwIllegalArgumentMessage("Duplicate or empty decoded query name");
                        return null;
                     }

                     String decodedValue = percentDecode(rawValue);
                     // Decoding and then re-encoding normalises equivalent spellings: '%7e'
                     // decodes to '~' and is written back as '~', and 'é' becomes %C3%A9.
                     String encodedName = percentEncode(decodedName);
                     String encodedValue = percentEncode(decodedValue);
                     pairs.add(new JsonField(encodedName, encodedValue));
                  }

                  NodeComparator comparator = new NodeComparator(10);
                  kotlin.collections.CollectionsKt.sortWith(pairs, new ChainedComparator(comparator, 0));
                  // The path and the joined pairs are combined with '?'. The length is checked
                  // again because re-encoding can lengthen the query: one 'é' grows to six
                  // characters.
                  String target = u2.k(rawPath, "?", im.l0(pairs, "&", null, null, new j1(22), 30));
                  if (target.length() <= 2048) {
                     return target;
                  } else {
                     ExceptionThrower.throwIllegalArgumentMessage("Canonical target is too long");
                     return null;
                  }
               } else {
                  ExceptionThrower.throwIllegalArgumentMessage("Invalid raw query");
                  return null;
               }
            } else {
               return rawPath;
            }
         } else {
            ExceptionThrower.throwIllegalArgumentMessage("Raw path is too long");
            return null;
         }
      } else {
         ExceptionThrower.throwIllegalArgumentMessage("Raw path must start with /");
         return null;
      }
   }

   public static String digestToken(byte[] input) {
      byte[] digest;
      try {
         // NoSuchAlgorithmException is rethrown unchecked, though every Java platform is required
         // to provide SHA-256.
         digest = MessageDigest.getInstance("SHA-256").digest(input);
      } catch (NoSuchAlgorithmException e) {
         throw sneakyThrow(e);
      }

      digest.getClass();
      try {
         return Base64Url.encodeBase64Url(digest);
      } finally {
         Arrays.fill(digest, 0, digest.length, (byte)0);
      }
   }

   public static String percentDecode(String value) {
      // The input is decoded into raw bytes first and only then into text with Checks.l, so a
      // multi-byte sequence written as separate escapes, like %C3%A9, is combined before
      // conversion.
      ByteArrayOutputStream stream = new ByteArrayOutputStream(value.length());
      int position = 0;

      while (position < value.length()) {
         char ch = value.charAt(position);
         if (ch == '%') {
            int lowIndex = position + 2;
            // An escape needs two characters after '%'. Example: in 'a%4' the '%' is at 1,
            // lowIndex 3 is not below length 3, so the value is rejected.
            if (lowIndex >= value.length()) {
               ExceptionThrower.throwIllegalArgumentMessage("Malformed percent encoding");
               return null;
            }

            int high = hexValue(value.charAt(position + 1));
            // Example: '%4A' gives high 4 and low 10, so the byte written is 4 << 4 | 10 = 0x4A.
            stream.write(hexValue(value.charAt(lowIndex)) | high << 4);
            position += 3;
         } else {
            if (ch == '+') {
               ExceptionThrower.throwIllegalArgumentMessage("Plus query encoding is forbidden");
               return null;
            }

            // A lone or reversed surrogate is rejected. A valid pair is read as one code point,
            // written as its UTF-8 bytes, and advances position by 2.
            if (Character.isSurrogate(ch)) {
               if (!Character.isHighSurrogate(ch) || position + 1 >= value.length() || !Character.isLowSurrogate(value.charAt(position + 1))) {
                  ExceptionThrower.throwIllegalArgumentMessage("Malformed Unicode query value");
                  return null;
               }
            }

            int codePoint = value.codePointAt(position);
            char[] chars = Character.toChars(codePoint);
            chars.getClass();
            String text = new String(chars);
            Charset charset = StandardCharsets.UTF_8;
            charset.getClass();
            byte[] bytes = text.getBytes(charset);
            bytes.getClass();
            try {
               stream.write(bytes);
            } catch (IOException e) {
               throw sneakyThrow(e);
            }

            Arrays.fill(bytes, 0, bytes.length, (byte)0);
            position += Character.charCount(codePoint);
         }
      }

      byte[] decoded = stream.toByteArray();
      decoded.getClass();
      try {
         return Checks.l(decoded);
      } finally {
         Arrays.fill(decoded, 0, decoded.length, (byte)0);
      }
   }

   public static String percentEncode(String value) {
      Charset charset = StandardCharsets.UTF_8;
      charset.getClass();
      byte[] bytes = value.getBytes(charset);
      bytes.getClass();

      try {
         StringBuilder builder = new StringBuilder(bytes.length);

         for (byte b : bytes) {
            int unsigned = b & 255;
            // Only the unreserved bytes A–Z, a–z, 0–9, '-', '.', '_' and '~' pass through, and
            // every other byte becomes %XX. Example: space (32) becomes %20, and each byte of a
            // multi-byte UTF-8 character is escaped separately.
            if ((65 > unsigned || unsigned >= 91) && (97 > unsigned || unsigned >= 123) && (48 > unsigned || unsigned >= 58) && unsigned != 45 && unsigned != 46 && unsigned != 95 && unsigned != 126) {
               builder.append('%');
               builder.append(HEX_DIGITS[unsigned >>> 4]);
               builder.append(HEX_DIGITS[b & 15]);
            } else {
               builder.append((char)unsigned);
            }
         }

         return builder.toString();
      } finally {
         Arrays.fill(bytes, 0, bytes.length, (byte)0);
      }
   }

   public static void validateNonce(String nonce) {
      nonce.getClass();
      int length = nonce.length();
      // The nonce must be 22 to 86 characters. 22 base64url characters carry 132 bits, just enough
      // for the 16-byte minimum checked after decoding.
      if (22 <= length && length < 87) {
         byte[] decoded = Base64Url.decodeBase64Url(nonce, false);

         try {
            if (decoded.length < 16) {
               throw new IllegalArgumentException("Nonce must contain at least 128 random bits");
            }
         } finally {
            Arrays.fill(decoded, 0, decoded.length, (byte)0);
         }
      } else {
         ExceptionThrower.throwIllegalArgumentMessage("Nonce length is invalid");
      }
   }

   public static void validateRequest(String canonicalTarget, long timestampMillis, String nonce, String bodyDigest) {
      // Checks run in the order timestamp, target, nonce, digest, and each failure stops at the
      // first error message.
      if (timestampMillis >= 0L) {
         // Unlike canonicalTarget's raw path, the target may contain '?', because it carries the
         // canonical query.
         if (HeaderParser.V(canonicalTarget) && canonicalTarget.length() <= 2048) {
            for (int i = 0; i < canonicalTarget.length(); ++i) {
               char ch = canonicalTarget.charAt(i);
               if (ch == '#' || ch == ' ' || ch < ' ' || ch == '\u007f') {
                  ExceptionThrower.throwIllegalArgumentMessage("Invalid canonical target");
                  return;
               }
            }

            validateNonce(nonce);
            if (TOKEN_PATTERN.a(bodyDigest)) {
               // Besides the 43-character shape, the decoded digest must be exactly 32 bytes, the
               // SHA-256 output size.
               byte[] digest = Base64Url.decodeBase64Url(bodyDigest, false);

               try {
                  if (digest.length != 32) {
                     throw new IllegalArgumentException("Body digest must be SHA-256");
                  }
               } finally {
                  Arrays.fill(digest, 0, digest.length, (byte)0);
               }
            } else {
               ExceptionThrower.throwIllegalArgumentMessage("Invalid body digest");
            }
         } else {
            ExceptionThrower.throwIllegalArgumentMessage("Invalid canonical target");
         }
      } else {
         ExceptionThrower.throwIllegalArgumentMessage("Negative timestamp");
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /** The method pattern under the name the response verifier reads it by. */
   public static final c31 PATTERN = METHOD_PATTERN;
}
