/*
 * Stand-in for BubbleView (com.github.cpiz:BubbleView), which no registry reachable here serves: draws a rounded speech bubble, with an optional arrow on its top or bottom edge.
 */
package com.cpiz.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** Paints the bubble shape for the bubble views. */
final class BubblePainter {
  static final int ARROW_NONE = 0;
  static final int ARROW_UP = 1;
  static final int ARROW_DOWN = 2;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private final RectF body = new RectF();
  private final float cornerRadius;
  private final float arrowHeight;
  private final float arrowWidth;

  BubblePainter(float density, int fillColor) {
    cornerRadius = 4 * density;
    arrowHeight = 8 * density;
    arrowWidth = 14 * density;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
  }

  void setFillColor(int color) {
    paint.setColor(color);
  }

  int getFillColor() {
    return paint.getColor();
  }

  float getArrowHeight() {
    return arrowHeight;
  }

  /** Fills the bubble over width x height; arrowX is where the arrow's tip sits horizontally. */
  void draw(Canvas canvas, int width, int height, int arrow, float arrowX) {
    float top = arrow == ARROW_UP ? arrowHeight : 0;
    float bottom = arrow == ARROW_DOWN ? height - arrowHeight : height;
    body.set(0, top, width, bottom);
    path.reset();
    path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
    if (arrow != ARROW_NONE) {
      float half = arrowWidth / 2;
      float x = Math.max(cornerRadius + half, Math.min(width - cornerRadius - half, arrowX));
      float base = arrow == ARROW_UP ? top : bottom;
      float tip = arrow == ARROW_UP ? 0 : height;
      path.moveTo(x - half, base);
      path.lineTo(x, tip);
      path.lineTo(x + half, base);
      path.close();
    }
    canvas.drawPath(path, paint);
  }
}
