/*
 * Builds a selection from the raw handle offsets, with the crossed flag set only for CROSSED. It
 * then hands that selection and the layout to SelectionAdjustmentKt.ensureAtLeastOneChar and
 * returns the result.
 */
package androidx.compose.foundation.text.selection;

public final class SelectionAdjuster implements SelectionAdjustment {
    @Override
    public final Selection adjust(SelectionLayout layout) {
        return SelectionAdjustmentKt.ensureAtLeastOneChar(new Selection(layout.getStartInfo().anchorForOffset(layout.getStartInfo().getRawStartHandleOffset()), layout.getEndInfo().anchorForOffset(layout.getEndInfo().getRawEndHandleOffset()), layout.getCrossStatus() == CrossStatus.CROSSED), layout);
    }
}
