package app.state;

/**
 * An interface used to listen to state changes
 *
 * @param <S> The state type, an enum implementing {@link EnumProvider}
 * @param <M> The option type, an enum implementing {@link IntCoded}
 */
public interface StateListener<S extends Enum<S> & EnumProvider<M>, M extends Enum<M> & IntCoded> {

    /**
     * Called when the state has changed
     *
     * @param oldState The previous state
     * @param newState The new state
     */
    void onStateChanged(S oldState, S newState);

    /**
     * Called when an option has been selected
     *
     * @param actionType The selected option
     */
    void onOptionSelected(M actionType);
}
