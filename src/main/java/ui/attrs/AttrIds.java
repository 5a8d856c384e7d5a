package ui.attrs;

/**
 * Attribute id tables kept as public static arrays shared by every user.
 */
public abstract class AttrIds {
    public static final int[] PRIMARY_ATTRS = {
        2130969326,
        2130969814
    };

    public static final int[] SECONDARY_ATTRS = {
        16842931,
        2130969338,
        2130969339,
        2130969340,
        2130969389,
        2130969399,
        2130969400
    };
}
