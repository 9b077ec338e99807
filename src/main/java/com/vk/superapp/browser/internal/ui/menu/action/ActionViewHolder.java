/*
 * Plain view holder for action menu rows; it only wraps the item view and adds no binding of its
 * own.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public ActionViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

}
