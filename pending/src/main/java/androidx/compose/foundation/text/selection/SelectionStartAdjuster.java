/*
 * Adjusts a selection by delegating to SelectionAdjustmentKt.adjustToBoundaries with r_2$b.a's
 * sibling r_2$a_2$b.a as its boundary argument.
 */
package androidx.compose.foundation.text.selection;

public final class SelectionStartAdjuster implements SelectionAdjustment {
    @Override
    public final Selection adjust(SelectionLayout layout) {
        return SelectionAdjustmentKt.adjustToBoundaries(layout, r_2$a_2$b.a);
    }
}
