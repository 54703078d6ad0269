// Stands in for the Kotlin runtime's result check (kotlin.ResultKt.throwOnFailure) under the name
// firebase.sessions.UpdateSessionLambda calls; hands on to it.
package results;

/**
 * Checks the value a suspended call was resumed with.
 */
public final class ResultKt {

    /** Throws the failure that a resumed result carries. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
