// Stands in for an R8-named library type that s3.a_2 receives; only its type is used.
package s3;

public interface b_2 {
}
