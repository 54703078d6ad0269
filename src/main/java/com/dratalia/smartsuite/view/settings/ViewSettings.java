/*
 * A tree list view that carries its own settings tree model and a public listener for setting
 * changes; other code fills and reads both.
 */
package com.dratalia.smartsuite.view.settings;

import android.content.Context;
import android.util.AttributeSet;

import pl.polidea.treeview.TreeViewList;

import viewsupport.ModelHolder;

import app.treeview.TreeModel;

public class ViewSettings extends TreeViewList implements ModelHolder {
    public final TreeModel settings;
    /** Told the key of each setting changed in the tree. */
    public app.design.ChangeListener changeListener;
    
    
    
    public ViewSettings (Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // The model is final and is created empty with the view, so the view keeps this one model
        // for its whole life.
        this.settings = new TreeModel();
    }
    
}
