/*
 * Builds a Typeface from a font file in the app's assets by path.
 */
package ui.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceLoader {
    public static Typeface loadFromAssets(AssetManager assets, String fontPath) {
        return Typeface.createFromAsset(assets, fontPath);
    }
}
