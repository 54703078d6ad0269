// Stands in for a dependency-injection provider interface (library code under a changed name).
package inject;

/** Gives an instance each time it is asked. */
public interface Supplier {
    Object get();
}
