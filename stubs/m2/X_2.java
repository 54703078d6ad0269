// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package m2;

public interface X_2 {
}
