// Stand-in: the JSON, key and composition helpers of pending/unnamed/MiscUtils.kt (same logic), while MiscUtils.kt waits for its Compose roles; delete it when MiscUtils.kt compiles.
package unnamed;

import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Set;

public abstract class MiscUtils {
    public static void requireOnlyKeys(ObjectValueNode node, Set expectedKeys) {
        if (!node.members.keySet().equals(expectedKeys)) {
            throw new IllegalArgumentException("Unexpected JSON members");
        }
    }

    public static String getString(ObjectValueNode node, String name) {
        Object value = node.members.get(name);
        if (value instanceof JsonString) {
            return ((JsonString) value).value;
        }
        throw new IllegalArgumentException("Expected string JSON member");
    }

    public static boolean getBoolean(ObjectValueNode node, String name) {
        Object value = node.members.get(name);
        if (value instanceof JsonBoolean) {
            return ((JsonBoolean) value).value;
        }
        throw new IllegalArgumentException("Expected boolean JSON member");
    }

    public static ArrayList getStringArray(ObjectValueNode node) {
        Object array = node.members.get("clientCertificateChainPem");
        if (!(array instanceof JsonArray)) {
            throw new IllegalArgumentException("Expected array JSON member");
        }
        ArrayList chain = new ArrayList(((JsonArray) array).items.size());
        for (Object element : ((JsonArray) array).items) {
            if (!(element instanceof JsonString)) {
                throw new IllegalArgumentException("Expected string array member");
            }
            chain.add(((JsonString) element).value);
        }
        return chain;
    }

    public static int keyByteLength(RSAKey key) {
        return RsaKeyUtils.keyByteLength(key);
    }

    /** The changed bits a composable hands on to the group it restarts (MiscUtils.kt's normalizeChangedBits). */
    public static int spreadBits(int bits) {
        int low = 0x12492492 & bits;
        int high = 0x24924924 & bits;
        return (bits & 0xc9249249) | ((high >> 1) | low) | ((low << 1) & high);
    }

    public static int updateFlags(int bits) {
        return spreadBits(bits);
    }

    public static ObservableState stateOf(Object value) {
        return new ObservableState(value, StatePolicy.structural);
    }

    public static ObservableState newState(Object value) {
        return stateOf(value);
    }

    /** A state remembered on first composition and given value on every call (MiscUtils.kt's rememberUpdatedValue). */
    public static MutableValueState rememberLatest(Object value, SlotComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.empty) {
            remembered = stateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableValueState state = (MutableValueState) remembered;
        state.setValue(value);
        return state;
    }
}
