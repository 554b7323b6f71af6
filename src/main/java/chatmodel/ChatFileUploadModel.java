/*
 * Gson maps a JSON file upload object onto these fields by their @SerializedName keys, after
 * creating the instance through the no-arg constructor.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatFileUploadModel {

    @SerializedName("type")
    private String type;

    @SerializedName("fileToken")
    private String fileToken;

    @SerializedName("uploadServletUrl")
    private String uploadServletUrl;

    @SerializedName("cdmServletUrl")
    private String cdmServletUrl;

    public ChatFileUploadModel() {
    }

    /**
     * Returns null when the JSON had no type key, since Gson leaves absent fields at their
     * default.
     */
    public String getType() {
        return type;
    }

    public String getFileToken() {
        return fileToken;
    }

    public String getUploadServletUrl() {
        return uploadServletUrl;
    }
}
