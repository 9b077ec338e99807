/*
 * Lays out and paints card-style grouping for RecyclerView items from per-position separator flags
 * supplied by the separators provider. getItemOffsets turns each item's flags into spacing taken
 * from the card shadow drawable's padding plus configurable insets. onDraw walks the visible
 * children in sorted order and merges runs of items from a card top to a card bottom into one
 * shadow drawable, filling around and between cards with the divider paint. Both paths add the
 * first and last item flags only for a single-column layout, so the offsets and the drawing treat
 * the list ends the same way.
 */
package com.vk.lists.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.theme.ThemeAttrsKt;

import com.vk.core.util.Screen;
import com.vk.lists.ItemSeparatorsProvider;
import games.my.cloud.R;

import java.util.ArrayList;
import java.util.Collections;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
	public final ItemSeparatorsProvider sectionInfo;
	public final RecyclerView.LayoutManager layoutManager;
	public final Paint dividerPaint = new Paint();
	public final com.vk.core.view.CardShadowDrawable divider;
	public final int backgroundColor;
	public final boolean singleColumn;
	public final boolean drawDividers;
	public final Rect paddingRect = new Rect();
	/**
	 * Extra vertical space at every card edge; firstTopInset and lastBottomInset replace the top
	 * and bottom values when the 0x20 and 0x40 flags are set, and the constructor leaves all four
	 * at zero.
	 */
	public int topInset;
	public int bottomInset;
	public int firstTopInset;
	public int lastBottomInset;
	public final boolean drawTopEdge;
	/**
	 * Scratch list reused by onDraw: filled from the children, sorted, and cleared at the end of
	 * each non-empty pass.
	 */
	public final ArrayList<View> visibleViews;
	public final PositionComparator positionComparator;


	// Separator flags: 1 = inside a card, 2 = card top, 4 = card bottom, 6 = whole card,
	// 8 / 16 = no right / left padding, 0x20 / 0x40 = first / last item.
	public static boolean hasFlag(int flags, int flag) {
		// Every bit of flag must be present, so hasFlag(flags, 6) holds only for a whole card; for
		// example flags 2 gives false for 6 but true for 2.
		return (flags & flag) == flag;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter1 = parent.getAdapter();
		int itemCount = adapter1 != null ? adapter1.getItemCount() : 0;

		if (adapter1 != null && position < itemCount) {
			int flags = this.sectionInfo.getSeparatorFlags(position);

			// Flags of 0 add nothing here, so such an item gets no card spacing.
			if (flags != 0) {
				// Starts from the shadow drawable's padding on all four sides; the inset and edge
				// rules below then adjust it.
				this.divider.getPadding(outRect);

				// In a multi-column grid, position 0 or the last position need not be an edge row,
				// so there the first and last flags come only from the provider.
				if (this.singleColumn) {
					if (position == 0) {
						//first
						flags |= 0x20;
					}

					if (position == itemCount - 1) {
						//last
						flags |= 0x40;
					}
				}

				outRect.top += hasFlag(flags, 0x20) ? this.firstTopInset : this.topInset;
				outRect.bottom += hasFlag(flags, 0x40) ? this.lastBottomInset : this.bottomInset;

				// Partial cards drop the gap on their open side: a top piece has no bottom gap, a
				// bottom piece no top gap, and a middle piece (bit 1 only) neither, so neighbours
				// touch and form one card. Example: flags 2|0x20 with firstTopInset 8 gives top =
				// padding + 8 and bottom = 0.
				if (!hasFlag(flags, 6)) {
					if (hasFlag(flags, 2)) {
						outRect.bottom = 0;
					} else if (hasFlag(flags, 4)) {
						outRect.top = 0;
					} else if (hasFlag(flags, 1)) {
						outRect.bottom = 0;
						outRect.top = 0;
					}
				}

				if (hasFlag(flags, 8)) {
					outRect.right = 0;
				}

				if (hasFlag(flags, 16)) {
					outRect.left = 0;
				}

				// With drawTopEdge false the first item sits flush at the top; onDraw matches this
				// by clearing the card-top bit for position 0.
				if (position == 0 && !this.drawTopEdge) {
					outRect.top = 0;
				}
			}

			return;
		}

		outRect.set(0, 0, 0, 0);
	}


	/**
	 * Reads the layout manager once, so the decoration must be created after the RecyclerView has
	 * one; singleColumn is also fixed here and a later change of layout manager is not seen.
	 */
	public ListDividerDecoration(RecyclerView recyclerView, ItemSeparatorsProvider sectionInfo, boolean rounded) {
		Context context = recyclerView.getContext();
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		int dividerColor = ThemeAttrsKt.resolveThemeColor(context, R.attr.vk_background_content);
		float cornerRadius = com.vk.core.view.CardShadowDrawable.defaultCornerRadius;
		this.drawDividers = true;
		this.drawTopEdge = true;
		this.visibleViews = new ArrayList<>();
		this.positionComparator = new PositionComparator();
		this.sectionInfo = sectionInfo;
		this.layoutManager = layoutManager;
		this.backgroundColor = ThemeAttrsKt.resolveThemeColor(context, R.attr.vk_background_content);
		context.getResources();
		int dividerShadow = ThemeAttrsKt.resolveThemeColor(context, R.attr.vk_background_card_shadow);
		// The shadow thickness is 2 dp; onDraw extends some card bottoms by the same 2 dp.
		float dividerHeight = Screen.dp(2);
		this.divider = new com.vk.core.view.CardShadowDrawable(dividerShadow, dividerHeight, rounded, cornerRadius);
		this.dividerPaint.setColor(dividerColor);
		boolean grid = this.layoutManager instanceof GridLayoutManager;
		// True for a grid with span count 1, or for a linear manager that is not a grid
		// (GridLayoutManager extends LinearLayoutManager, hence the exclusion); any other manager
		// counts as multi-column.
		this.singleColumn = (grid && ((GridLayoutManager) this.layoutManager).getSpanCount() == 1) || (this.layoutManager instanceof LinearLayoutManager && !grid);
	}


	@Override
	public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		int itemCount = (adapter != null) ? adapter.getItemCount() : 0;

		// With no adapter or no items, the whole canvas is flooded with the background color
		// instead, unless that color resolved to 0.
		if (adapter != null && itemCount != 0) {
			int left = recyclerView.getLeft() + recyclerView.getPaddingLeft();
			int right = recyclerView.getRight() - recyclerView.getPaddingRight();
			int childCount = recyclerView.getChildCount();
			// MIN_VALUE means "not set yet". topOverride and bottomOverride hold the insets of the
			// card being assembled and fullTop holds its top edge; all three are reset after a
			// card closes. lastDrawnBottom is the lowest pixel covered so far.
			int topOverride = Integer.MIN_VALUE;
			int bottomOverride = Integer.MIN_VALUE;
			int fullTop = Integer.MIN_VALUE;
			int lastDrawnBottom = 0;

			int i;
			for (i = 0; i < childCount; ++i) {
				View visibleView = recyclerView.getChildAt(i);
				if (visibleView != null) {
					this.visibleViews.add(visibleView);
				}
			}

			// Sorted so that runs of card pieces are merged in PositionComparator's order; i below
			// indexes this sorted list, and i == childCount - 1 marks the last visible child.
			Collections.sort(this.visibleViews, this.positionComparator);

			View view;
			for (i = 0; i < this.visibleViews.size(); i++) {
				view = this.visibleViews.get(i);
				int position = recyclerView.getChildAdapterPosition(view);

				if (position >= 0) {
					int isLastItem = position == itemCount - 1 ? 1 : 0;

					// A child whose position lies past the adapter's end is only filled with the
					// divider paint, and the loop stops there.
					if (position >= itemCount) {
						if (this.drawDividers) {
							canvas.drawRect(0, getItemTop(view), canvas.getWidth(), getItemBottom(view), this.dividerPaint);
						}
						break;
					}

					int previousBottom = lastDrawnBottom;
					int flags = this.sectionInfo.getSeparatorFlags(position);

					// Mirrors getItemOffsets: without a top edge, position 0 loses its card-top
					// bit, and if no bits remain it becomes a middle piece (1), so it is still
					// drawn as part of a card.
					if (position == 0 && !this.drawTopEdge && flags != 0) {
						flags &= ~2;

						if (flags == 0) {
							flags = 1;
						}
					}

					if (this.singleColumn) {
						if (position == 0) {
							//first
							flags |= 0x20;
						}
						if (isLastItem != 0) {
							//last
							flags |= 0x40;
						}
					}

					// The first item of a card fixes that card's insets; the first and last bits
					// are consumed here, so the checks below see only the piece bits 1, 2 and 4.
					if (topOverride == Integer.MIN_VALUE) {
						topOverride = hasFlag(flags, 0x20) ? this.firstTopInset : this.topInset;
						flags &= ~0x20;
					}

					if (bottomOverride == Integer.MIN_VALUE) {
						bottomOverride = hasFlag(flags, 0x40) ? this.lastBottomInset : this.bottomInset;
						flags &= ~0x40;
					}

					// A whole card (bits 2 and 4) takes the final else and is drawn at once. Top
					// pieces open a card, bottom pieces close it, and middle pieces extend it.
					if (!hasFlag(flags, 6)) {
						if (hasFlag(flags, 2)) {
							// A top piece is drawn only when it is the last visible child or the
							// last item, because no bottom piece follows on screen; otherwise only
							// fullTop is recorded.
							fullTop = getItemTop(view) + topOverride;

							if (i == childCount - 1 || isLastItem != 0) {
								lastDrawnBottom = getItemBottom(view) + Screen.dp(2);

								// Draws only if the new bottom is not above what is already
								// covered; otherwise the earlier bottom is kept for the trailing
								// fill.
								if (lastDrawnBottom >= previousBottom) {
									this.divider.setBounds(left, fullTop, right, lastDrawnBottom - bottomOverride);
									drawDividerEdges(canvas, this.divider.getBounds(), topOverride, bottomOverride);
									this.divider.draw(canvas);
								} else {
									lastDrawnBottom = previousBottom;
								}
							} else {
								lastDrawnBottom = previousBottom;
							}
						} else if (hasFlag(flags, 4)) {
							if (fullTop == Integer.MIN_VALUE) {
								fullTop = getItemTop(view) + topOverride;
							}

							if (hasFlag(flags, 1)) {
								// With bit 1 also set, the top is raised by 5 dp, even when
								// fullTop came from an earlier top piece.
								fullTop -= Screen.dp(5);
							}

							lastDrawnBottom = getItemBottom(view);

							if (lastDrawnBottom >= previousBottom) {
								this.divider.setBounds(left, fullTop, right, lastDrawnBottom - bottomOverride);
								// Skips a card of zero or negative height, for example when the
								// insets exceed the items; the run state is reset either way.
								if (this.divider.getBounds().bottom > this.divider.getBounds().top) {
									drawDividerEdges(canvas, this.divider.getBounds(), topOverride, bottomOverride);
									this.divider.draw(canvas);
								}

								fullTop = Integer.MIN_VALUE;
								topOverride = Integer.MIN_VALUE;
								bottomOverride = Integer.MIN_VALUE;
							} else {
								lastDrawnBottom = previousBottom;
							}
						} else if (hasFlag(flags, 1)) {
							// A middle piece with no open card starts one, 5 dp above its own top.
							if (fullTop == Integer.MIN_VALUE) {
								fullTop = getItemTop(view) - Screen.dp(5) + topOverride;
							}

							// Drawn at once at either end of the visible list or at the last item,
							// where the rest of the card is off screen.
							if (i == childCount - 1 || isLastItem != 0 || i == 0) {
								lastDrawnBottom = getItemBottom(view) + Screen.dp(2);

								if (lastDrawnBottom >= previousBottom) {
									this.divider.setBounds(left, fullTop, right, lastDrawnBottom - bottomOverride);
									drawDividerEdges(canvas, this.divider.getBounds(), topOverride, bottomOverride);
									this.divider.draw(canvas);
								} else {
									lastDrawnBottom = previousBottom;
								}
							} else {
								lastDrawnBottom = previousBottom;
							}
						} else {
							// Only items with flags 0 get the plain fill; leftover bits such as 8
							// or 16 alone reach this branch but are not filled.
							if (this.drawDividers && flags == 0) {
								canvas.drawRect(0, getItemTop(view), canvas.getWidth(), getItemBottom(view), this.dividerPaint);
							}

							lastDrawnBottom = previousBottom;
						}
					} else {
						// A whole card is shrunk by its insets at both ends, and the run state is
						// cleared so the next item starts fresh.
						int itemTop = getItemTop(view);
						lastDrawnBottom = getItemBottom(view);
						this.divider.setBounds(left, itemTop + topOverride, right, lastDrawnBottom - bottomOverride);
						drawDividerEdges(canvas, this.divider.getBounds(), topOverride, bottomOverride);
						this.divider.draw(canvas);

						fullTop = Integer.MIN_VALUE;
						topOverride = Integer.MIN_VALUE;
						bottomOverride = Integer.MIN_VALUE;
					}
				}
			}

			// Fills from the lowest covered pixel to the bottom of the RecyclerView; if nothing
			// was drawn, lastDrawnBottom is 0 and the full height is filled.
			if (this.drawDividers && lastDrawnBottom < recyclerView.getHeight()) {
				canvas.drawRect(0.0F, lastDrawnBottom, canvas.getWidth(), recyclerView.getHeight(), this.dividerPaint);
			}

			this.visibleViews.clear();
		} else if (this.backgroundColor != 0) {
			canvas.drawColor(this.backgroundColor);
		}
	}


	/**
	 * Decorated bottom (which includes the bottom offset from getItemOffsets), moved by the view's
	 * rounded translation, plus its bottom margin; for example 400, translationY 12.6 and margin 4
	 * give 417.
	 */
	public final int getItemBottom(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int bottom = 0;
		if (params instanceof ViewGroup.MarginLayoutParams) {
			bottom = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
		}
		return this.layoutManager.getDecoratedBottom(view) + Math.round(view.getTranslationY()) + bottom;
	}


	/**
	 * Paints the divider paint around the shadow drawable: side strips outside its left and right
	 * padding, 2 dp squares inside each padded corner, and full-width bands over the top and
	 * bottom padding, so that only the card and its shadow show through.
	 */
	public final void drawDividerEdges(Canvas canvas, Rect bounds, int topOverride, int bottomOverride) {
		if (!this.drawDividers) {
			return;
		}
		if (bounds.bottom < bounds.top) {
			Log.e("bad bounds", this.paddingRect.toString());
		}

		// Refreshed from the drawable on each call before the overrides are added, so the
		// additions never build up across calls.
		this.divider.getPadding(this.paddingRect);

		Rect paddingRect = this.paddingRect;
		paddingRect.top += topOverride;
		paddingRect = this.paddingRect;
		paddingRect.bottom += bottomOverride;

		Paint paint = this.dividerPaint;

		if (paddingRect.left > 0) {
			canvas.drawRect(0.0F, bounds.top + this.paddingRect.top, bounds.left + this.paddingRect.left, bounds.bottom - this.paddingRect.bottom, this.dividerPaint);

			// Subtracting min(0, topOverride) moves the top squares down by a negative inset; for
			// example, an inset of -4 places them 4 px lower, which cancels the -4 already folded
			// into paddingRect.top.
			canvas.drawRect(
				bounds.left + this.paddingRect.left,
				bounds.top + this.paddingRect.top - Math.min(0, topOverride),
				bounds.left + this.paddingRect.left + Screen.dp(2f),
				bounds.top + this.paddingRect.top - Math.min(0, topOverride) + Screen.dp(2f), paint);

			canvas.drawRect(
				bounds.left + this.paddingRect.left,
				bounds.bottom - this.paddingRect.bottom - Screen.dp(2f),
				bounds.left + this.paddingRect.left + Screen.dp(2f),
				bounds.bottom - this.paddingRect.bottom, paint);
		}

		if (this.paddingRect.right > 0) {
			canvas.drawRect(bounds.right - this.paddingRect.right, bounds.top + this.paddingRect.top, canvas.getWidth(), bounds.bottom - this.paddingRect.bottom, this.dividerPaint);

			canvas.drawRect(bounds.right - this.paddingRect.right - Screen.dp(2f),
				bounds.top + this.paddingRect.top - Math.min(0, topOverride),
				bounds.right - this.paddingRect.right,
				bounds.top + this.paddingRect.top - Math.min(0, topOverride) + Screen.dp(2f), paint);

			canvas.drawRect(bounds.right - this.paddingRect.right - Screen.dp(2f),
				bounds.bottom - this.paddingRect.bottom - Screen.dp(2f),
				bounds.right - this.paddingRect.right,
				bounds.bottom - this.paddingRect.bottom, paint);
		}

		// The top band is drawn only while the card's top padding reaches into view, meaning
		// bounds.top + padding.top is above 0.
		if (this.paddingRect.top > 0 && bounds.top > (-this.paddingRect.top)) {
			canvas.drawRect(0, bounds.top - topOverride, canvas.getWidth(), bounds.top + this.paddingRect.top - Math.min(0, topOverride), paint);
		}

		// The bottom band is drawn only while the card's bottom lies above the canvas's bottom
		// edge.
		if (this.paddingRect.bottom > 0 && bounds.bottom < canvas.getHeight()) {
			canvas.drawRect(0.0F, bounds.bottom - this.paddingRect.bottom, canvas.getWidth(), bounds.bottom + bottomOverride, this.dividerPaint);
		}
	}

	/**
	 * Mirrors getItemBottom but subtracts the top margin, so the result lies above the margin.
	 */
	public final int getItemTop(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int topSize = 0;

		if (params instanceof ViewGroup.MarginLayoutParams) {
			topSize = ((ViewGroup.MarginLayoutParams) params).topMargin;
		}

		return this.layoutManager.getDecoratedTop(view) + Math.round(view.getTranslationY()) - topSize;
	}
}
