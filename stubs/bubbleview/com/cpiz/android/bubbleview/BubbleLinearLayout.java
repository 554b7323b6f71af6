/*
 * Stand-in for BubbleView (com.github.cpiz:BubbleView), which no registry reachable here serves: a LinearLayout drawn on a bubble whose arrow points at
 * an anchor view.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Children sit inside a white bubble. After setArrowTo(anchor) the bubble's arrow points at the
 * anchor: down from the bottom edge when the anchor lies below the bubble's middle, else up from
 * the top. Room for the arrow is added to the top and bottom padding.
 */
public class BubbleLinearLayout extends LinearLayout {
  private final BubblePainter painter;
  private final int[] location = new int[2];
  private View arrowTo;

  public BubbleLinearLayout(Context context) {
    this(context, null);
  }

  public BubbleLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    // attrs reach only LinearLayout in this stub: the library's own bubble attributes from XML,
    // such as arrow and fill settings, are not read here.
    super(context, attrs, defStyleAttr);
    painter = new BubblePainter(context.getResources().getDisplayMetrics().density, Color.WHITE);
    int arrow = Math.round(painter.getArrowHeight());
    setPadding(getPaddingLeft(), getPaddingTop() + arrow, getPaddingRight(), getPaddingBottom() + arrow);
    setWillNotDraw(false);
  }

  /** Points the arrow at the anchor; null removes the arrow. */
  public void setArrowTo(View anchor) {
    arrowTo = anchor;
    invalidate();
  }

  public void setFillColor(int color) {
    painter.setFillColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int arrow = BubblePainter.ARROW_NONE;
    float arrowX = 0;
    if (arrowTo != null && arrowTo.isAttachedToWindow() && isAttachedToWindow()) {
      arrowTo.getLocationOnScreen(location);
      float anchorX = location[0] + arrowTo.getWidth() / 2f;
      float anchorY = location[1] + arrowTo.getHeight() / 2f;
      getLocationOnScreen(location);
      arrowX = anchorX - location[0];
      arrow = anchorY > location[1] + getHeight() / 2f ? BubblePainter.ARROW_DOWN : BubblePainter.ARROW_UP;
    }
    painter.draw(canvas, getWidth(), getHeight(), arrow, arrowX);
    super.onDraw(canvas);
  }
}
