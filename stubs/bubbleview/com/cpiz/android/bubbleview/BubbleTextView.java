/*
 * Stand-in for BubbleView (com.github.cpiz:BubbleView), which no registry reachable here serves: a TextView drawn on a filled, rounded bubble.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text label inside a bubble of the fill colour (white unless set). */
public class BubbleTextView extends TextView {
  private final BubblePainter painter;

  public BubbleTextView(Context context) {
    this(context, null);
  }

  public BubbleTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // attrs reach only TextView here; this stub reads none of the library's bubble attributes.
    super(context, attrs, defStyleAttr);
    painter = new BubblePainter(context.getResources().getDisplayMetrics().density, Color.WHITE);
  }

  public void setFillColor(int color) {
    painter.setFillColor(color);
    invalidate();
  }

  public int getFillColor() {
    return painter.getFillColor();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    painter.draw(canvas, getWidth(), getHeight(), BubblePainter.ARROW_NONE, 0);
    super.onDraw(canvas);
  }
}
