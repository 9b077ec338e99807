/*
 * Adapts a Kotlin two-argument function into a Comparator. compare calls the function and narrows
 * its Number result with intValue, so a Long result is truncated to an int.
 */
package androidx.compose.foundation.text.selection;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) this.comparison.invoke(first, second)).intValue();
    }
}
