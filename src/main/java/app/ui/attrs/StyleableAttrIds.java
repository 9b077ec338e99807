package app.ui.attrs;

/**
 * Each array lists attribute ids in ascending order, and an entry's position is the index used to
 * read its value.
 */
public final class StyleableAttrIds {
    public static final int[] firstAttrIds;
    public static final int[] secondAttrIds;
    public static final int[] thirdAttrIds;
    public static final int[] fourthAttrIds;

    static {
        firstAttrIds = new int[]{2130970209, 2130970210, 2130970211};

        secondAttrIds = new int[]{2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
                2130968981, 2130968982, 2130968983, 2130968984};

        thirdAttrIds = new int[]{2130970520, 2130970522};

        fourthAttrIds = new int[]{16842901, 16842904, 16843087, 16843881, 2130970182};
    }

}
