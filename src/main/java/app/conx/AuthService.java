package app.conx;

import H0.TokenHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ArrayAdapter;

import app.data.FileItem;
import app.data.ProjectEntry;
import app.data.UserInfo;
import app.design.DesignProjectController;
import app.login.LoginFragment;
import app.navigation.Navigator;
import app.net.FinishCallback;
import app.net.NetRequest;
import app.project.CacheFile;
import app.project.DocumentUris;
import app.project.ProjectRecord;
import app.render.DrawContext;
import app.render.RenderBuilder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * The ConX session: the request queue, the headers sent with each request (the token joins them
 * once the user is known), the logged-in user and company, and the project, file and download
 * requests of the cloud browser. Also one image of a flight upload, and a styled stroke of the map.
 */
public final class AuthService {
    /**
     * The ConX API root: the URL of ConxRequest's login request without its last part, with the
     * origin that the conx_server setting gives.
     */
    public static String api() {
        final String login = new ConxRequest((AuthService) null, new JSONObject(), (RequestCallback) null, (LoadErrorListener) null).getUrl();
        return login.substring(0, login.lastIndexOf('/', login.length() - 2) + 1);
    }
    public static AuthService instance;

    public final Context context;
    public final Object queue;
    public final HashMap headers = new HashMap();
    public final TokenHolder tokenHolder = new TokenHolder();
    public Object token;
    public UserInfo user;
    public Object company;
    /** Flight upload: the asset's DataFlow, the image's name and the image. */
    public Object flow;
    public Object uploadId;
    public Uri file;

    @SuppressWarnings("unchecked")
    public AuthService(Context context) {
        this.context = context;
        headers.put("Content-Type", "application/json");
        final RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        this.queue = requestQueue;
    }

    /** One image of a flight upload. */
    public AuthService(Object flow, Object uploadId, Uri file) {
        this.context = null;
        this.queue = null;
        this.flow = flow;
        this.uploadId = uploadId;
        this.file = file;
    }

    /** A styled stroke: its four line builders, all in one colour (see setColor). */
    public RenderBuilder outer;
    public RenderBuilder stroke;
    public RenderBuilder fill;
    public RenderBuilder glow;

    /** A styled stroke in the view state of the design view: the stroke, its fill, outer edge and glow. */
    public AuthService(DesignProjectController viewContext) {
        this.context = null;
        this.queue = null;
        DrawContext dc = viewContext.drawContext;
        outer = new RenderBuilder(dc);
        stroke = new RenderBuilder(dc);
        fill = new RenderBuilder(dc);
        glow = new RenderBuilder(dc);
    }

    /** Sets the colour of every builder of the stroke. */
    public void setColor(float r, float g, float b, float a) {
        outer.setRgba(r, g, b, a);
        stroke.setRgba(r, g, b, a);
        fill.setRgba(r, g, b, a);
        glow.setRgba(r, g, b, a);
    }

    /**
     * The session, made on first use: a remembered token logs in at once, else the login dialog
     * opens over the activity.
     */
    public static AuthService get(Activity activity) {
        if (instance == null) {
            NetRequest.server = PreferenceManager.getDefaultSharedPreferences(activity).getString("conx_server", null);
            instance = new AuthService(activity.getApplicationContext());
            final LoginFragment login = new LoginFragment(activity);
            login.dismissListener = new DismissHandler(login, instance.tokenHolder, 0);
            final File tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
            if (tokenFile.exists() && instance.tokenHolder.loadFromFile(tokenFile)) {
                instance.token = instance.tokenHolder.accessToken;
                login.usernameField.setText(instance.tokenHolder.username);
            }
            instance.onLoginRequested(login);
        }
        return instance;
    }

    /** The session for a context: an activity's as get makes it, else one that logs in with the remembered token. */
    public static AuthService getInstance(Context context) {
        if (context instanceof Activity) {
            return get((Activity) context);
        }
        if (instance == null) {
            NetRequest.server = PreferenceManager.getDefaultSharedPreferences(context).getString("conx_server", null);
            instance = new AuthService(context.getApplicationContext());
            final File tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
            if (tokenFile.exists() && instance.tokenHolder.loadFromFile(tokenFile)) {
                instance.token = instance.tokenHolder.accessToken;
            }
        }
        return instance;
    }

