/*
 * Abstract source of an int from resolveValue, plus a public mutable field.
 */
package app.valuesource;

public abstract class ValueSource {
    public int value;

    public abstract int resolveValue();
}
