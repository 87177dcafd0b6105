// Stand-in for the renamed Compose VisualTransformation; the stand-in field shows the text as typed.
package unnamed;

public interface VisualTransformation {
}
