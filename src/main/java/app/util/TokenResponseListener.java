/*
 * Wraps one untyped delegate and implements many unrelated interfaces, and each method casts
 * delegate to the type it needs: EXIF data, a ViewModel lookup, a content-info builder, protobuf
 * field sets, a NestedScrollView, an atomic state reference, crash reporting, network delivery,
 * analytics and more. The constructor that was used decides which methods can work, and a method
 * written for another delegate type fails with ClassCastException. The static exifText and
 * exifTextOwner pair is shared across all instances as a text cache for getExifAttribute.
 */
package app.util;

import support.PointInfoFragment;
import app.support.TaggedHolder;

import app.project.ProjectManager;

import app.licensing.ServerConnection;

import app.extras.EmptyExtras;

import app.scene.ProjectLoader;

import maps.model.TileParams;

import access.ops.Connection;

import versioning.ProjectsCallback;

import network.DeliveryRunnable;
import app.net.ResponseListener;
import network.Response;

import sessions.ContextProvider;
import firebase.sessions.TaskCallback;

import crashes.UncaughtHandler;

import proto.MessageBuilderLite;
import proto.BuiltMessageLite;
import proto.Descriptor;
import proto.FieldSetter;
import proto.MapStorage;
import proto.MessageType;
import proto.FieldDescriptor;
import proto.ExtensionAccessor;
import proto.FieldIndex;
import proto.ExtensionMap;
import proto.ExtensionRegistryLite;
import proto.MessageFields;
import proto.CodedInputStream;
import proto.AbstractMessageBuilder;
import proto.BuilderParent;
import proto.CallbackQueue;

import store.ActiveState;
import store.PendingState;
import store.CompletedState;
import store.State;
import store.IdleState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import spans.SpanInfo;

import reporting.ReportJob;
import reporting.TaskAwaiter;

import workers.SettingsCache;

import wrappers.CollectWrapper;

import runtime.ClassReference;

import lists.StringList;

import analytics.EventRecorder;
import analytics.EventSource;

import filters.AnalyticsFilter;

import android.content.ClipData;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.m0_2;

