package app.measure.overlay;

/**
 * The kinds of overlay layer a settings tree entry stands for.
 */
public enum Feature {
    NONE,
    ADJUSTMENT,
    ANNOTATION,
    CUTFILL,
    DATALINES,
    PERIMETERS,
    REPORTS
}
