package ru.fenranor.lingo.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.onboarding.Screens;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;

/** Accounts and screens of the account tests. */
final class Accounts {
    private Accounts() {
    }

    /** The launcher on a fresh install prepares the app; the hub's profile opens sign-in. */
    static SignInActivity signIn() throws Exception {
        Screens.launch();
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    static void signIn(SignInActivity in, String email, String password) {
        type(in, R.id.sign_in_email, email);
        type(in, R.id.sign_in_password, password);
        in.findViewById(R.id.sign_in_btn).performClick();
        Host.waitFor(in::isFinishing, 20000);
    }

    static StandInStore.Account account(String password) throws Exception {
        Host.servers();
        return StandInServers.store().createAccount("acc" + System.nanoTime() + "@example.com", "Ada", password, "en");
    }

    static JsonObject grade(int dict, long playlist, int scenario, int grade, int time) {
        JsonObject row = new JsonObject();
        row.addProperty("_language", dict);
        row.addProperty("content", LearnContent.CARDS.getI());
        row.addProperty("scenario", scenario);
        row.addProperty("module", 0);
        row.addProperty("_playlist", playlist);
        row.addProperty("timestamp", time);
        row.addProperty("grade", grade);
        return row;
    }

    static JsonObject mark(int dict, long slide, int mark, int time) {
        JsonObject row = new JsonObject();
        row.addProperty("languageId", dict);
        row.addProperty("slideId", slide);
        row.addProperty("scenario", 100);
        row.addProperty("content", LearnContent.CARDS.getI());
        row.addProperty("mark", mark);
        row.addProperty("timestamp", time);
        return row;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static DialogFragment prompt(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AuthDialog");
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }
}
