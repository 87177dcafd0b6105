// Stand-in: the obfuscated kotlinx.coroutines default scheduler (o = Dispatchers.Default).
package unnamed;

public final class ut {
    public static final qu o = kotlinx.coroutines.Dispatchers::getDefault;
}
