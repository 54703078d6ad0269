package com.dratalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dratalia.view.StatisticsView;

import app.design.SmartSuiteApp;
import app.ui.BaseActivity;
import ui.PositionBatch;

/**
 * Shows project statistics and closes on the OK button.
 */
public class StatisticsActivity extends BaseActivity implements View.OnClickListener {

    public SmartSuiteApp statsApplication;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // The project is set only when the application is a SmartSuiteApp; otherwise the view gets
        // null.
        if (getApplication() instanceof SmartSuiteApp) {
            statsApplication = (SmartSuiteApp)getApplication();
        }
        Button okbtn = (Button) findViewById(R.id.ok_btn);
        okbtn.setOnClickListener(this);
        StatisticsView view = (StatisticsView) findViewById(R.id.statsview);
        view.project = statsApplication != null ? statsApplication.project : null;
        view.setVisibility(View.VISIBLE);
        PositionBatch ab = getSupportActionBar();
		ab.displayLogo();
		ab.setLogo(getApplicationInfo().logo);        
    }

    /**
     * The only registered click source is the OK button, so any click closes the screen.
     */
    @Override
    public void onClick(View id) {
        finish();
    }
}
