/*
 * Scanner overlay that darkens everything outside the framing rectangle from the zbar
 * CameraManager. Inside the frame it draws either a result bitmap or an animation: green corner
 * brackets, a scan line that moves 5 px per draw, hint text below the frame, and result points.
 * Each animated draw schedules a redraw of just the frame area 10 ms later, so onDraw drives its
 * own loop.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.quavifen.lib.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * 扫描区域就是除半透明区域
 */
public final class ViewfinderView extends View {

  /**
   * Static, so the most recently constructed view's density is shared by every instance.
   */
  private static float density;
  /** 四个绿色边角对应的长度 */
  private int cornerLength;
  private Paint paint;
  /** 扫描线当前的Y坐标 */
  private int scanLineY;
  /** 中间滑动线的最底端位置 */
  private int frameBottom;
  private Bitmap resultBitmap;
  private final int maskColor;
  private final int resultColor;
  private final int pointColor;
  /**
   * Points drawn at full size on the next draw; onDraw swaps in a new set whenever this one is
   * non-empty.
   */
  private Collection<com.google.zxing.ResultPoint> possiblePoints;
  /**
   * Points from the previous draw, redrawn smaller.
   */
  private Collection<com.google.zxing.ResultPoint> lastPoints;
  /**
   * Seeds scanLineY from the first non-null frame only.
   */
  boolean initialized;

  public ViewfinderView(Context context, AttributeSet set) {
    super(context, set);
    density = context.getResources().getDisplayMetrics().density;
    // 20 dp in pixels, e.g. 40 at density 2; the corner bars are this long and 10 px thick.
    cornerLength = (int) (20 * density);

    paint = new Paint();
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.zxing_mask);
    resultColor = resources.getColor(R.color.zxing_view);
    pointColor = resources.getColor(R.color.zxing_points);
    possiblePoints = new HashSet<>(5);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    com.zbar.lib.camera.CameraManager.init(getContext());

    Rect frame = com.zbar.lib.camera.CameraManager.get().getFramingRect();
    // Without a frame, nothing is drawn and no redraw is scheduled from here.
    if (frame == null) {
      return;
    }
    if (!initialized) {
      initialized = true;
      scanLineY = frame.top;
      frameBottom = frame.bottom;
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    // 下面4个区域类似一个聚光灯效果canvas.drawRect
    canvas.drawRect(0, 0, width, frame.top, paint);
    // The four strips cover top, left, right and bottom; the +1 offsets leave the frame's right
    // column and bottom row unmasked.
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    // 有结果图时在扫描框内绘制结果图
    if (resultBitmap != null) {
      // Draw the opaque result bitmap over the scanning rectangle
      paint.setAlpha(255);
      canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
    } else {
      // 绘制扫描区域四周的边框
      paint.setColor(Color.GREEN);
      canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
      canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);
      canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
      canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);
      canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
      canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);
      canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
      canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

      // A 500 px frame takes 100 draws before the line wraps back to frame.top.
      scanLineY += 5;
      if (scanLineY >= frame.bottom) {
        scanLineY = frame.top;
      }
      // 扫描线
      canvas.drawRect(frame.left + 5, scanLineY - 3, frame.right - 5, scanLineY + 3, paint);

      paint.setColor(Color.WHITE);
      paint.setTextSize(16 * density);
      // Alpha is set after setColor because setColor replaces the paint's alpha.
      paint.setAlpha(0x40);
      paint.setTypeface(Typeface.create("System", Typeface.BOLD));
      canvas.drawText(getResources().getString(R.string.zxing_text), frame.left,
          (float) (frame.bottom + (30 * density)), paint);

      Collection<com.google.zxing.ResultPoint> currentPossible = possiblePoints;
      Collection<com.google.zxing.ResultPoint> currentLast = lastPoints;
      // An empty set clears the previous points, so old points disappear after one draw without
      // new ones.
      if (currentPossible.isEmpty()) {
        lastPoints = null;
      } else {
        possiblePoints = new HashSet<>(5);
        lastPoints = currentPossible;
        paint.setAlpha(255);
        paint.setColor(pointColor);
        for (com.google.zxing.ResultPoint point : currentPossible) {
          canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
        }
      }
      if (currentLast != null) {
        paint.setAlpha(127);
        paint.setColor(pointColor);
        for (com.google.zxing.ResultPoint point : currentLast) {
          canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
        }
      }

      // Request another update at the animation interval, but only
      // repaint the laser line,
      // not the entire viewfinder mask.
      postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
    }
  }
}
