package selection;

import android.widget.ArrayAdapter;

import app.conx.AuthService;
import app.net.FinishCallback;
import app.net.NetRequest;

import com.dratalia.widget.ProjectSpinner;

import java.util.Collection;

/**
 * Waits for the ConX session's project list request to finish (event 5), then shows the filled
 * adapter in the spinner and hands the bound items to the sink.
 */
public final class SelectionCallback implements FinishCallback {
    public final ProjectSpinner spinner;
    public final AuthService service;
    public final ArrayAdapter adapter;
    public final Collection items;
    public final ItemSink sink;

    public SelectionCallback(ProjectSpinner spinner, AuthService service, ArrayAdapter adapter, Collection items, ItemSink sink) {
        this.spinner = spinner;
        this.service = service;
        this.adapter = adapter;
        this.items = items;
        this.sink = sink;
    }

    @Override
    public void onRequestFinished(NetRequest request, int event) {
        if (event != 5 || !request.getUrl().startsWith(AuthService.api() + "projects")) {
            return;
        }
        spinner.setAdapter(adapter);
        sink.accept(items, false);
    }
}
