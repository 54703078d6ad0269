// Stands in for an R8-named library callback receiving an s3.b_2 (e); TaskCallback chains two of them.
package s3;

public interface a_2 {
    void e(b_2 value);
}
