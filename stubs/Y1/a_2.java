// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package Y1;

public interface a_2 {
}
