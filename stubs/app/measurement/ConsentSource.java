// Stands in for the measurement SDK's consent sources (Google Analytics for Firebase) under the used name; code is
// the character a serialized consent state uses for the source.
package app.measurement;

/** Where a consent setting came from. */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
