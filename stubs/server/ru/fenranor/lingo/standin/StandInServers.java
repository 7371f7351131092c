// Stand-in for the app's servers as a whole: one local HTTP server (Jetty) on 127.0.0.1 serving
// the REST backend, the game REST and the socket.io game server on one port, and the switch that
// points the app at it (the lingo.server system property read by ru.fenranor.lingo.ServerHost).
package ru.fenranor.lingo.standin;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/**
 * Starts and stops the stand-ins. {@link #start()} serves them on a free local port (or the port
 * of the lingo.stand-in.port property), sets lingo.server to their base URL and returns it; one
 * JVM has at most one running, and calling start() again returns the running one.
 *
 * <p>The content is read from src/main/assets, or from the folder the lingo.stand-in.assets
 * property names. Run {@code main} to serve them until the process ends (see the README).
 */
public final class StandInServers {

    /** The system property the app's ServerHost reads. */
    public static final String SERVER_PROPERTY = "lingo.server";

    private static StandInServers running;

    /** Signing salts the app uses for rand_key (KeySourceImpl and REST.setUser). */
    static final List<String> DEFAULT_SALTS = Arrays.asList("<API_SALT_PLACEHOLDER>", "APP_KEY_PLACEHOLDER");

    private final Server server;
    private final String baseUrl;
    private final StandInStore store;
    private final GameStandIn game;
    private final BackendServlet backend;

    private StandInServers(Server server, String baseUrl, StandInStore store, GameStandIn game, BackendServlet backend) {
        this.server = server;
        this.baseUrl = baseUrl;
        this.store = store;
        this.game = game;
        this.backend = backend;
    }

    /** Starts the stand-ins (once per JVM), points lingo.server at them and returns their base URL. */
    public static synchronized String start() throws Exception {
        if (running == null) {
            running = launch(Integer.getInteger("lingo.stand-in.port", 0),
                    new File(System.getProperty("lingo.stand-in.assets", "src/main/assets")));
        }
        System.setProperty(SERVER_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /** Stops the running stand-ins and clears lingo.server. */
    public static synchronized void stop() throws Exception {
        if (running != null) {
            running.game.stop();
            running.server.stop();
            running = null;
        }
        System.clearProperty(SERVER_PROPERTY);
    }

    /** The running stand-ins' storage, for tests that look at what the app stored; null when stopped. */
    public static synchronized StandInStore store() {
        return running == null ? null : running.store;
    }

    /** Mail the backend would have sent (new passwords, certificates), oldest first. */
    public static synchronized List<String> outbox() {
        if (running == null) return new ArrayList<>();
        synchronized (running.backend.outbox) {
            return new ArrayList<>(running.backend.outbox);
        }
    }

    private static StandInServers launch(int port, File assets) throws Exception {
        StandInStore store = new StandInStore();
        ContentStore content = new ContentStore(assets);
        GameStandIn game = new GameStandIn(store, content);
        GameRest gameRest = new GameRest(store, content, game);
        BackendServlet backend = new BackendServlet(store, content, gameRest, DEFAULT_SALTS);

        // Pings every 8 s, answered within 5 s: within the 10 s read timeout of a default OkHttp
        // client, which a long-polling request must not outlast.
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setPingInterval(8000);
        options.setPingTimeout(5000);
        options.setAllowedCorsOrigins(EngineIoServerOptions.ALLOWED_CORS_ORIGIN_ALL);
        EngineIoServer engineIo = new EngineIoServer(options);
        SocketIoServer socketIo = new SocketIoServer(engineIo);
        game.attach(socketIo.namespace("/"));

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        ServletHolder socketHolder = new ServletHolder(new SocketIoServlet(engineIo));
        socketHolder.setAsyncSupported(true);
        context.addServlet(socketHolder, "/socket.io/*");
        ServletHolder backendHolder = new ServletHolder(backend);
        backendHolder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir"), 10L << 20, 12L << 20, 1 << 20));
        context.addServlet(backendHolder, "/*");
        server.setHandler(context);
        server.start();

        String baseUrl = "http://127.0.0.1:" + connector.getLocalPort();
        return new StandInServers(server, baseUrl, store, game, backend);
    }

    /** Engine.IO over long polling (plain requests) and WebSocket (upgrade requests). */
    private static final class SocketIoServlet extends WebSocketServlet {
        private final EngineIoServer engineIo;

        SocketIoServlet(EngineIoServer engineIo) {
            this.engineIo = engineIo;
        }

        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(60000);
            factory.setCreator((request, response) -> new JettyWebSocketHandler(engineIo));
        }

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            engineIo.handleRequest(req, resp);
        }

        @Override
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            engineIo.handleRequest(req, resp);
        }

        @Override
        protected void doOptions(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            engineIo.handleRequest(req, resp);
        }
    }

    /** Serves the stand-ins until the process is ended; prints the base URL. */
    public static void main(String[] args) throws Exception {
        String url = start();
        System.out.println("stand-in servers at " + url + " (set -D" + SERVER_PROPERTY + "=" + url + " for the app)");
        Thread.currentThread().join();
    }
}
