/*
 * Resume state for SessionRepository.fetch: invokeSuspend saves the result, sets the sign bit of
 * label and calls fetch again with a null first argument and itself, so fetch continues from its
 * saved step.
 */
package firebase.sessions;

/** Suspended state of {@link SessionRepository#fetch}. */
public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SessionRepository repository;

    public SessionContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.fetch(null, this);
    }
}
