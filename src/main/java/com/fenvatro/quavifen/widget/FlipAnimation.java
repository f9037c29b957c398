/*
 * Rotates a view about its vertical axis with a Camera while sliding it sideways by half its
 * width, so it appears to flip toward or away from one edge. The constructor picks the pivot edge
 * from direction and reverse, and applyTransformation interpolates the angle and the slide on each
 * frame. initialize must run before the first frame, because it creates the Camera that
 * applyTransformation uses.
 */
package com.fenvatro.quavifen.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation
{
  public final String tag = getClass().getSimpleName();
  private Camera camera;
  private Direction direction;
  private final float fromDegrees;
  private int width;
  private final float pivotY;
  private float pivotX;
  private boolean reverse;
  private final float toDegrees;

  public FlipAnimation(float fromDegrees, float toDegrees, boolean reverse, float pivotY, Direction direction, int width)
  {
    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;
    // The pivot is the right edge (width) for LEFT_RIGHT forward or RIGHT_LEFT reversed, and the
    // left edge (0) otherwise.
    this.pivotX = ((direction == Direction.LEFT_RIGHT) && (!reverse)) || ((direction == Direction.RIGHT_LEFT) && (reverse)) ? width : 0;
    this.pivotY = pivotY;
    this.width = width;
    this.direction = direction;
    this.reverse = reverse;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
    float centerY = this.pivotY;
    Camera camera = this.camera;
    Matrix matrix = transformation.getMatrix();
    int sign = this.direction == Direction.LEFT_RIGHT ? 1 : -1;
    int edge = this.direction == Direction.RIGHT_LEFT ? this.width : 0;
    int startX = !this.reverse ? this.width / 2 : edge;
    // With width 200, LEFT_RIGHT and no reverse, startX is 100 and translateX moves from 100 at
    // time 0 to 200 at time 1; width / 2 uses integer division.
    float translateX = sign * (this.width / 2 * interpolatedTime) + startX;
    // Saving and restoring the Camera keeps rotations from piling up across frames.
    camera.save();
    camera.rotateY(degrees);
    camera.getMatrix(matrix);
    camera.restore();
    // Pre-translating by the pivot and post-translating by translateX rotates about (pivotX,
    // pivotY) and then places that pivot at translateX.
    matrix.preTranslate(-this.pivotX, -centerY);
    matrix.postTranslate(translateX, centerY);
  }

  @Override
  public final void initialize(int width, int height, int parentWidth, int parentHeight)
  {
    super.initialize(width, height, parentWidth, parentHeight);
    this.camera = new Camera();
  }
}
