/*
 * Static arrays of attribute resource ids, filled once in the class's static initializer. Each
 * array keeps a fixed order, so inserting or reordering an id shifts the position of every later
 * entry.
 */
package app.ui.attrs;

import games.my.cloud.R;

public final class StyleableAttrIds {
    public static final int[] firstAttrIds;
    public static final int[] secondAttrIds;
    public static final int[] thirdAttrIds;
    public static final int[] fourthAttrIds;

    static {
        firstAttrIds = new int[]{R.attr.styleable_first_attr_0, R.attr.styleable_first_attr_1, R.attr.styleable_first_attr_2};

        // Eleven app attributes, at positions 0 through 10.
        secondAttrIds = new int[]{R.attr.styleable_second_attr_0, R.attr.styleable_second_attr_1, R.attr.styleable_second_attr_2, R.attr.styleable_second_attr_3, R.attr.styleable_second_attr_4, R.attr.styleable_second_attr_5, R.attr.styleable_second_attr_6,
                R.attr.styleable_second_attr_7, R.attr.styleable_second_attr_8, R.attr.styleable_second_attr_9, R.attr.styleable_second_attr_10};

        thirdAttrIds = new int[]{R.attr.styleable_third_attr_0, R.attr.styleable_third_attr_1};

        // The four platform attributes take positions 0 to 3, so the single app attribute sits at
        // position 4.
        fourthAttrIds = new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.indeterminateTint, R.attr.styleable_fourth_attr};
    }

}
