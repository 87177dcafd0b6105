// Stand-in: Compose animation's AnimationVector (a fixed number of float components).
package unnamed;

public class Node2 {
    public final float[] values;

    public Node2(int size) {
        this.values = new float[size];
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public int getSize() {
        return values.length;
    }
}
