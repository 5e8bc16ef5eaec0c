/*
 * Mutable box that lets GameBoard's lambdas update a shared counter or level.
 */
package app.core;

public class Holder<T> {
    public T value;

    public Holder(T value) {
        set(value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
