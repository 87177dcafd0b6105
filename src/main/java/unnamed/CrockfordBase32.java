package unnamed;

/** The licence code's form: 16 Crockford base32 characters. */
public final class CrockfordBase32 {
    public static final String ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";
    public static final int LENGTH = 16;

    /**
     * Normalises typed text: upper case, I and L read as 1, O as 0, anything outside the alphabet
     * (spaces, dashes) dropped, at most 16 characters. Normalising twice changes nothing.
     */
    public static String encode(String input) {
        StringBuilder out = new StringBuilder(LENGTH);
        for (int i = 0; i < input.length() && out.length() < LENGTH; i++) {
            char c = Character.toUpperCase(input.charAt(i));
            if (c == 'I' || c == 'L') {
                c = '1';
            } else if (c == 'O') {
                c = '0';
            }
            if (ALPHABET.indexOf(c) >= 0) {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static boolean isValid(String code) {
        return code.length() == LENGTH && encode(code).equals(code);
    }
}
