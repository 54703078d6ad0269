package util;

/** The message hash steps of {@link Strings} under the name some messages use. */
public class HashMath extends Strings {
}
