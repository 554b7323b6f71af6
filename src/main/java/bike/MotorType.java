/*
 * toValue checks a name against the constants and returns it unchanged, or null for null.
 */
package bike;

/**
 * Motor types of the routing service's e-bike details.
 */
public enum MotorType {
    NONE, ASSISTED, SPEED;

    public static String toValue(String type) {
        return type == null ? null : valueOf(type).name();
    }
}
