package unnamed;

import java.util.Comparator;

/** Orders identity candidates with NodeComparator's kind (5: the later expiry first). */
public final class CandidateComparator implements Comparator {
    public final NodeComparator delegate;

    public CandidateComparator(int kind) {
        this.delegate = new NodeComparator(kind);
    }

    @Override
    public int compare(Object a, Object b) {
        return delegate.compare(a, b);
    }
}
