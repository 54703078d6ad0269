// Stands in for androidx ExifInterface's internal Rational (an EXIF rational number).
package exif;

/** A numerator over a denominator, written "n/d". */
public final class Rational {
    public final long numerator;
    public final long denominator;

    public Rational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
