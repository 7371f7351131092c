package ru.fenranor.lingo.app.dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import ru.fenranor.lingo.LingoApp;

/**
 * Holds the one open content database and its session.
 */
public class DaoController {

    public static final String DB_NAME = "lingo-db";

    private static DaoController instance;

    private final Context context;
    private final DaoMaster.OpenHelper helper;
    private final DaoSession daoSession;

    private DaoController(Context context) {
        this.context = context;
        helper = new DaoMaster.OpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        // No identity scope: every query gives fresh entities, so callers that change an entity
        // in place (grades before upload, fast rows before updateInTx) never change what other
        // readers see until it is saved.
        daoSession = new DaoMaster(db).newSession(IdentityScopeType.None);
    }

    /**
     * Opens the database on first use. A new application context (a new process, or a new test)
     * opens it again there.
     */
    public static synchronized DaoController getInstance() {
        Context context = LingoApp.getContext();
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new DaoController(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
