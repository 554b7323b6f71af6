/*
 * Read-only contract for a choice offering labelled, indexed options.
 */
package app.model.response;

public interface Choice {
    public Option2[] getOptions();

    public static interface Option2 {
        public String getLabel();

        public int getIndex();
    }
}
