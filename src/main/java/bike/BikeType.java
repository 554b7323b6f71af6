/*
 * parse and toValue return the matching constant's name, so a valid name comes back unchanged and
 * null stays null. valueOf is case-sensitive, so "electric" throws.
 */
package bike;

/**
 * Bike categories of the routing service.
 */
public enum BikeType {
    REGULAR, SHARED, ELECTRIC;

    /** Throws IllegalArgumentException for an unknown category. */
    public static String parse(String value) {
        return value == null ? null : valueOf(value).name();
    }

    public static String toValue(String category) {
        return parse(category);
    }
}
