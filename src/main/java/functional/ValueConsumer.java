/*
 * Takes one value for a side effect and returns nothing.
 */
package functional;

public interface ValueConsumer<T> {
    void accept(T a);
}
