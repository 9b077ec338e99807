package games.my.cloud.feature_library.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

import items.AdapterItem;

/**
 * Binds one adapter item to the click callback, so each bound view passes its own item along when
 * clicked.
 */
public final class BroadcastClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final AdapterItem item;

    public BroadcastClickListener(AdapterItem adapterItem, Function1 function1) {
        this.callback = function1;
        this.item = adapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BroadcastAdapterDelegateKt$broadcastAdapterDelegate$2$1.onBroadcastClick(this.callback, this.item, view);
    }
}
