/*
 * Holds constant attribute-id arrays, each passed as a styleable attribute list when a view's XML
 * attributes are read into a TypedArray. Framework attributes and the app's own attributes sit
 * side by side in one array, and each value's index in the TypedArray equals its entry's position
 * here.
 */
package app.ids;

import games.my.cloud.R;

/**
 * Styleable attribute ID arrays.
 */
public final class AttrIds {
    /**
     * Reordering, inserting or removing an entry in any array shifts the index of every later
     * entry, so any value read by position would then point at a different attribute.
     */
    public final static int[] cardViewAttrs = {R.attr.card_view_attr_0, R.attr.card_view_attr_1, R.attr.card_view_attr_2, R.attr.card_view_attr_3, R.attr.card_view_attr_4};
    /**
     * imeOptions sits at index 0, which puts chip_attr_0 at index 1 and chip_attr_9 at index 10.
     */
    public final static int[] chipAttrs = {android.R.attr.imeOptions, R.attr.chip_attr_0, R.attr.chip_attr_1, R.attr.chip_attr_2, R.attr.chip_attr_3, R.attr.chip_attr_4, R.attr.chip_attr_5,
            R.attr.chip_attr_6, R.attr.chip_attr_7, R.attr.chip_attr_8, R.attr.chip_attr_9};
    public final static int[] dividerAttrs = {R.attr.divider_attr};
    /**
     * Sixteen framework attributes come first, so the seven app attributes start at index 16; for
     * example, vk_actionAuthButtonId is at index 18.
     */
    public final static int[] buttonAttrs = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.gravity, android.R.attr.paddingTop, android.R.attr.paddingBottom, android.R.attr.hint, android.R.attr.maxLines,
            android.R.attr.lines, android.R.attr.includeFontPadding, android.R.attr.maxLength, android.R.attr.inputType, android.R.attr.imeOptions, android.R.attr.fontFamily, android.R.attr.paddingStart, android.R.attr.paddingEnd, R.attr.vk_actionAuthButtonDescription, R.attr.vk_actionAuthButtonIcon,
            R.attr.vk_actionAuthButtonId, R.attr.vk_actionAuthButtonSize, R.attr.vk_actionAuthEditTextId, R.attr.vk_actionAuthEditTextLayout, R.attr.vk_actionAuthEditTextSetListeners};
    public final static int[] switchAttrs = {R.attr.vk_compound_start_tint, R.attr.vk_drawable_bottom_tint, R.attr.vk_drawable_end_tint, R.attr.vk_drawable_left_tint, R.attr.vk_drawable_right_tint, R.attr.vk_drawable_start_tint, R.attr.vk_drawable_tint,
            R.attr.vk_drawable_tint_mode, R.attr.vk_drawable_top_tint};
    public final static int[] toolbarAttrs = {R.attr.toolbar_attr_0, R.attr.toolbar_attr_1, R.attr.toolbar_attr_2, R.attr.toolbar_attr_3, R.attr.toolbar_attr_4, R.attr.toolbar_attr_5, R.attr.toolbar_attr_6,
            R.attr.toolbar_attr_7, R.attr.toolbar_attr_8, R.attr.toolbar_attr_9, R.attr.toolbar_attr_10};
    public final static int[] imageAttrs = {android.R.attr.textColor, android.R.attr.text, R.attr.image_attr_0, R.attr.image_attr_1, R.attr.image_attr_2, R.attr.image_attr_3, R.attr.image_attr_4};
    public final static int[] badgeAttrs = {R.attr.badge_attr};
}
