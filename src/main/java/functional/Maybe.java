/*
 * Wraps a value that may be null and runs a consumer only when it is non-null.
 */
package functional;

public class Maybe<T> {

    private final T value;
    /**
     * EMPTY holds null, so empty() behaves like of(null).
     */
    private static final Maybe<?> EMPTY = of(null);

    private Maybe(T value){
        this.value = value;
    }

    public void ifPresent(ValueConsumer<? super T> valueConsumer) {
        if (this.value != null) {
            valueConsumer.accept(this.value);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    public static <T> Maybe<T> of(T value) {
        return new Maybe<T>(value);
    }
}