import flow.StateData;
import flow.StateRef;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponseListener implements Provider, BuilderParent, FieldSetter, ExtensionAccessor, content.ContentBuilder, ResponseListener, content.ContentCallback, Connection, scroll.ScrollHelper, store.StateStore, spans.SpanFilter, wrapping.Buildable, tasks.Source {
    /**
     * Default-charset text of the last EXIF bytes read, shared by all instances. getExifAttribute
     * fills it and the Context/Uri constructor resets it to null.
     */
    public static String exifText;
    /**
     * The ExifInterface whose bytes exifText holds; a lookup on a different image triggers a fresh
     * read.
     */
    private static Object exifTextOwner;
    /**
     * The wrapped object. Its runtime type is fixed by the constructor and must match each method
     * called on this instance.
     */
    public Object delegate;

    public TokenResponseListener() {
    }

    /**
     * Wraps any object as given; the caller must use only the methods that cast to its type.
     */
    public TokenResponseListener(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Opens the Uri through the content resolver, parses EXIF from the stream and closes the
     * stream on every path. FileNotFoundException and SecurityException are logged and leave
     * delegate null. Any other failure, such as an IOException while parsing, is rethrown after
     * the stream is closed.
     */
    public TokenResponseListener(Context context, Uri uri) throws IOException {
        ExifInterface exifInterface;
        InputStream openInputStream = null;
        try {
            try {
                openInputStream = context.getContentResolver().openInputStream(uri);
                exifInterface = new ExifInterface(openInputStream);
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException e) {
                Log.e(TokenResponseListener.class.getName(), "EXIFParser getImageExifData: ", e);
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                exifInterface = null;
            } catch (SecurityException e2) {
                Log.e(TokenResponseListener.class.getName(), "EXIFParser getImageExifData: ", e2);
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                exifInterface = null;
            }
        } catch (Throwable th) {
            if (openInputStream != null) {
                try {
                    openInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        this.delegate = exifInterface;
        // Clears the shared text cache, so the next attribute fallback rereads bytes instead of
        // reusing text from an earlier image.
        exifText = null;
    }

    /**
     * Builds the lookup that getViewModel casts to PointInfoFragment from the store and factory
     * with empty creation extras. A null store is rejected by checkNotNullParameter.
     */
    public TokenResponseListener(ViewModelStore store, ViewModelProvider.Factory factory) {
        Intrinsics.checkNotNullParameter(store, "store");
        EmptyExtras extras = EmptyExtras.EMPTY;
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        this.delegate = new PointInfoFragment(store, factory, extras);
    }

    /**
     * Starts a content-info builder from the clip and int. setFlags, setExtras, setUri and build
     * then cast delegate to ContentInfo.Builder.
     */
    public TokenResponseListener(ClipData clipData, int i) {
        this.delegate = content.ContentInfoHelper.fromClipData(clipData, i);
    }

    /**
     * Wraps a CollectionItemInfo with row index i, row span i2, column index i3 and column span
     * i4. z becomes the selected flag, and the heading flag is always false.
     */
    public static TokenResponseListener obtainCollectionItem(boolean z, int i, int i2, int i3, int i4) {
        return new TokenResponseListener(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z));
    }

    /**
     * Reads a nested message from the stream into the value already stored for a singular field of
     * the delegate field set.
     */
    @Override
    public void dispatchNode(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, FieldDescriptor fieldDescriptor) {
        MessageBuilderLite value;
        if (fieldDescriptor.isRepeated()) {
            throw null;
        }
        MessageFields messageFields = (MessageFields) this.delegate;
        if (messageFields.contains(fieldDescriptor)) {
            Object obj = ((MapStorage) messageFields.storage).get(fieldDescriptor);
            if (obj instanceof MessageBuilderLite) {
                value = (MessageBuilderLite) obj;
            } else {
                // A stored immutable message is replaced by its builder before reading, so the
                // parsed data lands in the field set rather than in a throwaway copy. Later calls
                // then find the builder directly.
                MessageBuilderLite builder = ((BuiltMessageLite) obj).toBuilder();
                messageFields.put(fieldDescriptor, builder);
                value = builder;
            }
            codedInputStream.readMessage(value, extensionRegistryLite);
            return;
        }
        throw null;
    }

    /**
     * Wraps the consumer in a CollectWrapper, hands collection to the delegate store and returns
     * its result unchanged.
     */
    @Override
    public Object collect(Function2 consumer, ContinuationImpl continuation) {
        CollectWrapper wrapped = new CollectWrapper(consumer, null);
        return ((store.StateStore) delegate).collect(wrapped, continuation);
    }

    /**
     * Returns the negated vertical scroll factor of the delegate view, read through its private
     * getVerticalScrollFactorCompat method.
     */
    @Override
    public float getFlingOffset() {
        return -((Float) scrollViewMember("getVerticalScrollFactorCompat")).floatValue();
    }

    /** A private member of the NestedScrollView delegate, which this fling target works for: a method's result or a field. */
    private Object scrollViewMember(String name) {
        try {
            // Names beginning with "m", such as "mScroller", are read as fields; any other name is
            // invoked as a no-argument method on the delegate.
            if (name.startsWith("m")) {
                java.lang.reflect.Field field = NestedScrollView.class.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(delegate);
            }
            java.lang.reflect.Method method = NestedScrollView.class.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(delegate);
        } catch (ReflectiveOperationException e) {
            // A member that is missing or inaccessible at run time surfaces as an
            // IllegalStateException wrapping the reflective error.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null settings only log a warning. Otherwise the reporter held as the TaggedHolder's
     * secondary value flushes pending reports, persists its handler's settings and then sends.
     * Both paths return a completed task with a null result.
     */
    @Override
    public tasks.Task fetchSettings(Object obj) {
        if (((TileParams) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return tasks.Task.forResult(null);
        }
        reporting.CrashReporter reporter = (reporting.CrashReporter) ((TaggedHolder) this.delegate).secondary;
        reporting.CrashReporter.flushPending(reporter);
        reporter.writer.persist(reporter.handler.settings, null);
        reporter.sender.send(null);
        return tasks.Task.forResult(null);
    }

    @Override
    public StateData getData() {
        return ((store.StateStore) this.delegate).getData();
    }

    /**
     * Aborts any running animation of the view's private OverScroller, found through the mScroller
     * field.
     */
    @Override
    public void stopScroll() {
        ((android.widget.OverScroller) scrollViewMember("mScroller")).abortAnimation();
    }

    /**
     * Does the same merge as dispatchNode, but passes the field's message-type number to
     * readMessageWithNumber.
     */
    @Override
    public void dispatchNodeWithKey(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, FieldDescriptor fieldDescriptor) {
        MessageBuilderLite value;
        boolean isRepeated = fieldDescriptor.isRepeated();
        MessageType messageType = fieldDescriptor.messageType;
        if (isRepeated) {
            throw null;
        }
        MessageFields messageFields = (MessageFields) this.delegate;
        if (messageFields.contains(fieldDescriptor)) {
            Object obj = ((MapStorage) messageFields.storage).get(fieldDescriptor);
            if (obj instanceof MessageBuilderLite) {
                value = (MessageBuilderLite) obj;
            } else {
                MessageBuilderLite builder = ((BuiltMessageLite) obj).toBuilder();
                messageFields.put(fieldDescriptor, builder);
                value = builder;
            }
            codedInputStream.readMessageWithNumber(messageType.number, value, extensionRegistryLite);
            return;
        }
        throw null;
    }

    /**
     * setFlags, setExtras and setUri each apply one setting to the ContentInfo.Builder through
     * ContentInfoHelper.
     */
    @Override
    public void setFlags(int i) {
        content.ContentInfoHelper.applyFlags((ContentInfo.Builder) this.delegate, i);
    }

    /**
     * Derives a per-class key and fetches the ViewModel from the lookup built by the store
     * constructor. The name is the class's classFqNames entry, or else its canonical name. An
     * array of a mapped primitive gets that name plus "Array", and other arrays get
     * "kotlin.Array". A class a.b.FooModel that is not in the map gets the key
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.FooModel".
     */
    public ViewModel getViewModel(Class viewModelClass) {
        ClassReference kClass = runtime.Reflection.getOrCreateKotlinClass(viewModelClass);
        Class jClass = kClass.jClass;
        String str = null;
        // Anonymous and local classes keep a null name and end in the IllegalArgumentException
        // below.
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            str = null;
        } else if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                str = (String) ClassReference.classFqNames.get(componentType.getName());
                if (str != null) {
                    str = str.concat("Array");
                }
            }
            if (str == null) {
                str = "kotlin.Array";
            }
        } else {
            String name = jClass.getName();
            HashMap map = ClassReference.classFqNames;
            str = (String) map.get(name);
            if (str == null) {
                str = jClass.getCanonicalName();
            }
        }
        if (str != null) {
            return ((PointInfoFragment) this.delegate).get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str));
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public State getState() {
        StateRef stateRef = (StateRef) this.delegate;
        // getClass() serves only to force a NullPointerException on a null delegate.
        stateRef.getClass();
        // Null is stored as the NOT_SET sentinel (see updateState), so the sentinel is read back
        // as null.
        Object obj = StateRef.UPDATER.get(stateRef);
        if (obj == symbols.Sentinel.NOT_SET) {
            obj = null;
        }
        return (State) obj;
    }

    /**
     * An absent attribute gives 0.0. Text such as "12.5" parses to 12.5, and non-numeric text
     * throws NumberFormatException.
     */
    public double getDouble(String str) {
        String exifAttribute = getExifAttribute(str);
        if (exifAttribute == null) {
            return 0.0d;
        }
        return Double.parseDouble(exifAttribute);
    }

    /**
     * Three-way result: null when the key is absent, so callers can tell an unset value apart from
     * false.
     */
    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public String getExifAttribute(String str) {
        ExifInterface exifInterface = (ExifInterface) this.delegate;
        String attribute = exifInterface.getAttribute(str);
        if (attribute != null) {
            return attribute;
        }
        // Fall back to scanning the raw EXIF text for key="value"
        if (exifText == null || exifTextOwner != exifInterface) {
            // Bytes are read and decoded once with the default charset, then reused for later keys
            // of the same image until the Context/Uri constructor clears the cache.
            byte[] readBytes = exif.ExifBytes.readBytes(exifInterface);
            exifText = new String(readBytes);
            exifTextOwner = exifInterface;
        }
        // Splits on the key followed by =" and keeps the text up to the next quote, so key Foo
        // over text 'x Foo="bar" y' yields "bar". Only the first occurrence counts. The key is
        // used as a regular expression, so metacharacters in it change the match.
        String[] split = exifText.split(str.concat("=\""));
        // A single piece means the key text never occurs, or occurs only at the very end.
        if (split.length == 1) {
            return null;
        }
        String str2 = split[0];
        return split[1].split("\"")[0];
    }

    /**
     * Sets current before running the pending callbacks, so any callback that reads it sees the
     * new state. The queue is then cleared, so each queued callback runs once.
     */
    public void notifyListeners(PointInfoFragment state) {
        CallbackQueue callbackQueue = (CallbackQueue) this.delegate;
        callbackQueue.current = state;
        Iterator it = ((LinkedList) callbackQueue.callbacks).iterator();
        while (it.hasNext()) {
            ((callbacks.PendingCallback) it.next()).run();
        }
        ((LinkedList) callbackQueue.callbacks).clear();
    }

    /**
     * Under the reporter's lock, logs the crash at debug level, chains a ReportJob onto the
     * settings cache's task and blocks until that job finishes. Chaining under settingsCache.lock
     * makes the job run after work already queued on that task. The timestamp is taken before
     * waiting, so the job receives the crash time. A timeout or other exception from the wait is
     * logged, not rethrown.
     */
    public void handleUncaughtException(UncaughtHandler handlerProxy, Thread thread, Throwable th) {
        reporting.CrashReporter reporter = (reporting.CrashReporter) this.delegate;
        synchronized (reporter) {
            StringBuilder sb = new StringBuilder("Handling uncaught exception \"");
            sb.append(th);
            sb.append("\" from thread ");
            sb.append(thread.getName());
            String message = sb.toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            SettingsCache settingsCache = reporter.handler.settings;
            ReportJob runnable = new ReportJob(reporter, currentTimeMillis, th, thread, handlerProxy);
            tasks.Task task;
            synchronized (settingsCache.lock) {
                task = settingsCache.task = settingsCache.task.continueWith(settingsCache.executor, new TaskCallback(19, runnable));
            }
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException ignored) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Sets the request's canceled flag under its lock and adds the "post-response" marker. It then
     * hands the dispatcher a DeliveryRunnable that carries the request, response and entry.
     */
    public void enqueueRequest(network.Request request, Response response, entries.Entry entry) {
        synchronized (request.lock) {
            request.canceled = true;
        }
        request.addMarker("post-response");
        ((network.Dispatcher) this.delegate).execute(new DeliveryRunnable(request, response, entry, 0));
    }

    /**
     * Compare-and-set loop that merges newState into the current state. A Completed or Idle
     * current state is replaced, an Active one is replaced only by a strictly higher priority, and
     * a Pending one is kept. For example, Active priority 2 gives way to priority 3 but not to 2.
     * A null current state or any other State type throws NoWhenBranchMatchedException. An
     * unchanged result still writes the same value, so the loop ends.
     */
    public void updateState(State state) {
        StateRef stateRef;
        Object obj;
        Object update;
        Intrinsics.checkNotNullParameter(state, "newState");
        // Retry until the compare-and-set of the new state succeeds
        do {
            stateRef = (StateRef) this.delegate;
            stateRef.getClass();
            Object sentinel = symbols.Sentinel.NOT_SET;
            obj = StateRef.UPDATER.get(stateRef);
            if (obj == sentinel) {
                obj = null;
            }
            State state2 = (State) obj;
            if (state2 instanceof CompletedState || Intrinsics.areEqual(state2, IdleState.INSTANCE)) {
                state2 = state;
            } else if (state2 instanceof ActiveState) {
                int i = state2.priority;
                int i2 = state.priority;
                if (i2 > i) {
                    state2 = state;
                }
            } else if (!(state2 instanceof PendingState)) {
                throw new NoWhenBranchMatchedException();
            }
            // compareAndSet compares references, so null is turned back into the exact sentinel
            // object that was read.
            if (obj == null) {
                obj = sentinel;
            }
            update = state2 != null ? state2 : sentinel;
        } while (!stateRef.compareAndSet(obj, update));
    }

    /**
     * Builds the ContentInfo and wraps it in a ProjectsCallback inside a ContentPayload.
     */
    @Override
    public content.ContentPayload build() {
        return new content.ContentPayload(new ProjectsCallback(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * Zero velocity does nothing and returns false. Otherwise the running scroll is aborted first,
     * and the view flings with the velocity truncated to int, so 1200.7 becomes 1200.
     */
    @Override
    public boolean scrollBy(float f) {
        if (f == 0.0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) this.delegate).fling((int) f);
        return true;
    }

    @Override
    public void startSection(int i) {
        ((sections.SectionWriter) this.delegate).begin(i);
    }

    @Override
    public void endSection() {
        ((sections.SectionWriter) this.delegate).end();
    }

    @Override
    public Object unwrap() {
        return this;
    }

    @Override
    public int getKind() {
        return 2;
    }

    /**
     * Each call builds a new ContextProvider around the holder's context; nothing is cached.
     */
    @Override
    public Object get() {
        return new ContextProvider((Context) ((contexts.ContextHolder) this.delegate).context);
    }

    /**
     * Returns this so field writes can be chained, as putDirect does too.
     */
    @Override
    public FieldSetter putKeyedValue(FieldDescriptor fieldDescriptor, Object obj) {
        ((MessageFields) this.delegate).putValue(fieldDescriptor, obj);
        return this;
    }

    @Override
    public void flushEvents() {
        ((AbstractMessageBuilder) this.delegate).flush();
    }

    /**
     * Reads from a byte[] delegate; an index outside 0 to size()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public byte getByte(int i) {
        return ((byte[]) this.delegate)[i];
    }

    /**
     * The getClass() call rejects a null map first. The method throws ClassCastException when the
     * map already holds an extension under this descriptor and number, and otherwise returns
     * without changing anything.
     */
    @Override
    public void checkDuplicate(ExtensionMap extensionMap, Descriptor descriptor, int i) {
        extensionMap.getClass();
        FieldIndex fieldIndex = new FieldIndex(descriptor, i);
        if (extensionMap.map.get(fieldIndex) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        content.ContentInfoHelper.applyExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * Parses the response as JSON and passes its access_token string to the ProjectLoader, so
     * {"access_token":"abc"} delivers "abc". Invalid JSON or a missing key surfaces as a
     * RuntimeException wrapping the JSONException.
     */
    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        try {
            String string = new JSONObject(str).getString("access_token");
            ((ProjectLoader) this.delegate).onTokenReceived(string);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setUri(Uri uri) {
        content.ContentInfoHelper.applyUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public int size() {
        return ((byte[]) this.delegate).length;
    }

    @Override
    public int getValueType(FieldDescriptor fieldDescriptor) {
        return fieldDescriptor.isPacked() ? 2 : 1;
    }

    @Override
    public FieldSetter putDirect(FieldDescriptor fieldDescriptor, Object obj) {
        ((MessageFields) this.delegate).put(fieldDescriptor, obj);
        return this;
    }

    /**
     * Sends the bundle as event "_ae" from origin "clx" only when neither is blocked in
     * AnalyticsFilter and the bundle contains none of the names in allowedParams. Before passing
     * it on, it adds "_r" = 1 to the bundle in place, so the caller's bundle changes.
     */
    @Override
    public void sendAutoEvent(Bundle bundle) {
        EventSource source = (EventSource) this.delegate;
        EventRecorder eventRecorder = (EventRecorder) source;
        eventRecorder.getClass();
        if (!AnalyticsFilter.blockedPrefixes.contains("clx") && !AnalyticsFilter.blockedNames.contains("_ae")) {
            StringList stringList = AnalyticsFilter.allowedParams;
            int i = stringList.count;
            // Linear scan: finishing without a hit sets z, and an empty list sets it at once. Any
            // key that is present stops the scan with z still false.
            int i2 = 0;
            boolean z = false;
            while (true) {
                if (i2 >= i) {
                    z = true;
                    break;
                } else if (bundle.containsKey((String) stringList.get(i2))) {
                    break;
                } else {
                    i2++;
                }
            }
            if (z) {
                bundle.putLong("_r", 1L);
                m0_2 measurement = (m0_2) eventRecorder.service.sink;
                measurement.getClass();
                measurement.b(new Z_2(measurement, "clx", "_ae", bundle, 1));
            }
        }
    }

    /**
     * Returns true when the characters from i up to i2 differ from the delegate string. On a match
     * it keeps the low two flag bits, sets bit value 4 and returns false, so flags 9 becomes 1 | 4
     * = 5.
     */
    @Override
    public boolean matchesSpan(CharSequence charSequence, int i, int i2, SpanInfo spanInfo) {
        if (!TextUtils.equals(charSequence.subSequence(i, i2), (String) this.delegate)) {
            return true;
        }
        int i3 = spanInfo.flags & 3;
        spanInfo.flags = i3 | 4;
        return false;
    }

    @Override
    public void onConnectionError(ServerConnection serverConnection, Throwable th) {
        ((ProjectManager) this.delegate).onConnectionError(serverConnection, th);
    }

    /**
     * Picks the delegate by code: 15 gives an AtomicInteger at 0, 16 a StateRef starting Idle for
     * getState and updateState, and 18 an AtomicBoolean set to false. Any other value, 17
     * included, gives an empty ArrayList. The default label's position before case 18 does not
     * change matching.
     */
    public TokenResponseListener(int i) {
        switch (i) {
            case 15:
                this.delegate = new AtomicInteger(0);
                return;
            case 16:
                IdleState idleState = IdleState.INSTANCE;
                this.delegate = new StateRef(idleState);
                return;
            default:
                this.delegate = new ArrayList();
                return;
            case 18:
                this.delegate = new AtomicBoolean(false);
                return;
        }
    }
}
