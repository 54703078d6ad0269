// Stands in for datatransport's SynchronizationGuard.CriticalSection under its R8 name (f = execute).
package N1;

public interface a_2 {
    Object f();
}
