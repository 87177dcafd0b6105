// Stand-in for the renamed Compose Color value class as the content-colour local holds it.
package unnamed;

public final class TextColorHolder {
    public final long color;

    public TextColorHolder(long color) {
        this.color = color;
    }
}
