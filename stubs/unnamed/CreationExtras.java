// Stand-in: view-model creation extras under a renamed name, read as a public map; the real androidx CreationExtras.
package unnamed;

import java.util.Map;

public abstract class CreationExtras extends androidx.lifecycle.viewmodel.CreationExtras {
    /** The real extras' own map, so real code that copies or reads these extras sees every entry. */
    public final Map map = getMap$lifecycle_viewmodel_release();

    @Override
    public <T> T get(androidx.lifecycle.viewmodel.CreationExtras.Key<T> key) {
        return (T) map.get(key);
    }
}
