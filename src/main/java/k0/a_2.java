package k0;

/** The message hash steps of {@link util.Strings} under the name some messages use. */
public class a_2 extends util.Strings {
}
