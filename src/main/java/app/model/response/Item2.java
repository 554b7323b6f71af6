/*
 * Read-only contract for an item with a label, a description and two flags.
 */
package app.model.response;

public interface Item2 {
    public String getLabel();
    public String getDescription();
    public boolean isActive();
    public boolean isEnabled();
}
