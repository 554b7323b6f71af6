/*
 * Returns a new, unconfigured GradientDrawable each time its one static method is called.
 */
package app.color;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {
  public static GradientDrawable newGradientDrawable() {
    return new GradientDrawable();
  }
}
