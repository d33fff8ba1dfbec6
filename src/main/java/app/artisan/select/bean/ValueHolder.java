/*
 * Pairs an integer code with a typed value; the constructor leaves count at zero.
 */
package app.artisan.select.bean;

public class ValueHolder<T> {
    public int code;
    public int count;
    public T value;

    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }
}
