// Stands in for androidx ActivityResultContracts.OpenDocumentTree, merged by R8 with other contracts
// into one class chosen by kind (the app uses kind 1, the document-tree picker).
package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/** Asks the user for a document tree; the result is its Uri, or null when cancelled. */
public class ResultContract extends ActivityResultContracts.OpenDocumentTree {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
