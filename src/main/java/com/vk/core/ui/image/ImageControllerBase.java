package com.vk.core.ui.image;

import android.content.Context;
import android.view.View;

/**
 * An image controller that makes its view when it is created and keeps it.
 */
public abstract class ImageControllerBase<V extends View> implements VKImageController<V> {
    private final Context context;
    protected final V view;

    public ImageControllerBase(Context context) {
        this.context = context;
        this.view = createView();
    }

    public final Context getContext() {
        return context;
    }

    protected abstract V createView();

    @Override
    public V getView() {
        return view;
    }
}
