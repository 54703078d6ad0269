// Stands in for datatransport's Priority under its R8 name.
package C1;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
