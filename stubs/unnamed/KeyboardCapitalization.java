// Stand-in for the renamed Compose KeyboardCapitalization names.
package unnamed;

public final class KeyboardCapitalization {
    public static String describe(int value) {
        switch (value) {
            case -1: return "Unspecified";
            case 0: return "None";
            case 1: return "Characters";
            case 2: return "Words";
            case 3: return "Sentences";
            default: return "Invalid";
        }
    }
}
