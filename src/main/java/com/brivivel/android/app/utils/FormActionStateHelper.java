/*
 * Keeps one action view enabled only while every watched field is non-empty. addField registers
 * this watcher on the field, each text change rechecks all fields, and clear detaches the watcher
 * from all of them.
 */
package com.brivivel.android.app.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a form's action only while each of the form's fields holds text.
 */
public class FormActionStateHelper implements TextWatcher {

    private final View mActionView;
    private final List<EditText> mFields = new ArrayList<>();

    public FormActionStateHelper(View actionView) {
        mActionView = actionView;
    }

    public void addField(EditText field) {
        mFields.add(field);
        field.addTextChangedListener(this);
        // Rechecks at once, so the action's state fits the new field before any typing. The
        // argument is not used by the check.
        afterTextChanged(null);
    }

    /**
     * Stops watching the fields.
     */
    public void clear() {
        for (EditText field : mFields) {
            field.removeTextChangedListener(this);
        }
        mFields.clear();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Starts true, so with no fields the action is enabled.
        boolean filled = true;
        for (EditText field : mFields) {
            filled &= !TextUtils.isEmpty(field.getText());
        }
        mActionView.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
