/*
 * Builds a selection straight from the raw start and end handle offsets, anchored in their own
 * infos, and sets the crossed flag only when the layout's cross status is CROSSED.
 */
package androidx.compose.foundation.text.selection;

public final class BasicSelectionResolver implements SelectionAdjustment {
    @Override
    public final Selection adjust(SelectionLayout layout) {
        return new Selection(layout.getStartInfo().anchorForOffset(layout.getStartInfo().getRawStartHandleOffset()), layout.getEndInfo().anchorForOffset(layout.getEndInfo().getRawEndHandleOffset()), layout.getCrossStatus() == CrossStatus.CROSSED);
    }
}
