package com.vk.core.ui.bottomsheet.internal;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener attached to one ViewPager at a time; recyclerView is that pager.
 */
public final class RecyclerHolder extends ViewPager.SimpleOnPageChangeListener {
    public ViewPager recyclerView;
}
