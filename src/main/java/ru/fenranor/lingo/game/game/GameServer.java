/*
 * Wraps a single Socket.IO client connection to the game server, shared through one static
 * instance. connect() builds the socket, attaches a SystemEvent listener for each
 * connection-lifecycle name and a CallbackCollector for each Event constant, then opens it. Every
 * outgoing call goes through send, which turns the payload into JSON with Gson and emits it under
 * the lowercase event name with an AckCollector for the reply. Incoming game events are parsed and
 * routed to the profile or game callback, lifecycle events go to each subscribed SystemCallback,
 * and both kinds are then passed to the optional PublishSubject. inviteToken is shared by outgoing
 * invites, incoming invites and decline handling.
 */
package ru.fenranor.lingo.game.game;

import com.google.gson.Gson;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import ru.fenranor.lingo.ServerHost;
import ru.fenranor.lingo.common.clients.GameServerResponse;
import ru.fenranor.lingo.game.game.model.AckResult;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Ready;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.Status;
import ru.fenranor.lingo.game.game.model.Success;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.model.LearnContent;

import rx.subjects.PublishSubject;

public class GameServer
{
    private static final String TAG = GameServer.class.toString();
    /**
     * Optional stream; when set, every dispatched incoming event is pushed to it with its raw
     * arguments after the typed callbacks have run.
     */
    private PublishSubject<GameServerResponse> subject;

