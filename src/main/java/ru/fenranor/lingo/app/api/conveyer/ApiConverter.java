package ru.fenranor.lingo.app.api.conveyer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.api.server.SyncResponse;
import ru.fenranor.lingo.app.dao.Grades;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Turns the server's sync answers into lists the database can take (DBIO.applyMarks and
 * applyGrades).
 */
public class ApiConverter {

    /** One answer of the server, as a list of rows. */
    public static class Data<T> {
        public final List<T> data;

        public Data(List<T> data) {
            this.data = data == null ? Collections.<T>emptyList() : data;
        }
    }

    /**
     * The user's marks on the server that were set at or after time (Unix seconds; 0 gives all).
     */
    public static Observable<Data<Sync>> syncsRxConveyor(int userId, final int time) {
        return REST.getInstance().login.load_sync(userId)
                .observeOn(Schedulers.io())
                .map((SyncResponse response) -> {
                    List<Sync> syncs = new ArrayList<>();
                    if (response != null && response.data != null) {
                        for (Sync sync : response.data) {
                            if (sync != null && sync.timestamp >= time) {
                                syncs.add(sync);
                            }
                        }
                    }
                    return new Data<>(syncs);
                });
    }

    /** All the user's grades on the server, scenarios already in the app's numbering. */
    public static Observable<Data<Grades>> gradesRxConveyor(int userId) {
        return REST.getInstance().login.normal_get_grades(userId)
                .map(Data::new);
    }
}
