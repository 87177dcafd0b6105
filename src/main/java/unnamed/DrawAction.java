/*
 * Runs one of several drawing actions, chosen by kind, on the positioning scope or text mapper
 * passed in as value. Kinds 0 and 2 draw the Dimensions payload at the stored offsets, and kind 1
 * centres it within a width and height held in offsetX and offsetY. Any other kind adds the
 * selection path of a text range to the PathBuilder payload. Every branch returns the shared unit
 * result.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Matrix;
import android.graphics.Path;

public final class DrawAction implements Callback3{
	public final int kind;
	public final int offsetX;
	public final Object payload;
	public final int offsetY;

	/**
	 * Creates the centring action (kind 1); here offsetX and offsetY are the outer width and
	 * height.
	 */
	public DrawAction(int offsetX, int offsetY, Dimensions payload) {
		this.kind = 1;
		this.offsetX = offsetX;
		this.payload = payload;
		this.offsetY = offsetY;
	}

	@Override
	public final Object invoke(Object value) {
		int kind = this.kind;
		Unit toplevelUnitInstance = VoidResult.INSTANCE;
		int parentOffsetY = this.offsetY;
		int parentOffsetX = this.offsetX;
		Object payload = this.payload;
		switch(kind) {
			case 0:
				Dimensions dims = (Dimensions) payload;
				PositioningScope.drawBox((PositioningScope) value, dims, offsetX, offsetY);
				return toplevelUnitInstance;
			// Centres by halving the leftover space and rounding to a pixel: a box 100 wide in a
			// width of 300 gets x = 100.
			case 1:
				dims = (Dimensions) payload;
				PositioningScope.drawBox(
						(PositioningScope) value,
						dims,
						ListFactory.roundToPixel((parentOffsetX - dims.width) / 2f),
						ListFactory.roundToPixel((parentOffsetY - dims.height) / 2f)
					);
				return toplevelUnitInstance;
			case 2:
				dims = (Dimensions) payload;
				PositioningScope.drawBox((PositioningScope) value, dims, offsetX, offsetY);
				return toplevelUnitInstance;
			// Here offsetX and offsetY are the start and end text offsets. Both are mapped through
			// the offset mapper before the range check, which fails when start is above end or end
			// is past the text length.
			default:
				PathBuilder pathbuilder = (PathBuilder) payload;
				TextOffsetMapper textOffsetMapper = (TextOffsetMapper) value;
				TextLayoutInput textLayoutInput = textOffsetMapper.layoutInput;
				int x1 = textOffsetMapper.transformOffset(offsetX);
				int x2 = textOffsetMapper.transformOffset(parentOffsetY);
				CharSequence charsSequence = textLayoutInput.text;
				boolean xRangeOutofBounds = x1 < 0 || x1 > x2 || x2 > charsSequence.length();
				if (xRangeOutofBounds) {
					RangeChecks.fail("start(" + x1 + ") or end(" + x2 + ") is out of range [0.." + charsSequence.length() + "], or start > end!");
				}

				Path path = new Path();
				TextLayoutHolder textLayoutHolder = textLayoutInput.holder;
				textLayoutHolder.layout.getSelectionPath(x1, x2, path);
				int padding = textLayoutHolder.padding;

				// Moves the path down by the layout padding; an empty path is left as it is.
				if (padding != 0 && !path.isEmpty()) {
					path.offset(0.0f, padding);
				}

				float pathOffsetY = textOffsetMapper.verticalOffset;
				// Packs x = 0 and y = verticalOffset into one long and unpacks them again, so the
				// matrix translates the path only vertically.
				long packedOffsets = (long) Float.floatToRawIntBits(0.0F) << 32 | (Float.floatToRawIntBits(pathOffsetY) & 0xffffffffL);
				Matrix matrix = new Matrix();
				matrix.setTranslate(Float.intBitsToFloat((int) (packedOffsets >> 32)), Float.intBitsToFloat((int) (packedOffsets & 0xffffffffL)));
				path.transform(matrix);
				pathbuilder.path.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
				return toplevelUnitInstance;
		}
	}

	/**
	 * General constructor; kind picks the branch in invoke, and payload must match that branch:
	 * Dimensions for kinds 0 to 2, a PathBuilder otherwise.
	 */
	public DrawAction(Object payload, int offsetX, int offsetY, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

}
