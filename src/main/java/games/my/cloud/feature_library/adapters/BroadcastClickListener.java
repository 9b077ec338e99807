/*
 * Click handler for a broadcast list entry: it keeps the adapter item and a callback, and on each
 * click passes both, plus the clicked view, to BroadcastAdapter.onBroadcastClick.
 */
package games.my.cloud.feature_library.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

import binding.AdapterItem;

public final class BroadcastClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final AdapterItem item;

    public BroadcastClickListener(AdapterItem adapterItem, Function1 function1) {
        this.callback = function1;
        this.item = adapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BroadcastAdapter.onBroadcastClick(this.callback, this.item, view);
    }
}
