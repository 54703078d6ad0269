package app.messages;

/** Other name of {@link SessionProto}. */
public abstract class SettingsDescriptors extends SessionProto {
    public static final H3.B1_2 settingsAccessors = settingsFieldAccessorTable;
}
