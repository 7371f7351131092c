/*
 * Exercises the app's own clients against the servers that Host.servers() starts once for the
 * class. The clients are the login service, the sync REST calls, the update check, the radio and
 * game REST calls, and the game socket client. They come from the app's graph or from REST
 * singletons, and Host.await blocks on each call, so every test runs as a plain sequence of
 * requests. New accounts use nanoTime-suffixed emails so that tests do not collide.
 */
package ru.fenranor.lingo.content;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.conveyer.ApiConverter;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game.game.AuthUser;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Rating;
import ru.fenranor.lingo.game.game.model.Ready;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The app's own server clients against the stand-in servers, one test per client family. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    @BeforeClass
    public static void servers() throws Exception {
        Host.servers();
    }

    private static AppComponent graph() {
        // The graph is read from the running LingoApp, so these are the same clients the app uses.
        return ((LingoApp) RuntimeEnvironment.getApplication()).getGraph();
    }

    private static LoginUserResponse.Body signUp(String email, String password) {
        // Gets KeySourceImpl's key pair and passes both keys to createUser. Returns the response
        // body whose status and user_id the tests read.
        Pair<String, String> keys = Host.await(new KeySourceImpl().provideKeySource().getKeys());
        return Host.await(graph().getLoginService().createUser(email, "nick", password, keys.getFirst(), keys.getSecond(), "en")).response;
    }

    @Test
    public void accountIsCreatedAndOnlyItsPasswordLogsIn() {
        String email = "servers" + System.nanoTime() + "@example.com";
        // Status 1 is what these tests take as success, for both sign-up and login.
        assertEquals(1, signUp(email, "secret1").status);
        LoginService login = graph().getLoginService();
        Pair<String, String> keys = Host.await(new KeySourceImpl().provideKeySource().getKeys());
        assertEquals(1, Host.await(login.loginUser(email, "secret1", keys.getFirst(), keys.getSecond(), "en")).response.status);
        LoginUserResponse.Body wrong = Host.await(login.loginUser(email, "nope", keys.getFirst(), keys.getSecond(), "en")).response;
        // A wrong password must give a status other than 1 and a non-empty error.
        assertNotEquals(1, wrong.status);
        assertTrue(wrong.error != null && !wrong.error.isEmpty());
    }

    @Test
    public void marksGoUpAndComeBackDown() {
        int user = signUp("sync" + System.nanoTime() + "@example.com", "pw").user_id;
        Sync mark = new Sync();
        mark.languageId = 2;
        mark.slideId = 11;
        mark.content = LearnContent.WORDS.getI();
        mark.mark = 2;
        mark.timestamp = 100;
        // One WORDS mark on slide 11 in language 2 is sent as a one-element JSON list and then
        // read back for the same user. The new user holds only this record, so exactly one comes
        // back.
        Host.await(REST.getInstance().login.save_sync(user, Utils.gson.toJson(Collections.singletonList(mark))));
        List<Sync> back = Host.await(ApiConverter.syncsRxConveyor(user, 0)).data;
        assertEquals(1, back.size());
        assertEquals(11, back.get(0).slideId);
    }

    @Test
    public void newerContentIsOffered() {
        // Any positive status counts as an offer of newer content.
        assertTrue(Host.await(graph().getUpdatesService().checkUpdate(0)).status > 0);
    }

    @Test
    public void radioListAndRatingCountAMemorizeScore() {
        assertFalse(Host.await(REST.getInstance().radioTv.getRadio(2, 1)).getData().isEmpty());
        int user = signUp("rating" + System.nanoTime() + "@example.com", "pw").user_id;
        // A memorize score of 4321 points is saved for a new user, and the rating table must then
        // hold a row with exactly those points.
        Host.await(GAME_REST.getInstance().save_memoriser(new MemorizeScore.Request(user, 2, "",
                new MemorizeScore(user, 0, 4321, 1000, LearnContent.WORDS.getI()))));
        List<Rating> total = Host.await(GAME_REST.getInstance().rating("", 2, 0, 50)).data.total;
        boolean found = false;
        for (Rating row : total) {
            // Once any row matches, |= keeps found true, so the loop needs no early exit.
            found |= row.points == 4321;
        }
        assertTrue(found);
    }

    @Test
    public void socketClientAuthenticatesAndPlaysAMatchToItsFinish() {
        GameServerClient client = graph().getGameServerClient();
        // The subscriber may add events while the test polls from its own thread, so the list is
        // synchronized.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        client.connect().subscribe(response -> events.add(response.getEvent()));
        // USER and READY are sent only after "connect" has arrived, so the socket is open before
        // the user is authenticated.
        Host.waitFor(() -> events.contains("connect"), 10000);
        Host.await(client.send(GameServer.Event.USER, new AuthUser(1, 2, 1)));
        Host.await(client.send(GameServer.Event.READY, new Ready(LearnContent.WORDS, 0, 0)));
        // The match has up to 40 seconds to reach "finish", and a "game" event must also have
        // arrived.
        Host.waitFor(() -> events.contains("finish"), 40000);
        assertTrue(events.contains("game"));
        // Disconnecting closes the socket so it does not carry over into other tests.
        Host.await(client.disconnect());
    }
}
