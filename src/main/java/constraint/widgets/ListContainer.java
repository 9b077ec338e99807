/*
 * A constraint widget that keeps its children in a list and passes resets down to them. reset
 * empties the list before the widget's own reset. resetSolverVariables resets the widget and then
 * each child against the same cache. layout walks the list and recurses only into children that
 * are themselves ListContainers.
 */
package constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ListContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(androidx.constraintlayout.core.Cache container) {
        super.resetSolverVariables(container);
        // The size is read once before the loop, so children appended during the loop are not
        // visited.
        int size = children.size();

        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(container);
        }
    }

    public void layout() {
        if (children == null) {
            return;
        }

        int size = children.size();

        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = children.get(i);

            if (widget instanceof ListContainer) {
                ListContainer container = (ListContainer) widget;
                container.layout();
            }
        }
    }
}
