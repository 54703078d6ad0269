package hashing;

/** The message hash steps of {@link util.Strings} under the name some messages use. */
public class HashSteps extends util.Strings {
}
