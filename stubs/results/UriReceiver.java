// Stands in for androidx ActivityResultLauncher (the one ActivityResultRegistry.register returns)
// under a changed name; kind is the R8 merge selector, 0 here.
package results;

import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree;
import registry.ResultRegistry;

/** Starts the activity of a registered result key; receive(input) is its launch. */
public class UriReceiver {
    public final ResultRegistry registry;
    public final String key;
    public final OpenDocumentTree contract;
    public final int kind;

    public UriReceiver(ResultRegistry registry, String key, OpenDocumentTree contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }

    public void receive(Uri input) {
        registry.launch(key, contract, input);
    }
}
