/*
 * Implements the paginated view's background drawer by holding a reusable paint and bounds
 * rectangle, with the paint color set once when the object is created.
 */
package com.vk.lists.decoration;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import app.ui.theme.ThemeAttrsKt;

import com.vk.lists.RecyclerPaginatedView;

public final class ListBackground implements RecyclerPaginatedView.BackgroundDrawer {
	public final Paint paint = new Paint();
	public final Rect bounds = new Rect();

	public ListBackground() {
		TypedValue sharedTypedValue = ThemeAttrsKt.getSharedTypedValue();
		paint.setColor(-16777216);
	}
}
