/*
 * Holds a piece of text together with an enabled flag; the single-argument constructor always
 * marks the text as enabled.
 */
package app.chat.model;

public class FlaggedText {

    private final boolean enabled;

    private final String text;

    public FlaggedText(String text) {
        this.enabled = true;
        this.text = text;
    }

    public FlaggedText(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
