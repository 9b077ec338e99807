/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator. The input is boxed to a Double and
 * passed to the function, and the result must be a Number, or a ClassCastException is thrown.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryOperatorAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryOperatorAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public double applyAsDouble(double value) {
        Object result = function.invoke(value);
        return ((Number) result).doubleValue();
    }
}
