/*
 * ImageView that measures as a square: after the normal measure, both sides are set to the larger
 * measured side, so 120×80 becomes 120×120, even if this passes the parent's limits.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitImageView extends ImageView {
    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int length = Math.max(getMeasuredWidth(),getMeasuredHeight());
        setMeasuredDimension(length, length);
    }
}
