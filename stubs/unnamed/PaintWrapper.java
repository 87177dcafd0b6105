// Stand-in for the renamed Compose AndroidPaint: Compose-valued setters over an android Paint (style 1 stroke; cap and join 0 butt/miter).
package unnamed;


public final class PaintWrapper extends DrawPaint {
    public TintFilter colorFilter;
    public int blendMode = 3;

    public void setColorFilter(TintFilter filter) {
        colorFilter = filter;
        paint.setColorFilter(filter == null ? null : filter.nativeFilter);
    }

    /** Compose blend modes are kept as given; 3 (source over) is the android default. */
    public void setBlendMode(int mode) {
        blendMode = mode;
    }

    public int getStrokeCap() {
        return paint.getStrokeCap().ordinal();
    }

    public void setStrokeCap(int cap) {
        paint.setStrokeCap(android.graphics.Paint.Cap.values()[cap]);
    }

    public int getStrokeJoin() {
        return paint.getStrokeJoin().ordinal();
    }

    public void setStrokeJoin(int join) {
        paint.setStrokeJoin(android.graphics.Paint.Join.values()[join]);
    }

    public void setFilterQuality(int quality) {
        paint.setFilterBitmap(quality != 0);
    }
}
