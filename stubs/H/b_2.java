// Stands in for androidx.core's CancellationSignal.OnCancelListener under its R8 name (g = onCancel).
package H;

public interface b_2 {
    void g();
}
