/*
 * Helpers shared by the account tests. The first signIn() launches the app and opens the sign-in
 * screen, and the second fills that screen in, submits it and waits for it to close. account()
 * creates a new server-side account, while prompt() and prefs() read the auth dialog and the
 * "Settings" preferences.
 */
package ru.fenranor.lingo.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;

/** Accounts and screens of the account tests. */
final class Accounts {
    private Accounts() {
    }

    /** The launcher on a fresh install prepares the app; the hub's profile opens sign-in. */
    static SignInActivity signIn() {
        Screens.launch();
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /**
     * Blocks for up to 20 seconds until the sign-in activity is finishing, which these tests take
     * as a completed sign-in.
     */
    static void signIn(SignInActivity in, String email, String password) {
        Screens.type(in, R.id.sign_in_email, email);
        Screens.type(in, R.id.sign_in_password, password);
        in.findViewById(R.id.sign_in_btn).performClick();
        Host.waitFor(in::isFinishing, 20000);
    }

    static StandInStore.Account account(String password) {
        // The nanoTime suffix gives every call its own email, so accounts created in one run do
        // not collide in the store.
        return StandInServers.store().createAccount("acc" + System.nanoTime() + "@example.com", "Ada", password, "en");
    }

    static DialogFragment prompt(FragmentActivity activity) {
        // Returns null when no fragment tagged "AuthDialog" is attached. The cast fails only if
        // such a fragment exists but is not a DialogFragment.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AuthDialog");
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }
}
