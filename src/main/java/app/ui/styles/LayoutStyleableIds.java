/*
 * Static tables of attribute resource ids, all assigned in one static initializer when the class
 * first loads. Several arrays put Android platform attributes ahead of app attributes, and one
 * array repeats ids from another. Any lookup by index therefore depends on the position an id
 * holds in its own array, not on its name.
 */
package app.ui.styles;

import games.my.cloud.R;

public final class LayoutStyleableIds {
    public static final int[] primaryAttrIds;
    public static final int[] secondaryAttrIds;
    public static final int[] tertiaryAttrIds;
    public static final int[] quaternaryAttrIds;
    public static final int[] quinaryAttrIds;
    public static final int[] senaryAttrIds;
    public static final int[] septenaryAttrIds;
    public static final int[] octonaryAttrIds;
    public static final int[] nonaryAttrIds;
    public static final int[] decenaryAttrIds;

    static {
        // Fifty-one app attributes, at positions 0 through 50; inserting one here renumbers every
        // later position.
        primaryAttrIds = new int[]{R.attr.layout_primary_attr_0, R.attr.layout_primary_attr_1, R.attr.layout_primary_attr_2, R.attr.layout_primary_attr_3, R.attr.layout_primary_attr_4, R.attr.layout_primary_attr_5, R.attr.layout_primary_attr_6,
                R.attr.layout_primary_attr_7, R.attr.layout_primary_attr_8, R.attr.layout_primary_attr_9, R.attr.layout_primary_attr_10, R.attr.layout_primary_attr_11, R.attr.layout_primary_attr_12, R.attr.layout_primary_attr_13, R.attr.layout_primary_attr_14, R.attr.layout_primary_attr_15,
                R.attr.layout_primary_attr_16, R.attr.layout_primary_attr_17, R.attr.layout_primary_attr_18, R.attr.layout_primary_attr_19, R.attr.layout_primary_attr_20, R.attr.layout_primary_attr_21, R.attr.layout_primary_attr_22, R.attr.layout_primary_attr_23, R.attr.layout_primary_attr_24,
                R.attr.layout_primary_attr_25, R.attr.layout_primary_attr_26, R.attr.layout_primary_attr_27, R.attr.layout_primary_attr_28, R.attr.layout_primary_attr_29, R.attr.layout_primary_attr_30, R.attr.layout_primary_attr_31, R.attr.layout_primary_attr_32, R.attr.layout_primary_attr_33,
                R.attr.layout_primary_attr_34, R.attr.layout_primary_attr_35, R.attr.layout_primary_attr_36, R.attr.layout_primary_attr_37, R.attr.layout_primary_attr_38, R.attr.layout_primary_attr_39, R.attr.layout_primary_attr_40, R.attr.layout_primary_attr_41, R.attr.layout_primary_attr_42,
                R.attr.layout_primary_attr_43, R.attr.layout_primary_attr_44, R.attr.layout_primary_attr_45, R.attr.layout_primary_attr_46, R.attr.layout_primary_attr_47, R.attr.layout_primary_attr_48, R.attr.layout_primary_attr_49, R.attr.layout_primary_attr_50};

        // Seven app attributes, at positions 0 through 6.
        secondaryAttrIds = new int[]{R.attr.layout_secondary_attr_0, R.attr.layout_secondary_attr_1, R.attr.layout_secondary_attr_2, R.attr.layout_secondary_attr_3, R.attr.layout_secondary_attr_4, R.attr.layout_secondary_attr_5, R.attr.layout_secondary_attr_6};

        // Platform gravity and the two spacing attributes take positions 0 to 2, so
        // layout_tertiary_attr_0 sits at position 3 and layout_tertiary_attr_5 at position 8.
        tertiaryAttrIds = new int[]{android.R.attr.gravity, android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing, R.attr.layout_tertiary_attr_0, R.attr.layout_tertiary_attr_1, R.attr.layout_tertiary_attr_2, R.attr.layout_tertiary_attr_3,
                R.attr.layout_tertiary_attr_4, R.attr.layout_tertiary_attr_5};

        // minDate and maxDate fill positions 0 and 1; the three app attributes follow at 2, 3 and
        // 4.
        quaternaryAttrIds = new int[]{android.R.attr.minDate, android.R.attr.maxDate, R.attr.layout_quaternary_attr_0, R.attr.layout_quaternary_attr_1, R.attr.layout_quaternary_attr_2};

        quinaryAttrIds = new int[]{R.attr.layout_quinary_attr_0, R.attr.layout_quinary_attr_1};

        // Reuses layout_quaternary_attr_1 and layout_quaternary_attr_2. They sit at positions 3
        // and 4 of quaternaryAttrIds but at 0 and 1 here, so the same id has a different index in
        // each array.
        senaryAttrIds = new int[]{R.attr.layout_quaternary_attr_1, R.attr.layout_quaternary_attr_2};

        septenaryAttrIds = new int[]{R.attr.layout_septenary_attr_0, R.attr.layout_septenary_attr_1, R.attr.layout_septenary_attr_2, R.attr.layout_septenary_attr_3, R.attr.layout_septenary_attr_4};

        octonaryAttrIds = new int[]{R.attr.layout_octonary_attr_0, R.attr.layout_octonary_attr_1, R.attr.layout_octonary_attr_2, R.attr.layout_octonary_attr_3};

        // interpolator, duration and startDelay come first at positions 0 to 2, leaving
        // layout_nonary_attr at position 3.
        nonaryAttrIds = new int[]{android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, R.attr.layout_nonary_attr};

        decenaryAttrIds = new int[]{R.attr.layout_decenary_attr_0, R.attr.layout_decenary_attr_1};
    }
}
