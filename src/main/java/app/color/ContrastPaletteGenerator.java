package app.color;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a seven-colour palette from a button text colour, darkening it against the background to
 * reach a 4.5 contrast ratio.
 */
public class ContrastPaletteGenerator {
  private String darkenUntilContrast(String lightColorHex, String darkColorHex) {
    // calculate hex values for RGB
    ArrayList<Integer> rgbs = toRgbComponents(lightColorHex);

    final Double darkLuminance = luminance(darkColorHex);
    final Double lightLuminance = luminance(lightColorHex);

    Double contrastRatio = contrastRatio(darkLuminance, lightLuminance);
    // Caps darkening at ten steps of 10%, so the result may still fall short of 4.5.
    int tries = 10;
    // darker each iteration
    while (contrastRatio < 4.5 && tries > 0) {
      lightColorHex = adjustColor(rgbs, -.1);
      rgbs = toRgbComponents(lightColorHex);
      contrastRatio = contrastRatio(darkLuminance, luminance(lightColorHex));
      --tries;
    }
    return lightColorHex;
  }

  private String adjustColor(ArrayList<Integer> rgbs, double percent) {
    // get adjusted values for R G and B
    String r = Integer.toHexString(blendChannel(rgbs.get(0), percent));
    String g = Integer.toHexString(blendChannel(rgbs.get(1), percent));
    String b = Integer.toHexString(blendChannel(rgbs.get(2), percent));
    // reconfigure into a hex - need to pad with 0 if single digit
    String finalHex = "#" + (r.length() == 1 ? ("0" + r) : r) +
      (g.length() == 1 ? ("0" + g) : g) +
      (b.length() == 1 ? ("0" + b) : b);

    return finalHex;
  }

  private int blendChannel(int channel, double percent) {
    final int target = percent > 0 ? 255 : 0;

    // Moves the channel toward white for positive percent and black for negative; 200 at -0.1
    // gives round(180) = 180.
    return (int) Math.round(channel * (1.0 - Math.abs(percent)) + target * Math.abs(percent));
  }

  private Double contrastRatio(Double background, Double foreground) {
    // Ratio is (L1 + 0.05) / (L2 + 0.05); background is expected to be the brighter luminance.
    return (background + .05) / (foreground + .05);
  }

  private Double luminance(String hex) {
    // convert hex to rgb components
    ArrayList<Integer> rgbs = toRgbComponents(hex);

    // calculated for a specific range: scale rgb values
    ArrayList<Double> scaledRgbs = new ArrayList();
    for (Integer rgb : rgbs) {
      Double x = rgb.doubleValue() / 255;
      // Linear segment for dark channels, power curve above it.
      if (x <= 0.03938) {
        x = x / 12.92;
      } else {
        x = (x + 0.055) / 1.055;
        x = Math.pow(x, 2.4);
      }
      scaledRgbs.add(x);
    }
    // magic formula for luminance
    return 0.2126 * scaledRgbs.get(0) + 0.7152 * scaledRgbs.get(1) + 0.0722 * scaledRgbs.get(2);
  }

  private ArrayList<Integer> toRgbComponents(String hexColor) {
    ArrayList<Integer> rgbs = new ArrayList();
    int r, g, b;
    // if shorthand hex
    if (hexColor.length() == 4) {
      // Shorthand digits are doubled, so "#abc" reads as aa, bb, cc.
      r = Integer.parseInt(hexColor.substring(1, 1 + 1) + hexColor.substring(1, 1 + 1), 16);
      g = Integer.parseInt(hexColor.substring(2, 2 + 1) + hexColor.substring(2, 2 + 1), 16);
      b = Integer.parseInt(hexColor.substring(3, 3 + 1) + hexColor.substring(3, 3 + 1), 16);
    } else {
      // if regular hex
      if (hexColor.length() != 7) {
        // Any length other than 4 or 7 is padded with "00" before parsing the first six hex
        // digits.
        hexColor = hexColor + "00";
      }
      r = Integer.parseInt(hexColor.substring(1, 3), 16);
      g = Integer.parseInt(hexColor.substring(3, 5), 16);
      b = Integer.parseInt(hexColor.substring(5, 7), 16);
    }
    rgbs.add(r);
    rgbs.add(g);
    rgbs.add(b);
    return rgbs;
  }

  private void reorderPalette(ArrayList<String> palette) {
    // Final reorder of positions after the list is full; callers depend on this order.
    Collections.swap(palette, 1, 6);
    Collections.swap(palette, 3, 5);
  }

  public ArrayList<String> generatePalette(int buttonTextColor, int backgroundColor) {
    // Get the hex versions of both the button text and background colors
    String buttonTextColorHex = String.format("#%06x", buttonTextColor & 0xFFFFFF);
    String background = String.format("#%06x", backgroundColor & 0xFFFFFF);

    // check vs. the lowest luminance level for contrast accessibility
    // < .183 is a dark color
    Double textLuminance = luminance(buttonTextColorHex);
    ArrayList<String> palette = new ArrayList();

    // if the text is light, darken it until it has contrast
    if (textLuminance > .183) {
      buttonTextColorHex = darkenUntilContrast(buttonTextColorHex, background);
    }
    // put the finalized color in the list
    palette.add(buttonTextColorHex);

    // lighten or darken the color as inputs for the palette list
    String darker = adjustColor(toRgbComponents(buttonTextColorHex), -.1);
    String lighter = adjustColor(toRgbComponents(buttonTextColorHex), .1);

    Double darkerLuminance = luminance(darker);
    Double lighterLuminance = luminance(lighter);
    // Stops at exactly seven: the lighter branch checks size <= 6, so at most one addition
    // overflows the darker side.
    while (palette.size() < 7) {
      // we need 7 colors
      // if we can't get to 7 after darkening and lightening
      if (!(darkerLuminance > 0) && !(lighterLuminance < .183)) {
        // repeat the darkest color to get to 7 items
        palette.add(darker);
      } else {
        if (darkerLuminance > 0) {
          // if there is a perceivable difference (luminance > 0)
          // add the darker color to the set
          palette.add(darker);
          // darker each time through
          darker = adjustColor(toRgbComponents(darker), -.1);
          // repeat the luminance calculation after the adjustment
          darkerLuminance = luminance(darker);
        }
        if (lighterLuminance < .183 && palette.size() <= 6) {
          // add the lighter at index 1 to keep them sorted correctly
          palette.add(1, lighter);
          // repeat the lightening adjustment for the next loop
          lighter = adjustColor(toRgbComponents(lighter), .1);
          lighterLuminance = luminance(lighter);
        }
      }
    }
    reorderPalette(palette);
    return palette;
  }

}
