/*
 * Dialog that shows a countdown as HH:MM:SS and refreshes it once a second. The deadline arrives
 * through the fragment arguments; onCreateDialog reads it and starts a Handler runnable that
 * reposts itself and calls setLeftTime each time. onDestroyView removes every pending callback, so
 * the loop ends with the view. Both buttons only dismiss.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_repeat_test_dialog.injection.DaggerLessonRepeatTestComponent;

/**
 * show timer until next repeat test
 */
public class LessonRepeatTestDialog extends BaseDialogFragment {

    public static final String TAG = "LessonRepeatTestDialog";

    private static final String TIME_LEFT_KEY = "TIME_LEFT_KEY";

    /**
     * Refresh period in milliseconds for the repost loop.
     */
    private static final int TIMER_UPDATE = 1000;

    /**
     * Holds an absolute time in epoch milliseconds, not a duration, since setLeftTime subtracts
     * the current clock from it.
     */
    private long timeLeft;

    private TextView time;

    private Handler handler;

    /**
     * The value is kept in the arguments so that onCreateDialog can read it again after the
     * fragment is recreated.
     */
    public static LessonRepeatTestDialog newInstance(long timeLeft) {
        Bundle args = new Bundle();
        args.putLong(TIME_LEFT_KEY, timeLeft);
        LessonRepeatTestDialog dialog = new LessonRepeatTestDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(@NotNull AppComponent component) {
        DaggerLessonRepeatTestComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        timeLeft = getArguments().getLong(TIME_LEFT_KEY);

        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lesson_repeat_test,
                null);

        time = contentView.findViewById(R.id.lesson_repeat_test_time_left);

        // The Handler is bound to the thread that creates the dialog, the main thread, so the
        // runnable may update the TextView. Each run reschedules itself, so the loop lasts until
        // onDestroyView clears it.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLeftTime();
                handler.postDelayed(this, TIMER_UPDATE);
            }
        });
        // Sets the text at once, before the first posted run executes.
        setLeftTime();

        contentView.findViewById(R.id.lesson_repeat_test_btn_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.lesson_repeat_test_btn_ok).setOnClickListener(v -> dismiss());
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // A null token removes all callbacks and messages, stopping the loop; without it the
        // runnable would keep firing after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void setLeftTime() {
        // Clamped at zero, so a deadline that has passed shows 00:00:00. Example: 3,725,000 ms
        // gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, printed "01:02:05".
        // Hours do not wrap, so 100 hours prints "100".
        long timeLeftInMillis = Math.max(0L, timeLeft - System.currentTimeMillis());
        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(timeLeftInMillis),
                TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)),
                TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis)));
        time.setText(hms);
    }
}
