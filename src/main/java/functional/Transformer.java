/*
 * Maps one value of type T to a result of type S.
 */
package functional;

public interface Transformer<T, S> {
    S apply(T a);
}
