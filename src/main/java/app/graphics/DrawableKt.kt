/*
 * Converts any Drawable into a Bitmap of the requested size and config. A matching BitmapDrawable
 * is reused or scaled; any other drawable is rendered onto a new bitmap.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(width: Int = this.intrinsicWidth, height: Int = this.intrinsicHeight, config: Bitmap.Config? = null): Bitmap {
    // A null config means "any", so a BitmapDrawable's own bitmap is accepted whatever its config.
    if (this is BitmapDrawable && (config == null || this.bitmap.config === config)) {
        if (width == this.bitmap.width && height == this.bitmap.height) {
            // This is the drawable's own Bitmap instance, not a copy.
            return this.bitmap
        }

        return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
    }

    // setBounds changes the drawable itself, so its bounds are saved here and restored after
    // drawing.
    val bounds = this.bounds
    val saveLeft = bounds.left
    val saveTop = bounds.top
    val saveRight = bounds.right
    val saveBottom = bounds.bottom
    // Drawables with no intrinsic size report -1, and createBitmap throws for sizes of zero or
    // less. Callers must pass an explicit width and height in that case.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)

    this.setBounds(0, 0, width, height)
    this.draw(Canvas(bitmap))
    this.setBounds(saveLeft, saveTop, saveRight, saveBottom)

    return bitmap
}
