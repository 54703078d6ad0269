package app.design;

import java.util.HashMap;

/**
 * Keys of the project's layer groups and of the stage a load task is in. SurveyActivity fills
 * {@link #labels} from a string array whose entries follow the declaration order.
 */
public enum ExecutionMode {
    NONE, BASE, DESIGN, EXISTING, INTERMEDIATE, SUBGRADE, STRIPPING, SURVEY,
    DANNOTATION, EANNOTATION, SUBANNOTATION, STRIPANNOTATION,
    DPERIMETER, EPERIMETER, IPERIMETER, SPERIMETER, SUBPERIMETER, STRIPPERIMETER,
    DREGION, SUBREGION, STRIPREGION, DSECTIONAL, SSECTIONAL,
    ALIGNMENTS, PIPES, BENCHMARKS, CONTOURS, CUTFILL, BALANCE, MESH_TRIANGLES,
    MEASURE_AREA, STOCKPILEMEASURE_AREA, SELECTED, SELECTED_POINTS,
    IMAGES, IMAGE_BOUNDARIES, MAP_IMAGE, THREE_D_DISPLAY, OTHER;

    /** Display name of each mode, read from the resources when the main screen starts. */
    public static HashMap<ExecutionMode, String> labels;
}
