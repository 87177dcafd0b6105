// Stand-in: Compose's AnimatedVisibilityScope implementation under an obfuscated name: its content's target size.
package unnamed;

public final class oa implements na {
    public final MutableState a;

    public oa(MutableState targetSize) {
        this.a = targetSize;
    }
}
