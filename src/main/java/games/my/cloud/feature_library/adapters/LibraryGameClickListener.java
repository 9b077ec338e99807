/*
 * Click handler for a library game entry: it keeps the adapter item and a callback, and each click
 * hands both, with the clicked view, to LibraryGameHorizontalTitledPagedBinder.onGameClick.
 */
package games.my.cloud.feature_library.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

import binding.AdapterItem;

public final class LibraryGameClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final AdapterItem item;

    public LibraryGameClickListener(AdapterItem adapterItem, Function1 function1) {
        this.callback = function1;
        this.item = adapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LibraryGameHorizontalTitledPagedBinder.onGameClick(this.callback, this.item, view);
    }
}
