/*
 * Gson-mapped queue status with position and estimated wait time. Absent keys leave both at zero,
 * the int default.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatQueueModel {

    @SerializedName("position")
    private int position;

    @SerializedName("estimatedWaitTime")
    private int estimatedWaitTime;

    public ChatQueueModel() {

    }

    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public int getPosition() {
        return position;
    }
}
