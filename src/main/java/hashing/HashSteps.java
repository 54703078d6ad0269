package hashing;

/** The message hash steps of {@link util.Strings}. */
public class HashSteps extends util.Strings {
}
