// Stand-in for a merged helper class of the build; here Compose's CompositionLocalProvider.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CommonHelpers {
    /** Composes content with value's local provided. */
    public static void provide(FactoryEntry value, Function2 content, Composer composer, int changed) {
        composer.startProviders(new FactoryEntry[] {value});
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }


    public static int mixHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static void closeConnection(GattConnection connection) {
        connection.close();
    }
}
