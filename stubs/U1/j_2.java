// Stands in for an unidentified library type under its obfuscated name, implemented by app/licensing/AbstractStorageSession.
package U1;

public interface j_2 {
}
