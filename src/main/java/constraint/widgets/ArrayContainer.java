/*
 * A constraint widget that keeps its children in an array. Only the first childCount slots count.
 * addDependents first adds every child to the given widget group, then runs
 * Grouping.findDependents for each child. This order ensures the group already contains all
 * children before any dependents are searched.
 */
package constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public class ArrayContainer extends ConstraintWidget {
    /**
     * The array starts with room for four children; slots at or above childCount are never read.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];

    public int childCount = 0;

    public final void addDependents(int type, WidgetGroup resolutionAnchor, ArrayList list) {
        ArrayList<ConstraintWidget> widgets;
        ConstraintWidget widget;

        for (int i = 0; i < childCount; i++) {
            widget = children[i];
            resolutionAnchor.add(widget);
        }

        for (int i = 0; i < childCount; i++) {
            Grouping.findDependents(children[i], type, list, resolutionAnchor);
        }
    }

    public void onReset() {
    }
}
