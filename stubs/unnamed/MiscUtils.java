// Stand-in: the JSON and key helpers of pending/unnamed/MiscUtils.kt (same logic), while MiscUtils.kt waits for its Compose roles; delete it when MiscUtils.kt compiles.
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

    public static void invalidateLayout(Node node) {
        node.invalidateLayout();
    }
}
