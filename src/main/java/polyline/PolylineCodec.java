/*
 * Sums pairs of variable-length deltas, latitude then longitude, into absolute points at 1e-5
 * degrees. Null gives an empty list.
 */
package polyline;

import fr.nornetor.core.engine.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an encoded polyline (the Google polyline algorithm, precision 1e-5) into points.
 */
public final class PolylineCodec {

    private PolylineCodec() {
    }

    public static List<GeoPoint> decode(String encoded) {
        List<GeoPoint> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0, result = 0, b;
                do {
                    // Each char minus 63 is a 5-bit chunk, low chunk first, and 0x20 marks that
                    // more chunks follow. For example, 'A' gives 2 in a single chunk.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The low bit carries the sign: 2 decodes to 1, and 1 (from '@') decodes to -1,
                // that is ±0.00001 degrees.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new GeoPoint(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
