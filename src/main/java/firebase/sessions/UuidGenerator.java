/*
 * Exposes UUID.randomUUID as a no-argument function reference, so each invoke returns a new random
 * UUID.
 */
package firebase.sessions;

import java.util.UUID;

public final class UuidGenerator extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    /**
     * Shared instance with arity 0, carrying the name and JVM signature of randomUUID.
     */
    public static final UuidGenerator randomUuid = new UuidGenerator(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public UuidGenerator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
