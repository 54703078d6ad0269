/*
 * Builds a dialog in which the user turns survey alignment on or off and picks a reference layer.
 * createView inflates the layout and fills the spinner with the names of the current grid's
 * layers. It preselects the project's reference annotation and wires the buttons and spinner to
 * their listeners. checkedState and selectedName hold the user's choices until the confirm button
 * applies them. The activity, project and controller fields are assigned from outside; activity is
 * used to build the adapter, while project and controller may be null.
 */
package app.ui.dialog;

import app.design.DesignProjectController;
import filelist.ToggleListener;
import app.geometry.Grid;
import app.geometry.Layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import fragment.OwnerRef;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.util.ArrayList;

import versioning.ProjectsCallback;

public class SettingsFragment
extends OwnerRef
implements View.OnClickListener {
    public SmartDirtActivity activity;
    public Button cancelButton;
    /**
     * Starts as FALSE and is updated by onClick from the switch's checked state; the confirm
     * handler unboxes it.
     */
    public Boolean checkedState;
    public Button confirmButton;
    public ProjectsCallback controller;
    public LinearLayout panel;
    public DesignProjectController project;
    public String selectedName;
    public Spinner spinner;
    public Switch toggle;

    public SettingsFragment() {
        this.checkedState = Boolean.FALSE;
        this.selectedName = "";
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131492973, viewGroup);
        this.toggle = (Switch) view.findViewById(2131296304);
        this.confirmButton = (Button) view.findViewById(2131296597);
        this.cancelButton = (Button) view.findViewById(2131296297);
        this.panel = (LinearLayout) view.findViewById(2131296957);
        this.spinner = (Spinner) view.findViewById(2131297182);
        // The layer panel starts hidden.
        this.panel.setVisibility(View.INVISIBLE);
        this.dialog.setTitle(this.getStringResource(2131755334));
        ArrayList names = new ArrayList<>();
        // The adapter wraps the names list itself, so names added below reach the spinner once
        // notifyDataSetChanged runs.
        ArrayAdapter adapter = new ArrayAdapter<>(this.activity, 17367048, names);
        adapter.setDropDownViewResource(17367049);
        this.spinner.setAdapter(adapter);
        this.spinner.setOnItemSelectedListener(new SelectionListener(0, this));
        DesignProjectController designProjectController = this.project;
        if (designProjectController != null) {
            Grid grid = designProjectController.currentGrid;
            if (grid != null) {
                for (Layer layer : (ArrayList<Layer>) grid.layers) {
                    int n = layer.type;
                    // Layers of type 3 and 4 are not offered in the spinner.
                    if (n == 4 || n == 3) continue;
                    names.add(layer.name);
                }
            }
            Layer reference = this.project.getReferenceAnnotation();
            if (reference != null) {
                // getPosition returns -1 when the reference name is not in the list, for example
                // because its layer has type 3 or 4.
                int n = adapter.getPosition(reference.name);
                this.spinner.setSelection(n);
            }
        }
        adapter.notifyDataSetChanged();
        // Cancel uses kind 0, which only dismisses; confirm uses kind 1, which applies the
        // settings first.
        this.cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        this.confirmButton.setOnClickListener(new DialogButtonListener(this, 1));
        this.toggle.setOnCheckedChangeListener(new ToggleListener(2, this));
        return view;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == 2131296304) {
            // Only clicks on the switch's view ID are recorded; clicks on other views are ignored.
            this.checkedState = ((Switch) view).isChecked();
            return;
        }
    }
}
