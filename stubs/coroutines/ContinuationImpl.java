// Stands in for Kotlin's ContinuationImpl under a changed name; hands on to kotlin-stdlib.
package coroutines;

/** A suspended call's continuation. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
