/*
 * Holds a fixed array of integer attribute identifiers; the array reference is final but its
 * elements are not, so any code can overwrite them.
 */
package app.survey.storage;

public abstract class AttributeIds {
    public static final int[] attributeIds = new int[] {
            2130968631, 2130968651, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
            2130968720, 2130968721, 2130969115, 2130969116, 2130969117, 2130969118, 2130969213, 2130969216, 2130969217,
            2130969218, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637,
            2130969642, 2130969672
    };
}
