/*
 * Read-only contract for a named group that can be open and has Tag children.
 */
package app.model.response;

public interface Group {
    public String getName();
    public boolean isOpen();
    public Tag[] getChildren();
}
