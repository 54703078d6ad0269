package util;

/** The message hash steps of {@link Strings} */
public class HashSupport extends Strings {
}
