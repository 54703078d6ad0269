/*
 * Acts as a multipurpose adapter. Each constructor fixes an integer kind and fills the two untyped
 * slots, primary and secondary, with what one role needs, and that role's methods cast the slots
 * back to the expected types. The roles include an HTTP request loop with conditional headers and
 * retries, a lazily built registry of transport backends, crash-report handling when consent
 * changes, reflective field access for message builders, circle vertex building, bottom-sheet
 * inset padding, span filtering and several small providers. Callers must pair each method with
 * the constructor that prepared its slots, because every cast assumes that pairing.
 */
package app.support;

import access.ops.AccessManager;
import access.ops.AsyncAccessTask;
import access.ops.Connection;
import access.ops.DownloadFileOp;
import access.ops.LoginOp;

import analytics.AnalyticsListener;

import api.ApiHolder;

import app.ui.BaseActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import buffers.ResponseBuffer;

import versioning.ProjectsCallback;

import collection.DataCollectionToken;

import kotlin.Unit;

import contexts.ContextHolder;
import contexts.ContextListener;

import kotlin.coroutines.Continuation;

import crash.CrashController;
import crash.CrashFileFilter;
import crash.DataFlow;

import crashfiles.CrashFileManager;
import app.crash.CrashFiles;

import kotlin.jvm.internal.Intrinsics;

import editing.ChangeWatcherFactory;
import editing.EditTextWatcher;

import app.project.CacheFile;

import flow.FlowProvider;
import kotlinx.coroutines.flow.FlowCollector;

import app.geometry.Point3;

import host.LifecycleHolder;

import http.HttpLog;
import http.HttpRequest;
import http.HttpResult;
import http.ResultExecutor;
import http.RetryState;

import httputil.HttpHelper;

import inject.ServiceHolder;
import javax.inject.Provider;

import lifecycle.OnStartListener;

import app.util.TokenResponseListener;

import message.AccessorTable;
import message.FieldAccess;
import message.FieldDescriptor;
import message.MessageBuilder;
import message.MessageBuilderBase;
import message.SheetHolder;

import pools.ObjectPool;

import registry.Registry;

import app.render.DrawContext;
import app.render.RenderUtils;

import results.NotifyRunnable;
import results.ResultHolder;

import runnables.ErrorRunnable;

import scheduling.ConfigDefaults;
import scheduling.DataTransport;
import scheduling.PolicyProvider;

import app.licensing.ServerConnection;

import sessions.SessionCollector;
import firebase.sessions.SessionDetailsStore;

import settings.SessionSettings;

import support.NotificationBuilder;

import shapes.CircleData;

import app.core.RendererHolder;

import spans.SpanRequest;
import spans.SpanWrapper;
import spans.SpannableHolder;
import spans.TaskRegistry;

import status.StatusCallback;

import store.StoreConfig;
import store.StoreFactory;

import tabs.TabbedActivity;

import tasks.PendingTask;
import tasks.TaskCallback;
import tasks.TaskListener;
import tasks.TaskSource;

import app.util.Strings;

import timing.ClockSource;

import transport.HttpClientStack;

import util.ArrayPool;

import viewsupport.InsetsCallback;
import viewsupport.InsetsSnapshot;
import viewsupport.ViewSupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import message.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Holder with two untyped slots whose meaning depends on {@code kind}; it serves as
 * callback, provider or helper for several unrelated components.
 */
public class TaggedHolder implements StatusCallback, FlowProvider, Provider, InsetsCallback, ContextListener, FieldAccess, Connection, TaskCallback, TaskRegistry, TaskListener
{
    public final int kind; // selects which role the two slots play
    /**
     * The first slot. What it holds depends on kind: a context, an HTTP stack, a resources object,
     * a list, a map, or a retry reason string when the holder is used as a pair.
     */
    public Object primary;
    /**
     * The second slot, which is often a lazily filled cache (a backend map or a response buffer)
     * or a collaborator the primary object works with.
     */
    public Object secondary;
    /**
     * Set only by the kind 28 constructor, together with bigText.
     */
    public Object builder;
    public CharSequence bigText;

    /**
     * Leaves both slots null. The flag argument is not read.
     */
    public TaggedHolder(int kind, boolean flag)
    {
        this.kind = kind;
    }

