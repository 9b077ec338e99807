package app.ids;

/**
 * Styleable attribute ID arrays.
 */
public final class AttrIds {
    /**
     * Arrays stay in ascending order, as obtainStyledAttributes expects. Values are read back by
     * position, so inserting or reordering an entry shifts the index of every entry after it.
     */
    public final static int[] cardViewAttrs = {2130970226, 2130970246, 2130970405, 2130970568, 2130970570};
    public final static int[] chipAttrs = {16843364, 2130970203, 2130970204, 2130970205, 2130970341, 2130970342, 2130970343,
            2130970344, 2130970345, 2130970472, 2130970624};
    public final static int[] dividerAttrs = {2130970399};
    public final static int[] buttonAttrs = {16842901, 16842904, 16842906, 16842927, 16842967, 16842969, 16843088, 16843091,
            16843092, 16843103, 16843104, 16843296, 16843364, 16843692, 16843699, 16843700, 2130969344, 2130970349,
            2130970350, 2130970351, 2130970352, 2130970353, 2130970354};
    public final static int[] switchAttrs = {2130970238, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328,
            2130970329, 2130970330};
    public final static int[] toolbarAttrs = {2130969567, 2130969643, 2130969644, 2130970125, 2130970136, 2130970531, 2130970542,
            2130970543, 2130970544, 2130970545, 2130970623};
    public final static int[] imageAttrs = {16842904, 16843087, 2130970508, 2130970509, 2130970510, 2130970511, 2130970512};
    public final static int[] badgeAttrs = {2130970378};
}
