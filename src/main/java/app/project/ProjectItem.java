package app.project;

/**
 * A part of the project that is saved with it (an annotation, the localization): dirty marks a
 * change that is not yet drawn and saved.
 */
public abstract class ProjectItem {
    public boolean dirty;
}
