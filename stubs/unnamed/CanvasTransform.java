// Stand-in for the renamed Compose DrawTransform: moves what is drawn next.
package unnamed;

public interface CanvasTransform {
    void inset(float left, float top, float right, float bottom);
}
