package util;

/** The message hash steps of {@link Strings} */
public class HashSteps extends Strings {
}
