/*
 * Abstract View base class that also implements DrawableLayer. Its static block constructs a
 * LayerCallbacks once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCanvasView extends View implements DrawableLayer
{
	public static final int DEFAULT_STATE = 0;
	
	
	static
	{
		new LayerCallbacks(2);
	}
	
	
	protected BaseCanvasView(Context context)
	{
		super(context);
	}
}
