package ru.fenranor.lingo.app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;

import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.splash.SplashScreenActivity;

/**
 * Builds a confirmation dialog from a Bundle: "dialog_message", "dialog_positive" and
 * "dialog_negative" give its texts, "dialog_type" what the positive button does. The negative
 * button only closes the dialog.
 */
public class DialogBuilder {

    private static final String DIALOG_MESSAGE = "dialog_message";
    private static final String DIALOG_POSITIVE = "dialog_positive";
    private static final String DIALOG_NEGATIVE = "dialog_negative";
    private static final String DIALOG_TYPE = "dialog_type";

    /** Wipes the app's data and starts it again as on its first run. */
    private static final int TYPE_RESET_APP = 4;

    private DialogBuilder() {
    }

    /**
     * The context must be an activity with an AppCompat theme. The dialog is built, not shown.
     */
    public static AlertDialog getInstance(Context context, Bundle args) {
        final int type = args.getInt(DIALOG_TYPE, 0);
        return new AlertDialog.Builder(context)
                .setMessage(args.getString(DIALOG_MESSAGE))
                .setPositiveButton(args.getString(DIALOG_POSITIVE), (dialog, which) -> {
                    dialog.dismiss();
                    if (type == TYPE_RESET_APP) {
                        resetApp(context);
                    }
                })
                .setNegativeButton(args.getString(DIALOG_NEGATIVE), (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Clears the "Settings" preferences (so the splash takes the first-run path again: user ids
     * reset, database filled from the assets, images unpacked), empties every table of the
     * database, forgets the signed-in user and restarts from the splash screen in a new task.
     */
    private static void resetApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SharedPreferencesSettings.FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removed key by key rather than with clear(): listeners then hear each key by name, where
        // clear() reports a null key that BaseActivity's listener does not expect.
        for (String key : new ArrayList<>(preferences.getAll().keySet())) {
            editor.remove(key);
        }
        editor.commit();

        DaoSession session = DaoController.getInstance().getDaoSession();
        session.runInTx(() -> {
            for (AbstractDao<?, ?> dao : session.getAllDaos()) {
                dao.deleteAll();
            }
        });
        session.clear();

        Controller.getInstance().setUser(null);

        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
