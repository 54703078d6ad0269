package util;

/** The message hash steps of {@link Strings} */
public class HashMath extends Strings {
}
