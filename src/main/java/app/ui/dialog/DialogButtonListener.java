/*
 * Handles clicks on the settings dialog's buttons. Kind 0 only dismisses the fragment. Any other
 * kind first applies the fragment's switch state and selected layer name to the activity's survey
 * alignment controller, then dismisses. With the switch on, alignment is enabled, the matching
 * layer becomes the reference, and a new area measure is started when the current options name a
 * different layer; the activity then enters mode 5. With the switch off, alignment is disabled and
 * the activity enters mode 2.
 */
package app.ui.dialog;

import app.alignment.SurveyAlignmentController;
import app.design.LayerOptions;
import app.geometry.Layer;

import android.view.View;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.util.ArrayList;
import java.util.Objects;

import versioning.ProjectsCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public DialogButtonListener(SettingsFragment settingsFragment, int n) {
        this.kind = n;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        switch (this.kind) {
            default: {
                ProjectsCallback controller = fragment.controller;
                // Without a controller the dialog still closes, but no setting is applied.
                if (controller != null) {
                    boolean bl = fragment.checkedState;
                    String string2 = fragment.selectedName;
                    // The controller's elements field is expected to hold the activity; any other
                    // type fails the cast.
                    SmartDirtActivity activity = (SmartDirtActivity) controller.elements;
                    if (bl) {
                        Object lock = SmartDirtActivity.LOCK;
                        // Both branches clear pick points and selection before changing the
                        // alignment state and mode.
                        activity.controller.clearPickPoints();
                        activity.controller.clearSelection();
                        SurveyAlignmentController alignment = (SurveyAlignmentController) activity.controller;
                        alignment.alignmentEnabled = true;
                        // The loop does not stop at the first match, so with duplicate names the
                        // last matching layer becomes the reference; with no match the previous
                        // reference is kept.
                        for (Layer layer : (ArrayList<Layer>) alignment.currentGrid.layers) {
                            if (!Objects.equals(layer.name, string2)) continue;
                            alignment.currentGrid.referenceLayer = layer;
                        }
                        LayerOptions options = ((SurveyAlignmentController) activity.controller).getCurrentOptions();
                        if (options != null) {
                            // Options with an empty layer name adopt the selected name, so the
                            // comparison below sees a match and no new measure is started.
                            if (Objects.equals(options.getLayerName(), "")) {
                                options.layerName = string2;
                            }
                            if (!Objects.equals(options.getLayerName(), string2)) {
                                // The new measure is named from a string resource plus one more
                                // than the current measure count; with 2 existing measures the
                                // name ends in " 3". The options read after startAreaMeasure are
                                // then given the selected layer name.
                                String entryName = activity.getString(2131755519) + " " + (((SurveyAlignmentController) activity.controller).areaMeasures.size() + 1);
                                ((SurveyAlignmentController) activity.controller).startAreaMeasure(activity.getBaseContext(), entryName, System.currentTimeMillis());
                                ((SurveyAlignmentController) activity.controller).getCurrentOptions().layerName = string2;
                            }
                        }
                        activity.setMode(5);
                        // Any pending action is discarded once the new mode is set.
                        activity.pendingAction = null;
                    } else {
                        Object lock = SmartDirtActivity.LOCK;
                        activity.controller.clearPickPoints();
                        activity.controller.clearSelection();
                        ((SurveyAlignmentController) activity.controller).alignmentEnabled = false;
                        activity.setMode(2);
                        activity.pendingAction = null;
                    }
                }
                fragment.dismissInternal(false, false);
                return;
            }
            // Cancel falls out of the switch and only dismisses.
            case 0:
        }
        ProjectsCallback controller = fragment.controller;
        fragment.dismissInternal(false, false);
    }
}
