package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.video_dialog.VideoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ExtrasTest {

    /** Picks a language by its title in the list SelectLanguageActivity shows. */
    private static void pick(Activity settings, int field, String title) {
        Journey.click(settings, field);
        Activity select = Journey.follow(settings);
        RecyclerView rv = select.findViewById(R.id.select_language_rv);
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.item_select_language_title)).getText().toString())) {
                row.performClick();
            }
        }
        Journey.settle(1000);
        Journey.back();
    }

    /** Job 45: the user's choices, and a reset that brings back the first run. */
    @Test
    public void settingsShowTheChoicesAndResetStartsAfresh() {
        Activity hub = Journey.hub("settings@example.com", "secret1");
        SettingsActivity settings = (SettingsActivity) Journey.settings(hub);
        Host.waitFor(() -> !Journey.text(settings, R.id.settings_user_id).isEmpty(), 5000);
        assertEquals(String.valueOf(ru.fenranor.lingo.standin.StandInServers.store().accountByEmail("settings@example.com").id),
                Journey.text(settings, R.id.settings_user_id));
        assertEquals("English", Journey.text(settings, R.id.your_language));
        assertEquals("English", Journey.text(settings, R.id.your_dictionary));
        assertEquals("Tuesday, Thursday, 20:25", Journey.text(settings, R.id.reminder));

        Journey.click(settings, R.id.feedback);
        assertEquals("market://details?id=ru.fenranor.lingo", Journey.started(settings).getDataString());

        Journey.click(settings, R.id.reset_app);
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = Journey.started(settings);
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        Activity splash = Journey.open(restart);
        assertEquals(OnBoardingActivity.class, Journey.follow(splash).getClass());
        assertEquals(-1, Controller.getInstance().getSettings().getUserId());
    }
}
