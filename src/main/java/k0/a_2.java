package k0;

/** The message hash steps of {@link util.Strings} */
public class a_2 extends util.Strings {
}