    /**
     * Puts the context in primary and clears secondary, which is the starting state getBackend
     * needs before it builds its backend map lazily.
     */
    public TaggedHolder(Context context, int kind, boolean flag)
    {
        this.kind = kind;

        this.secondary = null;
        this.primary = context;
    }

    /**
     * Takes the second slot first and the first slot last, so the argument order is the reverse of
     * the field names.
     */
    public TaggedHolder(Object second, int kind, Object first)
    {
        this.kind = kind;

        this.secondary = second;
        this.primary = first;
    }

    /**
     * performRequest uses this with kind 3 as a plain pair: primary holds the retry reason text
     * and secondary holds the error thrown when retries run out.
     */
    public TaggedHolder(Object key, Object value, int kind, boolean flag)
    {
        this.kind = kind;
        this.primary = key;
        this.secondary = value;
    }

    public TaggedHolder(int kind)
    {
        this.kind = kind;

        switch (kind)
        {
            // Kind 23 pairs an empty SparseIntArray with the default registry.
            case 23:
                Registry registry = Registry.DEFAULT;
                this.primary = new SparseIntArray();
                this.secondary = registry;
                return;

            default:
                // Any other kind gets two weakly keyed maps wrapped for synchronization, so task
                // keys that are no longer referenced elsewhere can drop out. failPendingResults
                // and unregister work on these maps.
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
        }
    }

    /**
     * Kind 17 pairs the API holder with a fixed label string. The pool argument is not stored.
     */
    public TaggedHolder(ApiHolder api, ObjectPool pool)
    {
        this.kind = 17;
        this.secondary = "ClientTelemetry.API";
        this.primary = api;
    }

    public TaggedHolder(LifecycleHolder lifecycle, TaggedHolder parent)
    {
        this.kind = 16;
        this.secondary = parent;

        // The start listener is given this holder, so it can reach the parent in secondary and the
        // set in primary.
        lifecycle.addListener(new OnStartListener(0, this));

        this.primary = new HashSet();
    }

    public TaggedHolder(Object context)
    {
        this.kind = 21;

        // Throws at construction on a null context, so toString can later call getClass on
        // secondary without a null check.
        Intrinsics.checkNotNull(context);

        this.secondary = context;

        // Collects "name=value" strings appended by appendField, which toString joins.
        this.primary = new ArrayList();
    }

    /** Kind 28: a notification's long text (bigText); made on a builder, it becomes that builder's style. */
    public TaggedHolder(NotificationBuilder builder)
    {
        this.kind = 28;
        this.builder = builder;
        // Linking back makes the builder hold this object, so the long text set here travels with
        // that builder.
        builder.style = this;
    }

    public TaggedHolder(DrawContext drawContext)
    {
        this.kind = 12;

        this.primary = drawContext;
        // Holds the CircleData objects that addCircleVertices builds, in the order they are added.
        this.secondary = new ArrayList();
    }

    public TaggedHolder(HttpClientStack stack)
    {
        this.kind = 2;

        // One buffer is created per holder and reused by performRequest for every response body it
        // reads.
        ResponseBuffer buffer = new ResponseBuffer();
        this.primary = stack;
        this.secondary = buffer;
    }

    public TaggedHolder(Context context, int kind)
    {
        this.kind = kind;

        switch (kind)
        {
            // Kind 22 keeps the resources object together with the package name that owns a known
            // resource id, which getStringByName then uses to look up strings by name.
            case 22:
                Intrinsics.checkNotNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                this.secondary = resources.getResourcePackageName(2131755676);
                return;

            default:
                // Primary stays null so that getVolleyCacheDir can fill it in on first use.
                this.secondary = context;
                this.primary = null;
                return;
        }
    }

