package ru.fenranor.lingo.app.helpers;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * Screen chrome helpers.
 */
public class UIHelper {

    /** Tints the status bar above the screen's toolbar; does nothing without an activity. */
    public static void setToolBarColor(Activity activity, @ColorRes int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }
}
