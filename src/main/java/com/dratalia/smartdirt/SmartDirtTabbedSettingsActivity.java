/*
 * Builds a tabbed settings screen with a general tab, a settings tab, an elevation tab and an
 * advanced tab, each backed by a fragment that receives the intent's extras as its arguments. The
 * elevation tab is added only when the launching intent carries a true "Grading" extra. After the
 * tabs are added, each title's drawn text width is measured and every tab gets a fixed pixel width
 * proportional to that measure, so together they span the screen. The selected tab's title is kept
 * in tabName: onTabChanged updates it, onSaveInstanceState stores it, and onCreate reads it back
 * to reopen the same tab.
 */
package com.dratalia.smartdirt;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import app.elevation.ElevationFragment;
import elevation.SettingsFragment;
import tabs.AdvancedFragment;
import tabs.GeneralFragment;
import tabs.TabSpec;
import tabs.TabbedActivity;

import java.util.ArrayList;

public class SmartDirtTabbedSettingsActivity extends TabbedActivity
{
	/**
	 * Sentinel meaning no tab has been chosen yet; onCreate replaces it with the general title
	 * before tabName is mapped to a tab index.
	 */
	public String tabName = "UNASSIGNED";

	public SmartDirtTabbedSettingsActivity() {}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_tabbed);
		
		Resources resources = this.getResources();
		Intent    i = this.getIntent();
		// A missing extra reads as false, so the elevation tab is left out and only three tabs are
		// built.
		boolean   grading = i.getBooleanExtra("Grading", false);
		
		// if tab starts unassigned, default to general tab this will get set to savedInstance state if available
		if (tabName.equals("UNASSIGNED"))
		{
			tabName = resources.getString(R.string.title_general);
		}

		this.tabHost = (TabHost)this.findViewById(android.R.id.tabhost);
		// setup must run before tabs are added, because this TabHost is found by id rather than
		// supplied by a TabActivity.
		this.tabHost.setup();

		// add general tab
		int totalWidth = 0;
		// Holds one measured width per added tab, in tab order; the sizing loop walks it with a
		// running index into the tab widget's children, so entries must be added in the same order
		// as the tabs.
		ArrayList<Integer> widths = new ArrayList<Integer>();

		Bundle args = getIntent().getExtras();

		String tabTitle = resources.getString(R.string.title_general);
		this.addTab(this.tabHost.newTabSpec(tabTitle).setIndicator(tabTitle),
				new TabSpec(tabTitle, GeneralFragment.class, args));
		// Measures the title with the indicator TextView's own Paint, so the width matches the
		// font actually drawn; Math.round turns the float result into whole pixels.
		int textWidth = Math.round(((TextView) this.tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title)).getPaint().measureText(tabTitle));
		widths.add(textWidth);
		totalWidth += textWidth;
		// add settings tab
		tabTitle = resources.getString(R.string.title_settings);
		this.addTab(this.tabHost.newTabSpec(tabTitle).setIndicator(tabTitle),
				new TabSpec(tabTitle, SettingsFragment.class, args));
		textWidth = Math.round(((TextView) this.tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title)).getPaint().measureText(tabTitle));
		widths.add(textWidth);
		totalWidth += textWidth;

		// add the elevation tab
		if (grading)
		{
			tabTitle = resources.getString(R.string.title_elevation);
			this.addTab(this.tabHost.newTabSpec(tabTitle).setIndicator(tabTitle),
					new TabSpec(tabTitle, ElevationFragment.class, args));
			// split with limit 2 yields the first word plus the rest, and only the first word is
			// measured; a title without a space is measured whole.
			String[] tokens = tabTitle.split(" ", 2);
			textWidth = Math.round(((TextView) this.tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title)).getPaint().measureText(tokens[0]));
			widths.add(textWidth);
			totalWidth += textWidth;
		}
		// add advanced tab
		tabTitle = resources.getString(R.string.title_advanced);
		this.addTab(this.tabHost.newTabSpec(tabTitle).setIndicator(tabTitle),
				new TabSpec(tabTitle, AdvancedFragment.class, args));
		textWidth = Math.round(((TextView) this.tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title)).getPaint().measureText(tabTitle));
		widths.add(textWidth);
		totalWidth += textWidth;

		// size each tab by its share of the total title text width
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenWidth = displaymetrics.widthPixels;
		int index = 0;
		for (Integer width : widths)
		{
			// Example: widths 100, 150 and 250 give a total of 500; on a 1080-pixel screen the
			// tabs get (100/500)*1080 = 216, 324 and 540 pixels. The float division keeps small
			// shares from truncating to zero, while the int cast floors each share, so the sum can
			// fall a few pixels short of the screen width.
			int tabWidth = (int) (((float)width/totalWidth)*screenWidth);
			LinearLayout.LayoutParams tabLayoutParams =
					(LinearLayout.LayoutParams)this.tabHost.getTabWidget().getChildAt(index).getLayoutParams();
			// A zero weight makes LinearLayout use the explicit width below instead of sharing
			// leftover space by weight.
			tabLayoutParams.weight=0;
			tabLayoutParams.setMargins(0, 0, 0, 0);
			tabLayoutParams.width = tabWidth;
			this.tabHost.getTabWidget().getChildAt(index).setLayoutParams(tabLayoutParams);
			this.tabHost.getTabWidget().getChildAt(index).setPadding(0,0,0,0);
			index++;
		}

		this.tabHost.setOnTabChangedListener(this);

		if (savedInstanceState != null)
		{
			// A saved title overrides the default; if the key is absent, the general title is
			// used.
			this.tabName = savedInstanceState.getString("com.dratalia.tab.name",
					resources.getString(R.string.title_general));
		}

		// tabName is mapped to a position by comparing it with the resource titles; a title
		// matching none of them leaves index 0, the general tab.
		int tabIndex = 0;
		if (!tabName.equals(resources.getString(R.string.title_general))) {
			if (tabName.equals(resources.getString(R.string.title_settings))) {
				tabIndex = 1;
			}
			else if (tabName.equals(resources.getString(R.string.title_elevation))) {
				tabIndex = 2;
			}
			else if (tabName.equals(resources.getString(R.string.title_advanced))) {
				// The advanced tab sits after the elevation tab only when that tab was added.
				tabIndex = grading ? 3 : 2;
			}
		}

		// Calling onTabChanged directly records tabName and runs the base handling even when
		// setCurrentTab selects the tab that is already current, in which case TabHost does not
		// notify its listener.
		this.onTabChanged(this.tabName);
		this.tabHost.setCurrentTab(tabIndex);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back.
		outState.putString("com.dratalia.tab.name", this.tabName);
	}

	@Override
	public final void onTabChanged(String s)
	{
		super.onTabChanged(s);
		// Keeps tabName in step with the TabHost, so a later save records the tab that is visible.
		this.tabName = s;
	}
}
