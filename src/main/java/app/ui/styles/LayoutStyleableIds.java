package app.ui.styles;

/**
 * Every array keeps its ids in ascending order. An entry's position is the index for its value, so
 * inserting or removing an id shifts all later indices.
 */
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
        // Holds 51 consecutive ids at indices 0 to 50; the id at index i is the first id plus i.
        primaryAttrIds = new int[]{2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
                2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268};

        secondaryAttrIds = new int[]{2130968649, 2130968650, 2130968652, 2130969053, 2130969054, 2130969055, 2130969474};

        tertiaryAttrIds = new int[]{16842927, 16843028, 16843029, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969295, 2130970190};

        quaternaryAttrIds = new int[]{16843583, 16843584, 2130969002, 2130969712, 2130969713};

        quinaryAttrIds = new int[]{2130969658, 2130969824};

        // Repeats the last two ids of quaternaryAttrIds as a separate array, so editing one leaves
        // the other unchanged.
        senaryAttrIds = new int[]{2130969712, 2130969713};

        septenaryAttrIds = new int[]{2130969503, 2130969807, 2130969809, 2130969810, 2130969811};

        octonaryAttrIds = new int[]{2130969842, 2130969843, 2130969844, 2130969845};

        nonaryAttrIds = new int[]{16843073, 16843160, 16843746, 2130969476};

        decenaryAttrIds = new int[]{2130968926, 2130969657};
    }
}
