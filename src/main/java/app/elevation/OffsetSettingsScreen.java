package app.elevation;

/** A main-screen panel that works on the project's points and offsets. */
public abstract class OffsetSettingsScreen extends SettingsScreen {
}
