// Stand-in: the platform SegmentFinder over a TextSegmenter's boundaries.
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final TextSegmenter segmenter;

    public SegmentFinderAdapter(TextSegmenter segmenter) {
        this.segmenter = segmenter;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return segmenter.previousBoundary(offset, true);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return segmenter.previousBoundary(offset, false);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return segmenter.nextBoundary(offset, true);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return segmenter.nextBoundary(offset, false);
    }
}
