/*
 * Generic base view holder for friends list rows; each subclass shows one FriendsItem subtype
 * through bind.
 */
package com.vk.superapp.browser.internal.ui.friends;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFriendViewHolder<T extends FriendsItem> extends RecyclerView.ViewHolder {

    public BaseFriendViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    public abstract void bind(@NonNull final T item);

}
