/*
 * Supplies an enum's constants, limited to enums whose constants implement IntCoded.
 */
package app.state;

public interface EnumProvider<M extends Enum<M> & IntCoded> {
    M[] getValues();
}
