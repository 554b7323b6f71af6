/*
 * Records a file transfer's state together with a coarse file type that is derived from the MIME
 * string at construction. The raw MIME string itself is not stored.
 */
package chat2;

import annotations.EventGroup;

import com.google.gson.annotations.SerializedName;

import events.BaseEvent;

@EventGroup(groupId = "chatFileTransferEvents")
public class ChatFileTransferEvent extends BaseEvent {

    @SerializedName("ftState")
    private final String ftState;

    @SerializedName("fileType")
    private final String fileType;

    public ChatFileTransferEvent(String id, String ftState, String mimeType) {
        super("chat", id);
        this.ftState = ftState;
        this.fileType = resolveFileType(mimeType);
    }

    /**
     * Case-sensitive substring test: "image/png" gives "image", "application/pdf" gives
     * "document", "IMAGE/PNG" gives "document", and null gives "image".
     */
    private String resolveFileType(String mimeType) {
        String imageString = "image";
        String documentString = "document";
        if (mimeType == null) {
            return imageString;
        }

        return mimeType.contains(imageString) ? imageString : documentString;
    }
}
