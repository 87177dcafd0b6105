/*
 * An immutable keyboard configuration built from a bit mask, where each of three options takes
 * either a default or an alternate value. Equality and hashing use all three fields. toString also
 * prints fixed placeholder text for options this class does not store.
 */
package unnamed;

public final class KeyboardOptions {
    public final int capitalization;
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;

    // Bits 1, 2 and 4 of the mask pick the alternate value of each option
    public KeyboardOptions(int mask) {
        Boolean autoCorrectDefault = Boolean.FALSE;
        // Mask 0 gives capitalization 1, autoCorrectEnabled FALSE and keyboardType 2. Mask 7 gives
        // -1, null and 0.
        int capitalization = (mask & 1) != 0 ? -1 : 1;
        Boolean autoCorrectEnabled = (mask & 2) != 0 ? null : autoCorrectDefault;
        int keyboardType = (mask & 4) != 0 ? 0 : 2;
        this.capitalization = capitalization;
        this.autoCorrectEnabled = autoCorrectEnabled;
        this.keyboardType = keyboardType;
    }

    @Override
    public final String toString() {
        return "KeyboardOptions(capitalization=" + KeyboardCapitalization.describe(this.capitalization) + ", autoCorrectEnabled=" + this.autoCorrectEnabled + ", keyboardType=" + KeyboardTypes.describe(this.keyboardType)
                + ", imeAction=Unspecified, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeyboardOptions)) {
            return false;
        } else {
            KeyboardOptions that = (KeyboardOptions) other;
            if (this.capitalization != that.capitalization) {
                return false;
            } else if (!Equality.areEqual(this.autoCorrectEnabled, that.autoCorrectEnabled)) {
                return false;
            } else {
                return this.keyboardType == that.keyboardType;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.capitalization) * 31;
        Boolean autoCorrect = this.autoCorrectEnabled;
        // Capitalization and autoCorrectEnabled are combined here with factor 31, and a null
        // autoCorrectEnabled adds 0.
        int combined = (hash + (autoCorrect != null ? autoCorrect.hashCode() : 0)) * 31;
        return CodeHelpers.hashStep(-1, CodeHelpers.hashStep(this.keyboardType, combined, 31), 29791);
    }
}
