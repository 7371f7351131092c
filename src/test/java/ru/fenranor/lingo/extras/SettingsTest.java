/*
 * Checks the settings screen against StandInServers. It covers what the screen shows for an
 * account, the feedback link, a reset back to onboarding, switching dictionary and interface
 * language with the same-language warning that follows, and the hub's radio and TV dialogs. pick
 * drives the language selection screen, and shown with findList reaches the list inside a hub
 * dialog. Dictionaries records dictionary changes posted on the default EventBus.
 */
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.video_dialog.VideoDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Picks a language by its title in the list SelectLanguageActivity shows. */
    private static void pick(Activity settings, int field, String title) {
        // Opens the selection screen for the given settings field and waits up to 10 s for its
        // list to fill before scanning it.
        Screens.click(settings, field);
        Activity select = Screens.follow(settings);
        RecyclerView rv = select.findViewById(R.id.select_language_rv);
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 10000);
        // Every row is scanned and each row whose title equals the given one is clicked, so the
        // loop keeps going after a match.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.item_select_language_title)).getText().toString())) {
                row.performClick();
            }
        }
        // The pause lets the choice be applied before back returns to settings.
        Screens.settle(1000);
        Screens.back();
    }

    /** The user's choices, and a reset that brings back the first run. */
    @Test
    public void settingsShowTheChoicesAndResetStartsAfresh() {
        Activity hub = Screens.hub("settings@example.com", "secret1");
        SettingsActivity settings = (SettingsActivity) Screens.settings(hub);
        // The user id shown must equal the id StandInServers' store gave this account.
        Screens.shows(String.valueOf(StandInServers.store().accountByEmail("settings@example.com").id), settings, R.id.settings_user_id);
        Screens.shows("English", settings, R.id.your_language);
        Screens.shows("English", settings, R.id.your_dictionary);
        // No reminder is chosen in this test, yet the summary already reads Tuesday and Thursday
        // at 20:25.
        Screens.shows("Tuesday, Thursday, 20:25", settings, R.id.reminder);

        Screens.click(settings, R.id.feedback);
        assertEquals("market://details?id=ru.fenranor.lingo", Screens.started(settings).getDataString());

        Screens.click(settings, R.id.reset_app);
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the reset starts the splash screen; opening that intent leads to onboarding,
        // and the stored user id is back at -1.
        Intent restart = Screens.started(settings);
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        Activity splash = Screens.open(restart);
        assertEquals(OnBoardingActivity.class, Screens.follow(splash).getClass());
        assertEquals(-1, Controller.getInstance().getSettings().getUserId());
    }

    /**
     * Another dictionary reaches the hub and the user's content; the UI language
     * switches at once; when it equals the dictionary, choosing a game brings up the warning.
     */
    @Test
    public void languageChoicesAndTheSameLanguageWarning() {
        Activity hub = Screens.hub("german@example.com", "secret1");
        Activity settings = Screens.settings(hub);
        Dictionaries changes = new Dictionaries();
        EventBus.getDefault().register(changes);
        // The change arrives as an OnDictionaryChanged event, and the wait holds until its id is
        // 4, the same value then read from the user's stored row.
        pick(settings, R.id.your_dictionary, "Deutsch");
        Host.waitFor(() -> changes.id == 4, 5000);
        Screens.shows("Deutsch", settings, R.id.your_dictionary);
        long user = StandInServers.store().accountByEmail("german@example.com").id;
        assertEquals(4, DaoController.getInstance().getDaoSession().getUsersDao().load(user).get_dictionary());

        pick(settings, R.id.your_language, "Deutsch");
        // Changing the interface language recreates settings, so the screen to check is the one it
        // starts, which now shows German day names.
        settings = Screens.follow(settings);
        Screens.shows("Dienstag, Donnerstag, 20:25", settings, R.id.reminder);
        Screens.shows("Deutsch", settings, R.id.your_language);

        // Back returns to the hub, which was also recreated for the new language, so the new
        // instance is followed.
        hub = Screens.back();
        hub = Screens.follow(hub);
        Screens.shows("Deutsch", hub, R.id.game_profile_dictionary);
        Screens.action(hub, 2);
        Screens.click(hub, R.id.textViewPlay);
        Screens.click(hub, R.id.game_choose_games_flashcards);
        // With the interface language and the dictionary both Deutsch, choosing a game shows a
        // warning instead of starting it, and the warning's neutral button opens settings.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        android.app.AlertDialog warning = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(hub.getString(R.string.langs_are_the_same), shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(SettingsActivity.class.getName(), Screens.startedName(hub));
    }

    /** The dictionary's radio station plays; a TV channel opens in the player. */
    @Test
    public void radioPlaysAndTvOpensThePlayer() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the one created by the tap is
        // the last in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity hub = Screens.hub();
        String station = Host.servers() + "/game/basic/web/media/radio/2.wav";
        // Registers the station URL with a 60000 ms duration and no preparation delay, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station), new ShadowMediaPlayer.MediaInfo(60000, 0));

        // Action 5 opens the radio dialog and action 6 the video dialog, as the tags passed to
        // shown confirm.
        Screens.action(hub, 5);
        RecyclerView stations = shown(hub, RadioDialog.TAG).findViewById(R.id.radio_rv);
        assertEquals(1, stations.getAdapter().getItemCount());
        View row = stations.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("English radio", ((TextView) row.findViewById(R.id.item_radio_title)).getText().toString());
        row.findViewById(R.id.play_button_container).performClick();
        MediaPlayer radio = players.get(players.size() - 1);
        // Waits up to 5 s for playback, then checks that the player was given the station's URL.
        Host.waitFor(radio::isPlaying, 5000);
        assertEquals(DataSource.toDataSource(station), shadowOf(radio).getDataSource());

        Screens.action(hub, 6);
        RecyclerView channels = shown(hub, VideoDialog.TAG).findViewById(R.id.dialog_video_rv);
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_button_container).performClick();
        ExoPlayerActivity player = Screens.follow(hub);
        PlayerView view = player.findViewById(R.id.exo_player_activity_view);
        // The player view must hold the channel's URL from the same server.
        assertEquals(Host.servers() + "/game/basic/web/media/tv/2.wav",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The list a dialog of the hub shows, once loaded. */
    private static View shown(Activity hub, String tag) {
        // Takes the dialog's decor view and its first RecyclerView, then waits up to 10 s until
        // the list has items and a holder is bound at position 0, so callers can read row 0 at
        // once.
        Dialog dialog = Screens.<DialogFragment>fragment(hub, tag).getDialog();
        View root = dialog.getWindow().getDecorView();
        RecyclerView rv = findList(root);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null, 10000);
        return root;
    }

    private static RecyclerView findList(View v) {
        // Searches depth-first in child order, checking the view itself first, returns the first
        // RecyclerView it meets, and returns null when the tree has none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView rv = findList(g.getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    public static final class Dictionaries {
        /**
         * Id from the last dictionary change seen; it stays 0 until an event arrives.
         */
        int id;

        @Subscribe
        public void onEvent(OnDictionaryChanged e) {
            id = e.id;
        }
    }
}
