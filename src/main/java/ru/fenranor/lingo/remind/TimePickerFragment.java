/*
 * Shows a time picker dialog and hands the chosen time to the rest of the app over the default
 * EventBus instead of through a call on its host. RemindActivity's onEvent receives it as
 * OnRemindTimeChanged.
 */
package ru.fenranor.lingo.remind;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.app.events.OnRemindTimeChanged;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Android gives hourOfDay as 0 to 23 whatever the display format, so subscribers always
        // get a 24-hour value.
        EventBus.getDefault().post(new OnRemindTimeChanged(hourOfDay, minute));
    }
}