    public TaggedHolder(EditText textView)
    {
        this.kind = 27;

        this.primary = textView;

        // The watcher is attached before the factory is swapped, so the EditText's listeners
        // already include it when the factory takes effect.
        EditTextWatcher watcher = new EditTextWatcher(textView);
        this.secondary = watcher;

        textView.addTextChangedListener(watcher);

        // lazily create the shared editable factory, resolving the platform's change watcher class once
        if (ChangeWatcherFactory.instance == null)
        {
            synchronized (ChangeWatcherFactory.LOCK) {
                // Checked a second time under the lock, so two threads racing past the first check
                // still create only one factory.
                if (ChangeWatcherFactory.instance == null)
                {
                    ChangeWatcherFactory instance = new ChangeWatcherFactory();

                    try {
                        // Loads the class without initializing it. If loading fails, the error is
                        // swallowed and the class reference stays null, but the factory is still
                        // published.
                        ChangeWatcherFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ChangeWatcherFactory.class.getClassLoader());
                    } catch (Throwable th) {
                    }

                    ChangeWatcherFactory.instance = instance;
                }
            }
        }
        // Uses the shared factory, so every EditText wrapped this way gets its editable text from
        // the same instance.
        textView.setEditableFactory(ChangeWatcherFactory.instance);
    }

    public TaggedHolder(String fieldAccessorKey, Class builderClass, Class messageClass)
    {
        this.kind = 10;

        AccessorTable table = new AccessorTable(fieldAccessorKey, builderClass, messageClass);

        // Records the field's value type, taken from the return type of the accessor stored as
        // typeMethod, while secondary keeps the whole accessor table for the get and set calls.
        this.primary = ((Method) table.typeMethod).getReturnType();
        this.secondary = table;
    }

    public TaggedHolder(Observable observable)
    {
        this.kind = 0;

        if (this.primary != observable)
        {
            this.primary = observable;
            // Registers this holder as an observer, so it is notified of the observable's changes
            // from then on.
            observable.addObserver(this);
        }
    }

    /**
     * Resolves a backend name to a new factory instance. On first use it reads the service
     * metadata into a name-to-class map cached in secondary, so later calls skip the package
     * lookup.
     */
    public CctBackendFactory getBackend(String name) {
        if (this.secondary == null) {
            Context applicationContext = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // The 128 flag asks the package manager to include the service's metadata
                    // bundle. A missing package manager or service info leaves bundle null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(applicationContext, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }

            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // With no metadata, an empty map is cached, so every later lookup returns null
                // without querying again.
                backends = Collections.emptyMap();
            } else {
                backends = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only string values under keys beginning with "backend:" count. Each
                    // comma-separated name maps to the key's remainder; for example, "backend:Foo"
                    // with value "a, b" gives a→Foo and b→Foo.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        String[] split = ((String) value).split(",", -1);
                        for (String part : split) {
                            String trim = part.trim();
                            // Blank entries such as those produced by "a,,b" or a trailing comma
                            // are skipped.
                            if (!trim.isEmpty()) {
                                // 8 is the length of "backend:", so the substring is the class
                                // name that follows the prefix.
                                backends.put(trim, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = backends;
        }

        // A name that is not in the metadata yields null and no reflection is attempted.
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor on a subclass of the backend factory. A class
            // that is not such a subclass makes asSubclass throw ClassCastException, which is not
            // caught here.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
        // Reached only after a missing class, which is logged above, so that case also ends in
        // null.
        return null;
    }

    /**
     * Builds the "volley" directory path under the app cache on first call and returns the same
     * File afterwards. This creates no directory on disk.
     */
    public File getVolleyCacheDir()
    {
        if (this.primary == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    /**
     * Needs the kind 22 slots: resources in primary and package name in secondary.
     */
    public String getStringByName(String name) {
        String packageName = (String) this.secondary;

        Resources resources = (Resources) this.primary;

        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, so an unknown name gives
        // null instead of throwing.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public PendingTask handleConsentChange(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CrashController crashController = (CrashController) this.secondary;
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            CrashFileFilter filter = CrashController.CRASH_FILE_FILTER;
            // Only files accepted by the controller's crash file filter are deleted from the main
            // store directory. The three directories below are cleared of all their files.
            for (File file : (List<File>) CrashFiles.toList(((File) crashController.fileStore.directory).listFiles(filter))) {
                file.delete();
            }

            CrashFileManager crashFileManager = (CrashFileManager) crashController.crashFileHolder.manager;

            CrashFiles crashFiles = crashFileManager.crashFiles;

            CrashFileManager.deleteFiles(CrashFiles.toList(((File) crashFiles.nativeDirectory).listFiles()));
            CrashFileManager.deleteFiles(CrashFiles.toList(((File) crashFiles.invalidFilesDirectory).listFiles()));
            CrashFileManager.deleteFiles(CrashFiles.toList(((File) crashFiles.openSessionsDirectory).listFiles()));
            // Closing open sessions after their files are gone leaves no session half-recorded.
            crashController.sessionManager.closeOpenSessions(null);
            // Returns an already completed task so the caller can chain on it the same way as on
            // the submit path.
            return RendererHolder.completedTask(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean tokenValid = ((Boolean) obj).booleanValue();

        DataCollectionToken dataCollectionToken = crashController.dataCollectionToken;
        if (!tokenValid) {
            dataCollectionToken.getClass();
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((TaskSource) dataCollectionToken.taskSource).trySetResult(null);
        // Resolving the token's task first lets any work waiting on data collection go ahead
        // before the settings-driven submission starts.
        return ((PendingTask) this.primary).submit(crashController.settingsProvider.appSettings, new TokenResponseListener(this));
    }

    /**
     * The event is forwarded only when the bundle carries a "name". A missing "params" bundle is
     * replaced with an empty one, so listeners never receive null params.
     */
    public void onAnalyticsEvent(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // Events whose params have "_o" equal to "clx" go to the listener in primary; every
            // other event goes to secondary. A null target drops the event.
            AnalyticsListener analyticsListener = "clx".equals(params.getString("_o")) ? (PointInfoFragment) this.primary : (ProjectsCallback) this.secondary;
            if (analyticsListener != null) {
                analyticsListener.onEvent(params, string);
            }
        }
    }

    public void dispatchResult(ResultHolder response)
    {
        // Status 0 posts an error runnable carrying the response value. Any other status posts a
        // notify runnable with that status. Both run on the executor in secondary, not on the
        // caller's thread.
        if (response.status == 0) {
            ((ResultExecutor) this.secondary).execute(new ErrorRunnable((ProjectsCallback) this.primary, 5, response.value));
        }
        else {
            ((ResultExecutor) this.secondary).execute(new NotifyRunnable(response.status, 0, ((ProjectsCallback) this.primary)));
        }
    }

    /**
     * Loops until it gets a success, a 304, or an error it cannot retry. Each retryable failure
     * moves the request's retry state forward and sends the request again.
     */
    public HttpResult performRequest(HttpRequest request) throws VolleyError {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        while (true) {
            ResponseBuffer response = null;
            byte[] body = null;

            try {
                Map<String, String> extraHeaders;
                Cache.Entry cacheEntry = request.cacheEntry;
                // With a cached entry, conditional headers are added: If-None-Match from the etag,
                // and If-Modified-Since when lastModified is positive, formatted as an HTTP date
                // in GMT.
                if (cacheEntry == null) {
                    extraHeaders = Collections.emptyMap();
                }
                else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    String etag = cacheEntry.etag;
                    if (etag != null) {
                        hashMap.put("If-None-Match", etag);
                    }
                    long lastModified = cacheEntry.lastModified;
                    if (lastModified > 0) {
                        Locale locale = Locale.US;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        hashMap.put("If-Modified-Since", simpleDateFormat.format(new Date(lastModified)));
                    }
                    extraHeaders = hashMap;
                }

                response = ((HttpClientStack) this.primary).sendRequest(request, extraHeaders);

                int statusCode = response.statusCode;
                List headers = Collections.unmodifiableList(response.headers);
                // 304 means the cached copy is still valid, so no body is read and the
                // not-modified result is built from the request's cache entry and these headers.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime();
                    return HttpHelper.parseNotModified(request, headers);
                }

                InputStream inputStream = (InputStream) response.content;
                if (inputStream == null)
                    inputStream = null;
                if (inputStream != null) {
                    // Reads the body into the holder's shared buffer. A response without a stream
                    // gets an empty array rather than null.
                    body = HttpHelper.readResponseBody(inputStream, response.contentLength, (ResponseBuffer) this.secondary);
                } else {
                    body = new byte[0];
                }
                long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                // Logs the request when logging is enabled or the request has taken more than 3000
                // ms since the first attempt, because elapsedRealtime is taken once before the
                // loop.
                if (HttpLog.enabled || lifetime > 3000) {
                    Object[] logArgs = new Object[5];
                    logArgs[0] = request;
                    logArgs[1] = Long.valueOf(lifetime);
                    logArgs[2] = body != null ? Integer.valueOf(body.length) : "null";
                    logArgs[3] = Integer.valueOf(statusCode);
                    logArgs[4] = request.retryPolicy.retryCount;
                    HttpLog.verbose("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", logArgs);
                }
                // Only 200–299 returns normally. Any other status throws IOException so it goes
                // through the same classification as transport errors below.
                if (statusCode >= 200 && statusCode <= 299) {
                    SystemClock.elapsedRealtime();
                    return new HttpResult(statusCode, body, false, headers);
                }
                throw new IOException();
            } catch (IOException e) {
                TaggedHolder retryReason;
                // A socket timeout is always retried under the "socket" reason, whether or not a
                // response or body exists.
                if (e instanceof SocketTimeoutException) {
                    retryReason = new TaggedHolder("socket", new TimeoutError(), 3, false);
                }
                else {
                    String url = request.url;
                    if (e instanceof MalformedURLException) {
                        throw new RuntimeException("Bad URL " + url, e);
                    }
                    // If the exception came before any response, the request fails right away with
                    // a no-connection error and is not retried.
                    if (response == null) {
                        throw new NoConnectionError(e);
                    }

                    int statusCode = response.statusCode;
                    Object[] logArgs = new Object[2];
                    logArgs[0] = Integer.valueOf(statusCode);
                    logArgs[1] = url;

                    HttpLog.warn("Unexpected response code %d for %s", logArgs);
                    // A body being present means the status was read and the body fully received.
                    // 401 and 403 are retried as "auth"; other 4xx fail as client errors; anything
                    // else, including 3xx other than 304 and 5xx, fails as a server error.
                    if (body != null) {
                        List headers = Collections.unmodifiableList(response.headers);
                        SystemClock.elapsedRealtime();
                        HttpResult networkResponse = new HttpResult(statusCode, body, false, headers);
                        if (statusCode == 401 || statusCode == 403) {
                            retryReason = new TaggedHolder("auth", new AuthFailureError(networkResponse), 3, false);
                        }
                        else if (statusCode >= 400 && statusCode <= 499) {
                            throw new ClientError(networkResponse);
                        }
                        else {
                            throw new ServerError(networkResponse);
                        }
                    }
                    else {
                        // A response with no body here means reading failed partway, so the
                        // failure is retried as "network".
                        retryReason = new TaggedHolder("network", new NetworkError(), 3, false);
                    }
                }
                String reason = (String) retryReason.primary;
                RetryState retryPolicy = request.retryPolicy;
                int timeoutMs = retryPolicy.timeoutMs;

                try {
                    VolleyError volleyError = (VolleyError) retryReason.secondary;

                    retryPolicy.retryCount++;
                    // Each retry adds the current timeout to itself. For example, a 2500 ms
                    // timeout becomes 5000 ms, then 10000 ms.
                    retryPolicy.timeoutMs = (int) (timeoutMs * 1.0f) + timeoutMs;
                    // With maxRetries 1, the first failure raises the count to 1 and retries; the
                    // second raises it to 2, which exceeds the limit, so the stored error is
                    // thrown.
                    if (retryPolicy.retryCount > retryPolicy.maxRetries) {
                        throw volleyError;
                    }
                } catch (VolleyError e3) {
                    // The marker reports the timeout from before this attempt's increase, and the
                    // error is thrown again to the caller.
                    request.addMarker(reason + "-timeout-giveup [timeout=" + timeoutMs + "]");
                    throw e3;
                }
                // Marks the retry, and the loop sends the request again with the larger timeout.
                request.addMarker(reason + "-retry [timeout=" + timeoutMs + "]");
            }
        }
    }

    public void failPendingResults(boolean isCanceled, Status status) {
        HashMap copy1;
        HashMap copy2;

        // Each map is copied while holding that map's own lock, so the loops below run on
        // snapshots. Locks are not held during callbacks, and concurrent changes cannot disturb
        // iteration.
        synchronized ((Map)this.primary) {
            copy1 = new HashMap((Map) this.primary);
        }

        synchronized ((Map)this.secondary) {
            copy2 = new HashMap((Map) this.secondary);
        }

        for (Map.Entry taskSourceBooleanEntry : (Set<Map.Entry>) copy1.entrySet()) {
            if (isCanceled || (Boolean) taskSourceBooleanEntry.getValue()) {
                taskSourceBooleanEntry.getKey().getClass();
                throw new ClassCastException();
            }
        }

        // A task source in the second map is failed with an ApiException carrying the status when
        // the call is a cancellation or its entry's value is true.
        for (Map.Entry taskSourceEntry : (Set<Map.Entry>) copy2.entrySet()) {
            if (isCanceled || (Boolean) taskSourceEntry.getValue()) {
                ((TaskSource) taskSourceEntry.getKey()).setException(new ApiException(status));
            }
        }
    }

    @Override
    public void addRepeatedField(MessageBuilderBase builder, Object value)
    {
        // Invokes the accessor stored as addRepeatedMethod with no arguments, then calls setField
        // once per list element in list order. The value must be a List.
        FieldDescriptor.invoke((Method) ((AccessorTable) this.secondary).addRepeatedMethod, builder, new Object[0]);

        Iterator it = ((List) value).iterator();
        while (it.hasNext()) {
            setField(builder, it.next());
        }
    }

    @Override
    public Object execute(FlowCollector collector, Continuation continuation) {
        // Wraps the downstream collector, so each value passes through a session collector bound
        // to the details store in secondary before it reaches the caller's collector.
        Object result = ((DataFlow) this.primary).execute(
                new SessionCollector(collector, (SessionDetailsStore) this.secondary, 0),
                continuation
        );
        // The suspension marker has to be returned unchanged so the coroutine machinery can resume
        // later. Any finished result is reported as Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED)
            return Unit.INSTANCE;
        return result;
    }

    public void appendField(Object value, String name)
    {
        ArrayList<String> fields = (ArrayList<String>) this.primary;

        // String.valueOf turns a null value into "null", so an entry always has the form
        // "name=value".
        fields.add(Strings.concat(name, "=", String.valueOf(value)));
    }

    @Override
    public MessageBuilder getFieldBuilder2(MessageBuilderBase builder)
    {
        // Always throws. Fields handled by this holder have no nested builder.
        throw new UnsupportedOperationException("getFieldBuilder() called on a non-Message type.");
    }

    @Override
    public Object getSpannable()
    {
        return (SpannableHolder)this.primary;
    }

    @Override
    public Object getField(FieldDescriptor message)
    {
        // Calls the stored getter reflectively with no arguments on the given object and returns
        // its result unchanged.
        return FieldDescriptor.invoke((Method) ((AccessorTable) this.secondary).getMethod, message, new Object[0]);
    }

    @Override
    public Object get() {
        // Builds a new object on every call instead of caching one, so each get returns a fresh
        // instance.
        switch (this.kind) {
            case 9:
                Context context = (Context) ((ContextHolder) this.primary).context;
                Object obj = ((Provider) this.secondary).get();
                return new StoreFactory(context, (StoreConfig) obj);
            case 6:
                Context sessionContext = (Context) ((ServiceHolder) this.primary).context;
                SessionSettings sessionSettings = (SessionSettings) ((ServiceHolder) this.secondary).context;
                return new SessionDetailsStore(sessionContext, sessionSettings);
            default:
                // Every kind other than 9 and 6 ends up here. The policy comes from the provider
                // in primary and the clock from secondary, with object and array pools sized 4.
                return new DataTransport(new ObjectPool(4), new ArrayPool(4), ConfigDefaults.DEFAULT, (PolicyProvider) ((ProjectsCallback) this.primary).get(), (ClockSource) this.secondary);
        }
    }

    @Override
    public void selectTab(boolean fromList)
    {
        int selectedTab = TabbedFilelistActionBar.SELECTED_TAB;
        TabbedActivity actionBar = (TabbedFilelistActionBar) this.secondary;

        // Switches to tab index 1 before announcing the change, so the handler sees the new
        // current tab when it reacts to the tag held in primary.
        actionBar.tabHost.setCurrentTab(1);
        actionBar.onTabChanged((String) this.primary);
    }

    public void addCircleVertices(Point3 v, float r, float[] zValues) {
        // The centre is moved into coordinates relative to the draw context origin. For example, a
        // point at (12, 7) with origin (10, 5) becomes (2, 2).
        float f2 = (float) (v.x - ((DrawContext) this.primary).originX);
        float f4 = (float) (v.y - ((DrawContext) this.primary).originY);

        FloatBuffer wrap = RenderUtils.createFloatBuffer(zValues, zValues.length);

        // the renderer has to be set up before shapes can be added
        if (RendererHolder.renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }

        // Copies the remaining floats out of the wrapped buffer, which gives a plain array of the
        // z values for the circle object.
        float[] fs = new float[wrap.remaining()];

        wrap.get(fs);

        CircleData circleObj = new CircleData();
        // r is treated as a diameter, so the stored radius is half of it.
        circleObj.radius = r / 2.0f;
        circleObj.vertexData = fs;
        // 102 floats hold 34 points of three floats each: the centre, then 33 points on the
        // circle.
        circleObj.circleVertices = new float[102];
        float[] circleVertices2 = circleObj.circleVertices;

        // center point followed by 33 points on the circle, three floats each
        int i = 0;
        circleVertices2[0] = f2;
        circleVertices2[1] = f4;
        circleVertices2[2] = 0.0f;
        int i2 = 3;
        // i runs from 0 to 32 inclusive with angle 2πi/32, so the last point repeats the first and
        // closes the ring. For example, i = 8 gives angle π/2, the point straight above the centre
        // at distance radius.
        while (i <= 32)
        {
            double d = ((float) (((i * 2) * 3.141592653589793d) / 32));
            circleVertices2[i2] = (((float) Math.cos(d)) * circleObj.radius) + f2;
            circleVertices2[i2 + 1] = (((float) Math.sin(d)) * circleObj.radius) + f4;
            circleVertices2[i2 + 2] = 0.0f;
            i2 += 3;
            i++;
        }

        float[] circleVertices3 = circleObj.circleVertices;
        float[][] palette = RenderUtils.PALETTE;

        // The vertex array is also wrapped as a FloatBuffer, and the finished circle is appended
        // to the list in secondary.
        circleObj.buffer = RenderUtils.createFloatBuffer(circleVertices3, circleVertices3.length);
        ((ArrayList<CircleData>) this.secondary).add(circleObj);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        // The three ints of the RetryState in secondary act as base paddings: maxRetries for the
        // bottom, and timeoutMs and retryCount for the left and right, swapped in right-to-left
        // layouts.
        RetryState retryPolicy = (RetryState) this.secondary;
        int timeoutMs = retryPolicy.timeoutMs;

        SheetHolder sheetHolder = (SheetHolder) this.primary;
        int topInset = windowInsets.getTopInset();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetHolder.behavior;
        // The top inset is always written to the behaviour, whichever padding flags are set.
        bottomSheetBehavior.r = topInset;
        WeakHashMap viewMap = ViewSupport.viewMap;
        boolean rtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = bottomSheetBehavior.m;
        // When m is set, the bottom inset is stored in q and the bottom padding becomes the base
        // plus that inset. Otherwise the view keeps its current bottom padding.
        if (padBottom) {
            bottomSheetBehavior.q = windowInsets.getBottomInset();
            paddingBottom = retryPolicy.maxRetries + bottomSheetBehavior.q;
        }

        if (bottomSheetBehavior.n) {
            // In right-to-left layouts the left side uses retryCount as its base; otherwise it
            // uses timeoutMs. The right side below uses the opposite pair.
            paddingLeft = (rtl ? retryPolicy.retryCount : timeoutMs) + windowInsets.getLeftInset();
        }
        if (bottomSheetBehavior.o) {
            paddingRight = windowInsets.getRightInset() + (rtl ? timeoutMs : retryPolicy.retryCount);
        }

        // Top padding is left unchanged; only the sides driven by the flags are changed.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        boolean topInsetEnabled = sheetHolder.topInsetEnabled;
        // When topInsetEnabled is set, the bottom gesture inset is written to k.
        if (topInsetEnabled) {
            bottomSheetBehavior.k = windowInsets.impl.getGestureInsets().bottom;
        }
        // G is called only when the bottom padding or the gesture inset was updated.
        if (padBottom || topInsetEnabled) {
            bottomSheetBehavior.G();
        }

        // The insets are returned unconsumed, so views further down still receive them.
        return windowInsets;
    }

    @Override
    public MessageBuilder newBuilderForField2()
    {
        throw new UnsupportedOperationException("newBuilderForField() called on a non-Message type.");
    }

    @Override
    public boolean hasField2(FieldDescriptor message)
    {
        throw new UnsupportedOperationException("hasField() called on a repeated field.");
    }

    /**
     * Removes primary from the map held in the parent holder's secondary slot. This requires
     * secondary to be a holder built with the synchronized-map constructor.
     */
    @Override
    public void unregister(PendingTask task)
    {
        ((Map)((TaggedHolder)secondary).secondary).remove((TaskSource) primary);
    }

    @Override
    public void setField(MessageBuilderBase builder, Object value)
    {
        // Passes the value as the single argument of the stored setter, with no conversion or type
        // check before the reflective call.
        FieldDescriptor.invoke((Method) ((AccessorTable) this.secondary).setMethod, builder, new Object[] {value});
    }

    @Override
    public boolean hasMessageField(MessageBuilderBase builder)
    {
        throw new UnsupportedOperationException("hasField() called on a repeated field.");
    }

    @Override
    public String toString()
    {
        // Kind 21 formats as the context's simple class name followed by the appended entries, for
        // example "Foo{a=1, b=2}". With no entries it gives "Foo{}".
        if (this.kind == 21) {
            StringBuilder format = new StringBuilder(100);

            format.append(this.secondary.getClass().getSimpleName());
            format.append('{');

            ArrayList<String> infos = (ArrayList<String>)this.primary;

            int size = infos.size();

            for (int i = 0; i < size; i++)
            {
                format.append(infos.get(i));
                // A separator is added only between entries, so no trailing comma appears after
                // the last one.
                if (i < size - 1)
                    format.append(", ");
            }

            format.append('}');

            return format.toString();
        }

        // Every other kind falls back to Object's default form.
        return super.toString();
    }

    @Override
    public Object getRepeatedField(MessageBuilderBase builder)
    {
        // Reads the whole repeated field through the stored repeated getter with no arguments.
        return FieldDescriptor.invoke((Method) ((AccessorTable) this.secondary).repeatedGetMethod, builder, new Object[0]);
    }

    @Override
    public boolean applyFilter(CharSequence charSequence, int spanStart, int spanEnd, SpanRequest spanRequest)
    {
        // Requests with bit 4 set in flags are accepted without adding a span.
        if ((spanRequest.flags & 4) > 0) {
            return true;
        }
        // The spannable is created once, on the first span, reusing the text if it is already
        // Spannable and otherwise copying it. Later spans all go onto that same holder.
        if (primary == null) {
            primary = new SpannableHolder(charSequence instanceof Spannable ? (Spannable)charSequence : new SpannableString(charSequence));
        }
        ((HttpClientStack)secondary).getClass();

        // Each accepted request is wrapped and attached over the range from spanStart to spanEnd.
        // The method returns true on every path.
        SpanWrapper spansWrapper = new SpanWrapper(spanRequest);
        ((SpannableHolder)primary).setSpan(spansWrapper, spanStart, spanEnd, 33);
        return true;
    }

    @Override
    public void onConnectionError(ServerConnection connection, Throwable error)
    {
        AccessManager term = AccessManager.instance;

        Context context = ((BaseActivity)this.primary);

        // Both operations are built against the activity in primary, and the task below runs them
        // in the order given: login first, then the download of the cache file from secondary.
        LoginOp loginOp = term.createLoginOp(context);

        String message = context.getString(2131755024);
        CacheFile cachefile = (CacheFile) this.secondary;
        // The title comes from a format string resource, with the cache file's name inserted.
        String title = String.format(message, cachefile.getName());
        String detail = context.getString(2131755029);

        DownloadFileOp downloadOp = new DownloadFileOp(title, detail, cachefile);
        new AsyncAccessTask(context, null).executeOperations(loginOp, downloadOp);
    }
}
