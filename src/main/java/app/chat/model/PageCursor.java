/*
 * Wraps one cursor string, returned exactly as it was passed in.
 */
package app.chat.model;

public class PageCursor {
    private String cursor;

    public PageCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }
}
