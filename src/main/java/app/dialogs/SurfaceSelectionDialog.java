/*
 * Shows two spinners over the layers of the project's current grid and reports the chosen pair, or
 * a cancellation, to listener. onCreateDialog fills layers and the spinners' name list in the same
 * order, so a spinner position indexes layers directly, and chosen turns a position back into a
 * layer.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import com.dratalia.smartdirt.R;

import app.design.DesignProjectController;
import app.geometry.Layer;
import app.survey3.SurveyActivity;
import fragments.OwnerRef;

/**
 * Chooses two surfaces of the project, the original one and the one to compare with it, from the
 * layers of its grid; OK hands both to listener, Cancel tells it the choice was cancelled.
 */
public class SurfaceSelectionDialog extends OwnerRef {
    public SurfaceSelectionListener listener;
    public DesignProjectController project;
    public SurveyActivity activity;
    public Spinner originalSpinner;
    public Spinner selectedSpinner;
    public final ArrayList<Layer> layers = new ArrayList<>();

    @Override
    public Dialog onCreateDialog() {
        ArrayList<String> names = new ArrayList<>();
        // With no project or no grid, both spinners stay empty and OK hands the listener two
        // nulls.
        if (project != null && project.currentGrid != null) {
            for (Layer layer : (ArrayList<Layer>) project.currentGrid.layers) {
                layers.add(layer);
                names.add(layer.name);
            }
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Both spinners share one name list, so the same position means the same layer in each.
        originalSpinner = addChoice(content, R.string.dialog_surface_original, names);
        selectedSpinner = addChoice(content, R.string.dialog_surface_compared, names);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_surface_title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        // False marks a completed choice; Cancel reaches the listener through
                        // onSurfaceSelectionCancelled instead.
                        listener.onSurfacesSelected(chosen(originalSpinner), chosen(selectedSpinner), false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onSurfaceSelectionCancelled();
                    }
                })
                .create();
    }

    /**
     * Adds a label, then its spinner, to content, so each label sits above its choice; the spinner
     * is returned for chosen to read.
     */
    public Spinner addChoice(LinearLayout content, int label, ArrayList<String> names) {
        TextView title = new TextView(activity);
        title.setText(label);
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        content.addView(title);
        content.addView(spinner);
        return spinner;
    }

    /** The layer chosen in the spinner, or null when there is none. */
    public Layer chosen(Spinner spinner) {
        // An empty spinner reports -1, which maps to null; with layers A and B, position 1 yields
        // B.
        int position = spinner.getSelectedItemPosition();
        return position < 0 || position >= layers.size() ? null : layers.get(position);
    }
}
