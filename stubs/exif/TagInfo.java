// Stands in for androidx ExifInterface's internal ExifTag (a tag's number and formats).
package exif;

/** One EXIF tag: its number, name and the formats it takes (-1: no second one). */
public final class TagInfo {
    public final int number;
    public final String name;
    public final int primaryFormat;
    public final int secondaryFormat;

    public TagInfo(String name, int number, int primaryFormat, int secondaryFormat) {
        this.name = name;
        this.number = number;
        this.primaryFormat = primaryFormat;
        this.secondaryFormat = secondaryFormat;
    }
}
