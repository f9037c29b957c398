/*
 * Draws one dashed line through the middle of its clip bounds: horizontal when the orientation
 * attribute is 0, vertical when it is 1. The constructor reads colour, stroke width, dash length
 * and gap from styled attributes into a single Paint. onDraw reuses that Paint with a kept Path
 * and Rect, so drawing allocates nothing. Nothing is drawn in the layout editor.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavifen.lib.R;

public class LineView extends View
{
	private int orientation = 0;
	private int lineColor = Color.RED;
	private float lineWidth = 1F;
	private Paint paint;
	private float dashGap = 1F;
	private float dashWidth = 1F;

	private Path path;
	private Rect clipRect;

	public LineView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineView, 0, 0);
		try
		{
			// Values other than 0 and 1 match no case in onDraw, which then draws a zero-length
			// path at (0,0).
			orientation = a.getInt(R.styleable.LineView_orientation, 0);
			int color = a.getColor(R.styleable.LineView_lineColor, android.graphics.Color.RED);
			lineColor = color;
			// Missing dash attributes give 0 here, not the fields' initial 1.
			dashGap = a.getDimension(R.styleable.LineView_dashGap, 0F);
			dashWidth = a.getDimension(R.styleable.LineView_dashWidth, 0F);
			lineWidth = a.getDimension(R.styleable.LineView_lineWidth, 1F);
		} finally
		{
			// The TypedArray is recycled in finally, so it is returned even if reading an
			// attribute throws.
			a.recycle();
		}
		// The first interval is drawn and the second is skipped. That makes dashWidth the dash
		// length and dashGap the gap. The phase is 1 px.
		PathEffect effect = new DashPathEffect(new float[] {dashWidth, dashGap}, 1);
		this.paint = new Paint();
		this.paint.setStyle(Style.STROKE);
		this.paint.setColor(lineColor);
		this.paint.setPathEffect(effect);
		this.paint.setStrokeWidth(lineWidth);
		this.path = new Path();
		this.clipRect = new Rect();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (!this.isInEditMode())
		{
			int left = 0, top = 0, right = 0, bottom = 0;
			// The line spans the clip bounds: e.g. a clip of 0..200 by 0..10 with orientation 0
			// draws from (0,5) to (200,5).
			canvas.getClipBounds(clipRect);
			switch (this.orientation)
			{
			case 0:
				left = clipRect.left;
				top = clipRect.centerY();
				right = clipRect.right;
				bottom = top;
				break;
			case 1:
				left = clipRect.centerX();
				top = clipRect.top;
				right = left;
				bottom = clipRect.bottom;
				break;
			}
			// The Path is kept between draws, so it is reset before the new segment is added.
			path.reset();
			path.moveTo(left, top);
			path.lineTo(right, bottom);
			canvas.drawPath(path, paint);
		}
	}
}
