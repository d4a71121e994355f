/*
 * Text watcher whose only work happens in afterTextChanged, with the mode choosing the effect.
 * Mode 0 updates the feedback screen's character counter. Mode 1 makes a non-empty EditText larger
 * and bold. Other modes show the search clear button only while there is text. The held view must
 * be the type its mode casts it to.
 */
package com.quaverix.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class InputTextWatcher implements TextWatcher {

    public final int mode;
    public final KeyEvent.Callback view;

    public InputTextWatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    private final void hookAfterCount(int start, int before, int count, CharSequence text) {
    }

    private final void hookOnChangeStart(int start, int before, int count, CharSequence text) {
    }

    private final void hookOnChangeEnd(int start, int before, int count, CharSequence text) {
    }

    private final void hookBeforeCount(int start, int before, int count, CharSequence text) {
    }

    private final void hookTextDelta(int start, int before, int count, CharSequence text) {
    }

    private final void hookTextReplaced(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Character counter against the 300 character limit
                ((FaceBackActivity) this.view).getBinding().labelText.setText(String.valueOf(editable).length() + "/300");
                return;
            case 1:
                TextView textView = (EditText) this.view;
                if (editable != null && editable.length() != 0) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, giving 19 dp, and style 1 is
                    // Typeface.BOLD; clearing the field leaves size and style unchanged.
                    textView.setTextSize(1, 19.0f);
                    textView.setTypeface(null, 1);
                    return;
                }
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) this.view;
                String valueOf = String.valueOf(editable);
                // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only when the text is
                // not empty.
                searchActivity.getBinding().ivClear.setVisibility(valueOf.length() > 0 ? 0 : 8);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }
}
