// Stand-in: Kotlin stdlib's collectionSizeOrDefault under a renamed name.
package unnamed;

public final class IterableHelpers {
    public static int collectionSize(Iterable items) {
        return CollectionsJVM.collectionSizeOrDefault(items);
    }
}
