package com.vk.core.ui.bottomsheet.internal;

import v2.PagerView;

/**
 * Page listener attached to one PagerView at a time; recyclerView is that pager.
 */
public final class RecyclerHolder extends PagerView.PageListener {
    public PagerView recyclerView;
}
