/*
 * Helps tests find a RecyclerView row by its text. row measures and lays the list out at an exact
 * 480 by 5000 pixels so that rows in that height exist as children. It then walks each attached
 * child, and shows searches down through view groups for a visible TextView whose text equals the
 * string.
 */
package com.calratro.getfitone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds a settings list's row by the text it shows, after laying the list out tall enough for all. */
public final class ListRows {
    private ListRows() {
    }

    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A matching TextView that is not VISIBLE is a miss, and the parent's loop goes on through
        // the row's other views instead of stopping.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
