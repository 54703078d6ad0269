/*
 * Resume state for SessionInitializer.initialize: invokeSuspend stores the incoming result, sets
 * the sign bit of label and passes itself back into initialize, which continues from the step
 * recorded in label.
 */
package firebase.sessions;

/** Suspended state of {@link SessionInitializer#initialize}. */
public final class InitDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public SessionInitializer savedRepository;
    public final SessionInitializer repository;

    public InitDataContinuation(SessionInitializer sessionInitializer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SessionInitializer.initialize(this.repository, this);
    }
}
