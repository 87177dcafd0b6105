// Stand-in for the state of a hit test: how deep it is and the best hit distance so far (packed, see DistanceFlags).
package unnamed;

public class HitContext {
    public int hitDepth;
    public long best = DistanceFlags.pack(Float.POSITIVE_INFINITY, false, false);

    public long bestDistance() {
        return best;
    }
}
