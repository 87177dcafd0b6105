// Stand-in for Compose's IntrinsicSize.
package unnamed;

public enum IntrinsicSizeMode {
    Min, Max
}
