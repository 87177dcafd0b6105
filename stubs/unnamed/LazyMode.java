// Stand-in for kotlin.LazyThreadSafetyMode under its renamed name.
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;

    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;


    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
}
