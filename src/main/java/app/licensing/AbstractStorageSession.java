/*
 * Keeps one backing object in data, chosen by constructor: a storage object, a server connection,
 * or an empty LinkedHashMap. The interface accessors all throw NullPointerException, so subclasses
 * override those they use.
 */
package app.licensing;

import U1.j_2;
import U1.v_2;

import android.content.Context;

import java.util.LinkedHashMap;

import m2.C0_2;
import m2.X_2;
import m2.q0_2;
import m2.s0_2;

public abstract class AbstractStorageSession implements C0_2 {

    public final Object data;

    public AbstractStorageSession(s0_2 storage) {
        v_2.f(storage);
        this.data = storage;
    }

    public AbstractStorageSession(ServerConnection connection) {
        this.data = connection;
    }

    public AbstractStorageSession() {
        data = new LinkedHashMap<>();
    }

    @Override
    public Context a() {
        throw null;
    }

    @Override
    public j_2 b() {
        throw null;
    }

    @Override
    public q0_2 c() {
        throw null;
    }

    @Override
    public Y1.a_2 d() {
        throw null;
    }

    @Override
    public X_2 e() {
        throw null;
    }

    /**
     * Casts data to s0_2, so it needs a session built with the storage constructor.
     */
    public void close() {
        q0_2 s = ((s0_2) this.data).s;
        s0_2.k(s);
        s.f();
    }
}