    /**
     * The constants double as wire event names. toString lowercases with Locale.ROOT, so
     * DECLINE_INVITE is always sent and listened for as "decline_invite" whatever the device
     * locale is.
     */
    public enum Event {
        USER, STATISTIC, TIMER, GAME, ANSWER, STATUS, INVITE, READY, WRONG, RESET, FINISH, SUCCESS, DECLINE_INVITE, ACCEPT_INVITE, SET_STATUS, AUTH;
        @Override
        public String toString() {
            return super.toString().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Static and volatile: connect replaces this reference, and send or isConnected called from
     * other threads read the latest socket.
     */
    private static volatile Socket socket;
    private ProfileCallback profileCallback;
    private GameCallback gameCallback;
    private static GameServer instance = new GameServer();
    /**
     * Regenerated on each connect that builds a socket; for example Math.random() of 0.4321236
     * rounds to 432124, so the value lies between 0 and 1000000.
     */
    private int connection_id = 0;

    private boolean invite = false;
    /**
     * Copy-on-write, so SystemEvent can iterate while other threads subscribe or unsubscribe
     * without a ConcurrentModificationException.
     */
    private List<SystemCallback> systemCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Game token of the latest invite, sent or received; it starts empty, so a decline can only
     * match after some invite has been recorded.
     */
    private String inviteToken = "";

    private Gson gson = new Gson();

    public static GameServer getInstance()
    {
        return instance;
    }


    /**
     * Must run after the socket is assigned and before socket.connect(), so that no early event
     * arrives with no listener. The LinkedHashSet keeps insertion order and collapses repeated
     * names such as "error" and "packet", so each name gets exactly one SystemEvent.
     */
    private void setupSocket() {
        Set<String> events = new LinkedHashSet<>();
        events.add("open");
        events.add("close");
        events.add("packet");
        events.add("error");
        events.add("connect_error");
        events.add("connect_timeout");
        events.add("reconnect");
        events.add("reconnect_error");
        events.add("reconnect_failed");
        events.add("reconnect_attempt");
        events.add("reconnecting");
        events.add("ping");
        events.add("pong");
        events.add("transport");
        events.add("connect");
        events.add("connecting");
        events.add("disconnect");
        events.add("error");
        events.add("message");
        events.add("upgradeError");
        events.add("flush");
        events.add("drain");
        events.add("handshake");
        events.add("upgrading");
        events.add("upgrade");
        events.add("packet");
        events.add("packetCreate");
        events.add("heartbeat");
        events.add("data");

        for (String event : events) {
            socket.on(event, new SystemEvent(event));
        }

        // Game events are registered under their lowercase names, matching what send emits.
        GameServer.Event[] serverEvents = GameServer.Event.values();
        for (GameServer.Event event : serverEvents) {
            socket.on(event.toString(), new CallbackCollector(event));
        }
    }

    /**
     * Returns at once if already connected. Otherwise any old socket is disconnected and closed
     * first, so its listeners stop firing before a new socket replaces it.
     */
    public void connect() throws URISyntaxException {
        if(socket != null && socket.connected())
            return;
        if(socket != null) {
            socket.disconnect();
            socket.close();
            socket = null;
        }

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext mySSLContext = SSLContext.getInstance("TLS");
            mySSLContext.init(null, trustManagers, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        IO.Options options = new IO.Options();
        // forceNew makes IO.socket create a fresh Manager instead of reusing one cached for the
        // same URL; timeout is the connect timeout in milliseconds.
        options.forceNew = true;
        options.timeout = 10000;
        socket = IO.socket(ServerHost.url("https://api.game-server.example:4430/"), options);

        // Clears every listener on the new socket, so only those added by setupSocket remain.
        socket.off();

        setupSocket();

        // Connecting is asynchronous, so isConnected may still return false right after this call;
        // the "connect" event reports success.
        socket.connect();

        connection_id = (int)Math.round(Math.random() * 1000000);
    }

    
    /**
     * The socket reference is kept, so a later connect finds a socket that is not connected,
     * closes it and builds a new one.
     */
    public void disconnect() {
        if(socket != null)
            socket.disconnect();
    }

    public void sendUser(AuthUser user) {
        send(Event.USER, user);
    }

    public void sendAccept(User.Token gameToken) {
        send(Event.ACCEPT_INVITE, gameToken);
    }

    public void sendDecline(User.Token gameToken) {
        send(Event.DECLINE_INVITE, gameToken);
    }

    /**
     * The token is stored so that a DECLINE_INVITE carrying the same token reaches onInviteCancel.
     */
    public void sendInvite(User.Token gameToken) {
        send(Event.INVITE, gameToken);
        inviteToken = gameToken.game_token;
    }

    public void sendStatus(Status status) {
        send(Event.SET_STATUS, status);
    }

    public void sendReady() {
        // An empty Object serialises to "{}", so READY is emitted with an empty JSON object.
        send(Event.READY, new Object());
    }

    /**
     * Sends READY after the delay on a background thread, with playlist id 0 and the boolean
     * mapped to 1 or 0. sendReset can cancel it while it is the latest pending delay.
     */
    public void sendReadyDelay(final LearnContent content, int delay, final boolean is_tournament){
        Delay.start(delay, new ICommand<Void>() {
            @Override
            public void execute(Void aVoid) {
                sendReady(content, 0, is_tournament?1:0);
            }
        });
    }

    public void sendReady(LearnContent content, int playlistId, int tournament) {
        send(Event.READY, new Ready(content, playlistId, tournament));
    }

    public void sendReadyDelay(final LearnContent content, final int playlistId, int delay, final boolean is_tournament){
        Delay.start(delay, new ICommand<Void>() {
            @Override
            public void execute(Void aVoid) {
                sendReady(content, playlistId, is_tournament?1:0);
            }
        });
    }

    public void sendWrong() {
        send(Event.WRONG, new Object());
    }

    public void sendAnswer(Answer answer) {
        send(Event.ANSWER, answer);
    }

    /**
     * Cancels the most recent pending delayed READY first, so it cannot follow the reset.
     */
    public void sendReset() {
        Delay.stop();

        send(Event.RESET, new Object());
    }

    /**
     * Each start runs one thread. The static instance points at the latest one, which is the only
     * one stop can reach.
     */
    private static class Delay implements  Runnable {
        private static volatile Delay instance;

        private volatile boolean stop = false;
        private int time;
        private ICommand<Void> command;

        private Delay(int time, ICommand<Void> onFinished){
            this.time = time;
            this.command = onFinished;
        }

        /**
         * Only flags the most recently started delay; any earlier thread still running is
         * unaffected.
         */
        public static void stop(){
            if(instance != null)
                instance.stop = true;
        }

        public static synchronized void start(int time, ICommand<Void> onFinished){
            instance = new Delay(time, onFinished);
            new Thread(instance).start();
        }

        @Override
        public void run() {
            // Time is counted in 100 ms steps, so the delay is rounded up. For example, 250 fires
            // after the third sleep at 300 ms, and 0 or a negative value fires after the first 100
            // ms. An interrupt does not cancel the wait; that step still counts.
            int elapsed = 0;
            while (!stop) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                elapsed += 100;
                if(elapsed >= time) {
                    // stop is checked again so that a cancel during the last sleep still prevents
                    // the command. The command runs on this background thread.
                    if(!stop && command != null)
                        command.execute(null);
                    break;
                }
            }

            // Clears the static reference only if it still points here. This way a newer delay
            // registered by start, which holds the same class lock, is not dropped.
            synchronized (Delay.class) {
                if (instance == this)
                    instance = null;
            }
        }
    }

    /**
     * Replies only when asked to, with a new Success that carries just the success_id.
     */
    public void sendSuccess(Success success) {
        if(success.isNeedReply())
            send(Event.SUCCESS, new Success(success.success_id));
    }

    /**
     * Drops the message if no socket exists yet. The payload is turned into a Gson string and then
     * into a JSONObject for emitting, so it must serialise to a JSON object. Anything else, such
     * as a bare string, raises JSONException, which is only printed, and nothing is sent.
     */
    public void send(final Event event, Object data) {
        if(socket == null)
            return;

        String json = gson.toJson(data);

        try {

            JSONObject o = new JSONObject(json);
            socket.emit(event.toString(), o, new AckCollector(event, new ICommand<AckResult>() {
                @Override
                public void execute(AckResult result) {
                    // An INVITE acknowledged with code 0 resets the game screen through onReset.
                    if(result.code == 0 && event.equals(Event.INVITE)) {
                        // gameCallback is called without a null check, so it must be set before an
                        // INVITE is sent.
                        gameCallback.onReset();
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return socket != null && socket.connected();
    }


    public void setProfileCallback(ProfileCallback profileCallback)
    {
        this.profileCallback = profileCallback;
    }

    public void setGameCallback(GameCallback callback) {
        this.gameCallback = callback;
    }

    /**
     * Duplicates are detected with equals, so a listener added twice is notified once.
     */
    public void subscribe(SystemCallback callback) {
        if(systemCallbacks.contains(callback))
            return; //уже подписан

        systemCallbacks.add(callback);
    }

    /**
     * Removing a listener that is not present is a no-op.
     */
    public void unSubscribe(SystemCallback callback) {
        if(!systemCallbacks.contains(callback))
            return; //еще не подписался

        systemCallbacks.remove(callback);
    }

    public void setSubject(PublishSubject<GameServerResponse> subject){
        this.subject = subject;
    }

    public interface ProfileCallback
    {
        public void onUser(User user);
        public void onAuth();

        public void onStatistic(Statistic statistic);

        void onInvite(User from, Ack ack);
    }

    public interface GameCallback
    {
        public void onUserStatus(User.Status user);
        public void onGame(Game game);

        void onReady(Game game);

        void onTimer(Game.Small small);

        void onAnswer(Answer game);

        void onFinish(Game game);

        void onReset();

        void onAnswerResult(Answer.Result answer);

        void onInviteCancel(String inviteToken);
    }

    /**
     * One instance per Event. It parses the first argument with Gson into the model for that event
     * and passes it to the matching callback. Events with no case here, such as WRONG or SUCCESS,
     * are only forwarded to the subject.
     */
    private class CallbackCollector  implements Ack, Emitter.Listener {

        private Event event;

        public CallbackCollector(Event event) {
            this.event = event;
        }

        public void call(Object... args) {
            // Ignore events without payload
            if (args.length == 0 || (args.length == 1 && args[args.length - 1] instanceof Ack)) {
                return;
            }

            switch (event) {
                case AUTH:
                    if(profileCallback != null)
                        profileCallback.onAuth();
                    break;
                // After notifying the listener, USER answers the server's acknowledgement with 1;
                // the last argument is taken to be that Ack.
                case USER:
                    User.Callback serverCallbackUser = gson.fromJson(args[0].toString(), User.Callback.class);
                    if(profileCallback != null)
                        profileCallback.onUser(serverCallbackUser.user);
                    ((Ack)args[args.length - 1]).call(1);
                    break;
                case STATISTIC:
                    Statistic statistic = gson.fromJson(args[0].toString(), Statistic.class);
                    if(profileCallback != null)
                        profileCallback.onStatistic(statistic);
                    break;
                case STATUS:
                    User.CallbackStatus serverCallbackUserStatus = gson.fromJson(args[0].toString(), User.CallbackStatus.class);
                    if(gameCallback != null)
                        gameCallback.onUserStatus(serverCallbackUserStatus.user);
                    break;
                case GAME:
                    Game.Callback serverCallback = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if(gameCallback != null)
                        gameCallback.onGame(serverCallback.game);
                    break;
                // The sender's token is recorded before the listener sees the invite, so a later
                // decline with that token can be matched.
                case INVITE:
                    User fromUser = gson.fromJson(args[0].toString(), User.class);
                    Ack ack = (Ack)args[args.length - 1];
                    inviteToken = fromUser.game_token;
                    if(profileCallback != null) {
                        // The ack goes to the listener, which answers the invite; if profileCallback is
                        // null, nobody answers it.
                        profileCallback.onInvite(fromUser, ack);
                    }
                    break;
                case DECLINE_INVITE:
                    User.Token gameToken = gson.fromJson(args[0].toString(), User.Token.class);
                    // Declines are forwarded only when the token equals the last recorded invite;
                    // declines for older invites are ignored.
                    if(inviteToken.equals(gameToken.game_token) && gameCallback != null)
                        gameCallback.onInviteCancel(gameToken.game_token);
                    break;
                case ACCEPT_INVITE:
                    // An accepted invite carries no game here, so onReady receives null and
                    // listeners must handle that.
                    if(gameCallback != null)
                        gameCallback.onReady(null);
                    break;
                case READY:
                    Game.Callback serverCallbackReady = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if(gameCallback != null)
                        gameCallback.onReady(serverCallbackReady.game);
                    break;
                case TIMER:
                    Game.CallbackSmall timerCallback = gson.fromJson(args[0].toString(), Game.CallbackSmall.class);
                    if(gameCallback != null)
                        gameCallback.onTimer(timerCallback.game);
                    break;
                case ANSWER:
                    Answer.Callback serverCallbackAnswer = gson.fromJson(args[0].toString(), Answer.Callback.class);

                    if(gameCallback != null)
                        gameCallback.onAnswer(serverCallbackAnswer.game);
                    break;
                case FINISH:
                    Game.Callback serverCallbackFinish = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if(gameCallback != null)
                        gameCallback.onFinish(serverCallbackFinish.game);
                    break;
                case RESET:
                    if(gameCallback != null)
                        gameCallback.onReset();
                    break;
            }
            // Runs for every payload that passed the guard above, including events without a case,
            // and passes the unparsed arguments.
            if(subject != null){
                GameServerResponse response = new GameServerResponse(event.toString(), args);
                subject.onNext(response);
            }
        }
    }

    public interface SystemCallback {
        void onReConnecting();

        void onReconnect();

        void onConnecting();

        void onConnect();

        void onDisconnect();

        void onReconnectAttempt(int reconnectCount);

        void onConnectError();

        void onReconnectError();
    }

    /**
     * One instance per lifecycle name. Only the names handled below notify SystemCallbacks; every
     * name is forwarded to the subject. The synchronized call serialises deliveries only within
     * the same event name.
     */
    public class SystemEvent implements Emitter.Listener {
        private String event;

        public SystemEvent(String event) {
            this.event = event;
        }

        @Override
        public synchronized void call(Object... arg0) {

            for (int i = 0; i < arg0.length; i++) {
            }
            switch (event){
                case "connecting":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onConnecting();
                    break;
                case "connect":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onConnect();
                    break;
                case "disconnect":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onDisconnect();
                    break;
                case "connect_error":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onConnectError();
                    break;
                case "reconnect_error":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onReconnectError();
                    break;
                case "reconnect_attempt":
                    // The first argument is parsed as the attempt count, so a value that is not an
                    // integer text throws NumberFormatException; without arguments nobody is
                    // notified.
                    if(arg0.length > 0) {
                        for (SystemCallback callback : systemCallbacks)
                            callback.onReconnectAttempt(Integer.parseInt(arg0[0].toString()));
                    }
                    break;
                case "reconnecting":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onReConnecting();
                    break;
                case "reconnect":
                    for(SystemCallback callback : systemCallbacks)
                        callback.onReconnect();
                    break;
            }
            if(subject != null){
                GameServerResponse response = new GameServerResponse(event, arg0);
                subject.onNext(response);
            }
        }
    }


    /**
     * Parses the server's reply to an emit into an AckResult. An empty reply is ignored, and with
     * the one-argument constructor the parsed result is discarded because onResult stays null.
     */
    private class AckCollector  implements Ack {

        private Event event;

        private ICommand<AckResult> onResult = null;

        public AckCollector(Event event) {
            this.event = event;
        }

        public AckCollector(Event event, ICommand<AckResult> onResult) {
            this.event = event;
            this.onResult = onResult;
        }

        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }

            AckResult result = gson.fromJson(args[0].toString(), AckResult.class);
            if(onResult != null)
                onResult.execute(result);
        }
    }
}
