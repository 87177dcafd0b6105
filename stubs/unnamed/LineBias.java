// Stand-in for the renamed Compose BiasAlignment.Horizontal: -1 start to 1 end.
package unnamed;

public final class LineBias {
    public final float bias;

    public LineBias(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }
}