    /**
     * Sends the file's bytes to the ConX folder path (under the API root), named by the file's
     * name, with the session's token; the outcome is logged.
     */
    public void upload(File file, String destination, Context context) {
        final byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Log.e(AuthService.class.getName(), "failed to read " + file, e);
            return;
        }
        final String url = api() + destination + "?name=" + Uri.encode(file.getName());
        ((RequestQueue) queue).add(new com.android.volley.Request<Object>(com.android.volley.Request.Method.POST,
                app.net.NetRequest.resolve(url),
                error -> Log.e(AuthService.class.getName(), "failed to upload " + file.getName(), error)) {
            @SuppressWarnings("unchecked")
            @Override
            public java.util.Map<String, String> getHeaders() {
                final HashMap<String, String> sent = new HashMap<>(headers);
                sent.put("Authorization", "Token " + token);
                return sent;
            }

            @Override
            public String getBodyContentType() {
                return "application/octet-stream";
            }

            @Override
            public byte[] getBody() {
                return bytes;
            }

            @Override
            protected com.android.volley.Response<Object> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                return com.android.volley.Response.success(null, null);
            }

            @Override
            protected void deliverResponse(Object response) {
                Log.d(AuthService.class.getName(), "uploaded " + file.getName() + " to " + destination);
            }
        });
    }

    /** Shows a progress dialog with the message. */
    public static ProgressDialog showProgress(Context context, String message) {
        return ProgressDialog.show(context, null, message, true);
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        return showProgress(context, message);
    }

    /** Tells the listener of each event of the session's requests. */
    public void addListener(FinishCallback listener) {
        ((RequestQueue) queue).addRequestEventListener(listener);
    }

    /**
     * Without a token the login dialog is shown; with one the user is taken as logged in and the
     * account (/me/) is fetched, whose end the project lists wait for.
     */
    public void onLoginRequested(LoginFragment login) {
        if (token == null) {
            login.show();
            return;
        }
        user = new UserInfo(login.usernameField.getText().toString());
        final Context context = login.host;
        final ProgressDialog dialog = showProgress(context, context.getString(2131755091));
        final ConxRequest request = new ConxRequest(this, new TaskCallback(dialog, 1, this),
                new LoadErrorListener(this, context, login, dialog, 0));
        request.path = "/me/";
        ((RequestQueue) queue).add(request);
    }

    /** Fills the adapter with the user's projects. */
    public void populate(ArrayAdapter adapter, Context context) {
        final ProgressDialog dialog = showProgress(context, context.getString(R.string.conx_loading_projects));
        ((RequestQueue) queue).add(new ConxRequest(this, api() + "projects/?page_size=2000",
                new TaskCallback(dialog, 2, adapter),
                new TaskCallback(dialog, 0, context.getString(R.string.conx_request_failed)), 2));
    }

    /**
     * Downloads the file into its project's folder; a picker gets it back as the activity's
     * result, else a Navigator context opens it. A file downloaded before is offered again only
     * when ConX holds a newer version.
     */
    public void openFile(ProjectEntry project, FileItem file, boolean pickerMode, Context context) {
        final Navigator then = saved -> {
            if (pickerMode && context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
                ((Activity) context).finish();
            } else if (context instanceof Navigator) {
                ((Navigator) context).open(saved);
            }
        };
        final File copy = new File(new File(DocumentUris.getCacheDir(), project.name), file.info.name);
        if (!copy.exists()) {
            download(project, file, context, then);
            return;
        }
        // A copy fetched before: the file's details tell whether ConX holds a newer one to offer.
        final ProgressDialog dialog = showProgress(context, context.getString(R.string.conx_checking, file.info.name));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final ProjectRecord record = new ProjectRecord();
        record.name = project.name;
        final CacheFile cached = new CacheFile(copy.getPath(), record, null, file.info.name, copy.lastModified());
        ((RequestQueue) queue).add(new ConxRequest(this, api() + "data/" + file.info.id + "/",
                new ProjectTimeListener(this, dialog, cached, builder, context, file.info.name, then),
                new RequestCallback(dialog, builder, context, file.info.name), 1));
    }

    /** Fetches the file's bytes, saves them as the file's name in the project's folder, then opens it. */
    public void download(ProjectEntry project, FileItem file, Context context, Navigator then) {
        final ProgressDialog dialog = showProgress(context, context.getString(R.string.conx_downloading, file.info.name));
        final File target = new File(DocumentUris.ensureDirectory(new File(DocumentUris.getCacheDir(), project.name)),
                file.info.name);
        ((RequestQueue) queue).add(new DownloadRequest(this, api() + "data/" + file.info.id + "/download/", bytes -> {
            dialog.dismiss();
            try {
                Files.write(target.toPath(), bytes);
                target.setLastModified(file.modifiedDate.getTime());
                then.open(target);
            } catch (IOException e) {
                Log.e(AuthService.class.getName(), "failed to save " + target, e);
            }
        }, new RequestErrorListener(context, dialog, 0)));
    }
}
