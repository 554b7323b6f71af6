/*
 * Immutable availability value that stores a status, a message and a code, and returns the status
 * and message through the AvailabilityState interface.
 */
package availability;

import com.salesforce.android.chat.core.model.AvailabilityState;

public class AvailabilityStateImpl implements AvailabilityState {

    private final AvailabilityState.Status status;
    private final String message;
    private final Integer code;

    public AvailabilityStateImpl(AvailabilityState.Status status, String message, Integer code) {
        this.status = status;
        this.message = message;
        this.code = code;
    }

    /**
     * Returns the message exactly as passed to the constructor, including null.
     */
    @Override
    public String a() {
        return message;
    }

    @Override
    public AvailabilityState.Status c() {
        return status;
    }
}
