/*
 * ValueSource whose resolveValue always returns 30, shared through one default instance.
 */
package app.valuesource;

public final class ConstantValueSource extends ValueSource {
    public static final ConstantValueSource DEFAULT_INSTANCE = new ConstantValueSource();

    @Override
    public final int resolveValue() {
        return 30;
    }
}
