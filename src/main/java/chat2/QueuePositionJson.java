/*
 * Turns a queue position and an estimated wait time into JSON text through toString.
 */
package chat2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class QueuePositionJson {

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Expose
    @SerializedName("position")
    private Integer position;

    @Expose
    @SerializedName("estimatedWaitTime")
    private Integer estimatedWaitTime;

    protected QueuePositionJson(Integer position, Integer estimatedWaitTime) {
        this.position = position;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    @Override
    public String toString() {
        return gson.toJson(this);
    }
}
