// Stand-in for the renamed alignment lambda a spaced-by arrangement carries (kind chosen at construction; 0: start).
package unnamed;

public final class AlignmentChoice {
    public final int kind;

    public AlignmentChoice(int kind) {
        this.kind = kind;
    }
}
