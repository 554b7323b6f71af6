package app.model.response;

/**
 * Describes a token instance
 */
public interface Token {

    /**
     * The token's value; this interface defines nothing else.
     */
    public String getValue();
}
