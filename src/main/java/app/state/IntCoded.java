/*
 * Implemented by types that expose a boxed Integer code.
 */
package app.state;

public interface IntCoded {
    Integer getCode();
}
