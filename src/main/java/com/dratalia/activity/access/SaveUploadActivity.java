/*
 * Builds its form in code: a name field filled from the intent, the extension as a label, an
 * upload checkbox and a Save button. The click checks the input, writes the localization, queues
 * an upload when the box is ticked, and finishes with the file's path as the result.
 */
package com.dratalia.activity.access;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.deferred.DeferredUploader;
import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.maptasks.LocalizationTask;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.ui.BaseActivity;

import com.dratalia.smartdirt.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Saves the main screen's localization in the export format the user picked and uploads it to
 * the project on the Access server. The intent names the file (*param*filename, without the
 * extension), the project (*param*projecthandle), the format (*param*extension*) and the upload
 * option ("label:default", *param*optionUpload). The result holds the saved file's path under
 * *param*filename.
 */
public class SaveUploadActivity extends BaseActivity implements View.OnClickListener {
    public EditText nameField;
    public CheckBox uploadBox;
    public String extension;
    public int projectHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        extension = intent.getStringExtra("*param*extension*");
        // Defaults to 0 when the extra is absent; the handle is only looked up on save, and only
        // when uploading.
        projectHandle = intent.getIntExtra("*param*projecthandle", 0);
        String option = intent.getStringExtra("*param*optionUpload");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameField = new EditText(this);
        nameField.setText(intent.getStringExtra("*param*filename"));
        layout.addView(nameField);
        TextView extensionView = new TextView(this);
        extensionView.setText(extension);
        layout.addView(extensionView);
        uploadBox = new CheckBox(this);
        // The last colon splits the label from its default: "Send:false" gives label "Send",
        // unticked. Text with no colon is all label, ticked. A default parseBoolean rejects, such
        // as "yes", leaves it unticked. With no option the box is still added, unticked and
        // without text.
        if (option != null) {
            int colon = option.lastIndexOf(':');
            uploadBox.setText(colon < 0 ? option : option.substring(0, colon));
            uploadBox.setChecked(colon < 0 || Boolean.parseBoolean(option.substring(colon + 1)));
        }
        layout.addView(uploadBox);
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(this);
        layout.addView(save);
        setContentView(layout);
        setTitle(R.string.localization_save_title);
    }

    /** Save: writes the file beside the open project file, uploads it when asked, and returns its path. */
    @Override
    public void onClick(View view) {
        String name = nameField.getText().toString().trim();
        DesignProjectController project = ((SmartSuiteApp) getApplication()).project;
        // The format's 1-based position in LocalizationTask.EXTENSIONS: the third entry gives step
        // 3. An unlisted or missing extension makes indexOf return -1, so step becomes 0, which
        // the check below rejects.
        int step = Arrays.asList(LocalizationTask.EXTENSIONS).indexOf(extension) + 1;
        if (name.isEmpty() || project == null || step == 0) {
            Toast.makeText(this, R.string.localization_no_file, Toast.LENGTH_LONG).show();
            return;
        }
        File file = new File(project.getOutputDir(), name + extension);
        try {
            // The file is written before the upload checks, so a missing project or uploader still
            // leaves the file on disk.
            LocalizationTask.write(project.getElevationData(), file, step, name);
            if (uploadBox.isChecked()) {
                ProjectRecord record = ProjectManager.getDefaultInstance().getProjectByHandle(projectHandle);
                if (record == null || DeferredUploader.instance == null) {
                    // Raised as an IOException so that it shares the toast-and-stay path below.
                    throw new IOException(getString(R.string.localization_no_project));
                }
                DeferredUploader.instance.uploadFile(file, record, "Job Files", file.getName());
            }
        } catch (IOException e) {
            // On any failure the screen stays open and no result is set; RESULT_OK is only reached
            // after a successful write and, when asked for, a queued upload.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("*param*filename", file.getPath()));
        finish();
    }
}
