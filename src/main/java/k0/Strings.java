package k0;

/** The message hash steps of {@link util.Strings} */
public class Strings extends util.Strings {
}
