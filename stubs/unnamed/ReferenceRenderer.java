// Stand-in: the renamed stdlib renderer of a function reference without kotlin-reflect.
package unnamed;

public final class ReferenceRenderer {
    public static String render(CacheKey key) {
        return "function " + key.signature + " (Kotlin reflection is not available)";
    }
}
