/*
 * Shows the chosen cost code as a formatted label, with an auto-complete input that starts hidden
 * beside it. Item picks in the input and clicks on the label go to helper listeners that are built
 * with this view. setSelectedCode stores the code and renders it through a format string read from
 * resources. In the layout editor the view fills itself with a made-up code and a three-item list
 * so the preview has content.
 */
package com.dratalia.view;

import app.filelist.ActionClickListener;
import filelist.CostCodeAdapter;

import selection.CodeSelectListener;

import app.model.CostCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CostCodeEdit extends RelativeLayout {

    public ArrayList codes;

    public final AutoCompleteTextView codeInput;
    public final TextView selectedLabel;
    public CostCodeAdapter codeAdapter;
    /**
     * Read once in the constructor, together with the hint text, from string resources.
     */
    public final String labelFormat;
    public final String hintText;
    public CostCode selectedCode;

    public CostCodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.costcode_edit, this);

        labelFormat = context.getString(R.string.costcode_selected_format);
        hintText = context.getString(R.string.costcode_selected_text);

        // Initialize the AutoComplete control
        codeInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteCode);
        // The input starts hidden, and nothing in this class makes it visible again.
        codeInput.setVisibility(View.GONE);
        codeInput.setOnItemClickListener(new CodeSelectListener(3,this));

        // Initialize the TextView control
        selectedLabel = (TextView) findViewById(R.id.selectedCode);
        selectedLabel.setOnClickListener (new ActionClickListener(10,this));

        // Display some text in the visual editor
        if (isInEditMode()) {
            // Make up a code
            CostCode code = new CostCode ("123","Fake code for editing");
            // The preview calls the same setter as real code, so the editor shows the label
            // exactly as it is formatted at runtime.
            setSelectedCode(code);

            // Create a fake code list
            codes = new ArrayList();
            codes.add (new CostCode ("123","Fake code for editing"));
            codes.add (new CostCode ("456","Fake code for editing"));
            codes.add (new CostCode ("789","Fake code for editing"));

            // Give the adapter its own copy of the list
            ArrayList cloneList = new ArrayList(codes);
            codeAdapter = new CostCodeAdapter(this,getContext(),cloneList);
            codeInput.setAdapter(codeAdapter);
        }
    }


    public final void setSelectedCode (CostCode code) {
        selectedCode = code;
        // The format gets the code first and the description second, so code "123" fills the first
        // placeholder and its description the second; a null code fails on this line.
        String labelText = String.format (labelFormat,code.code,code.description);

        selectedLabel.setText(labelText);
        // After any code is set, the label is drawn in the LightBlue color resource.
        selectedLabel.setTextColor(getContext().getResources().getColor(R.color.LightBlue));
    }

}
