/*
 * Accepts one log line made of a priority, a tag and a message.
 */
package ble;

public interface BleLogger {

    public void log(final int priority, final String tag, String msg);

}
