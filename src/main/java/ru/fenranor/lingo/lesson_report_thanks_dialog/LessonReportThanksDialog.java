/*
 * Short-lived dialog thanking the user for a report, which closes itself about two seconds after
 * it is created. It takes no arguments and reads no injected state.
 */
package ru.fenranor.lingo.lesson_report_thanks_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_report_thanks_dialog.injection.DaggerLessonReportThanksComponent;

/**
 * Show thanks for mistake report
 */

public class LessonReportThanksDialog extends BaseDialogFragment {

    public static final String TAG = "LessonReportThanksDialog";

    /**
     * The arguments bundle is empty because the dialog needs no input.
     */
    public static LessonReportThanksDialog newInstance() {
        Bundle args = new Bundle();
        LessonReportThanksDialog dialog = new LessonReportThanksDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(@NotNull AppComponent component) {
        DaggerLessonReportThanksComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lesson_report_thanks,
                null);

        // The delay is posted on a view, so the check runs on the main thread after 2000 ms. It
        // dismisses only when the fragment is resumed, so a dialog that is paused or already gone
        // at that moment is left alone.
        contentView.findViewById(R.id.lesson_report_thanks_title).postDelayed(() -> {
            if (isResumed()) dismiss();
        }, 2000);

        dialog.setContentView(contentView);
        return dialog;
    }
}
