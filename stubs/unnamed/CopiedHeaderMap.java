// Stand-in: mutable view-model creation extras (androidx MutableCreationExtras) under a renamed name.
package unnamed;

public final class CopiedHeaderMap extends CreationExtras {
    public CopiedHeaderMap(androidx.lifecycle.viewmodel.CreationExtras initial) {
        map.putAll(initial.getMap$lifecycle_viewmodel_release());
    }
}
