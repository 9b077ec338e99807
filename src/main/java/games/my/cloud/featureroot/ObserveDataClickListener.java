/*
 * Click listener that keeps a RootActivity, a LinkedHashMap and a list, and on each click passes
 * them with the clicked view to ObserveDataErrorHandler.onRetryClick.
 */
package games.my.cloud.featureroot;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ObserveDataClickListener implements View.OnClickListener {
    public final RootActivity activity;
    public final Map map;
    public final List items;

    public ObserveDataClickListener(RootActivity rootActivity, LinkedHashMap linkedHashMap, List list) {
        this.activity = rootActivity;
        this.map = linkedHashMap;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast cannot fail because the constructor accepts only a LinkedHashMap for this final
        // field.
        ObserveDataErrorHandler.onRetryClick(this.activity, (LinkedHashMap) this.map, this.items, view);
    }
}
