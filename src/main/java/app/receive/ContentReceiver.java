/*
 * Inserts received content into a TextView's editable text. Content whose source is 2 is returned
 * unchanged. Otherwise each clip item is turned into text, plain when flag bit 1 is set and styled
 * when it is not. The first non-null item replaces the current selection, and later items follow
 * after a newline. Returning null means all the content was used.
 */
package app.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import content.ContentInfo;
import content.ContentPayload;

public final class ContentReceiver {
    public static ContentInfo onReceive(View target, ContentInfo content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        if (content.payload.getSource() == 2) {
            return content;
        }
        ContentPayload payload = content.payload;
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The target must be a TextView whose text is Editable, or these casts throw.
        TextView textView = (TextView) target;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replacedSelection = false;
        int i = 0;
        while (i < clip.getItemCount()) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            if ((flags & 1) != 0) {
                // Plain text requested: drop any styling spans
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    // Converting a Spanned value to a String removes its styling spans.
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text != null) {
                // After the first replace the cursor sits after the inserted text, so each later
                // item goes there, preceded by a newline.
                if (replacedSelection) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    // These lines put a reversed selection in order and clamp -1 to 0: a selection
                    // from 7 back to 3 replaces 3..7, and with no selection the text is inserted
                    // at 0.
                    int start = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    int end = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    replacedSelection = true;
                }
            }
            i++;
        }
        return null;
    }
}
