// Stand-in: the anchor a text field keeps for extending its selection (cleared by an edit).
package unnamed;

public final class SelectionAnchor {
    public Object value;
}
