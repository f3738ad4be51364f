/*
 * Wraps AppCompatSpinner so a listener also hears when setSelection picks the position already
 * selected. The registered wrapper listener marks each framework report in notified. Both
 * setSelection overloads record whether the position is unchanged, clear notified and let the
 * spinner select. They then call the stored listener directly only if the position was unchanged
 * and no report arrived during the call. Unchanged selections are reported only when the listener
 * is set through setOnItemSelectedEvenIfUnchangedListener.
 */
package com.zenvafen.tripletranslator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A language spinner that also reports a selection of the item already selected, which a plain
 * Spinner keeps to itself.
 */
public class MySpinner extends AppCompatSpinner {

    private AdapterView.OnItemSelectedListener listener;
    /**
     * Set when the listener is called, so a selection the framework did report is not reported
     * twice.
     */
    private boolean notified;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                notified = true;
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public void setSelection(int position) {
        // Read before super.setSelection, which makes the new position current. Example: with item
        // 2 selected, setSelection(2) gets unchanged true and, with no framework report, makes one
        // direct call; setSelection(3) is left to the framework.
        boolean unchanged = position == getSelectedItemPosition();
        notified = false;
        super.setSelection(position);
        notifyIfUnchanged(unchanged, position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean unchanged = position == getSelectedItemPosition();
        notified = false;
        super.setSelection(position, animate);
        notifyIfUnchanged(unchanged, position);
    }

    private void notifyIfUnchanged(boolean unchanged, int position) {
        if (unchanged && !notified && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
