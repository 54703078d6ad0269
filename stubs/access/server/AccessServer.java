// Stands in for the Access licence and storage server (protobuf over TCP, port 34015): a loopback server that
// reads and writes the 4-byte length-prefixed messages of app.licensing.ServerConnection, logs in one configured
// user, lists the projects of a folder and the keys of its licences.csv, refuses every licence checkout, and offers
// the update of its update.properties, whose APK it serves over loopback HTTP.
package access.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

/**
 * The transport and the site of the stand-in: one thread per client connection reads each request frame and
 * writes the answers the protocol gives. The site is a folder: each subfolder is a project (see {@link #id}),
 * uploads go to its ".uploads" subfolder. A licence is never granted: see {@link #LICENCE_REFUSED}.
 */
public class AccessServer {
    /** The error code of every licence answer (the client's licence errors are 440 to 445). */
    public static final int LICENCE_REFUSED = 441;
    /** The error code of a wrong user name, password or token. */
    public static final int BAD_LOGIN = 300;
    /** The error code of a request that needs a login first. */
    public static final int LOGIN_REQUIRED = 301;

    /** Answers one request frame of a connection; null answers nothing; {@link #CLOSE} ends the connection. */
    public interface Protocol {
        byte[] answer(Client client, byte[] request) throws IOException;
    }

    /** Answer that ends the connection (a disconnect request). */
    public static final byte[] CLOSE = new byte[0];

    /** The state of one client connection. */
    public static final class Client {
        public final Socket socket;
        /** The client's name sent with its connect request. */
        public String name;
        /** The logged-in user, or null. */
        public String user;

        Client(Socket socket) {
            this.socket = socket;
        }
    }

    public final File root;
    public final String user;
    public String password;
    public final ServerSocket socket;
    public Protocol protocol;
    /** Session tokens handed out, with their user. */
    public final HashMap<String, String> tokens = new HashMap<>();
    public final List<Client> clients = new ArrayList<>();
    /** The account flag that login answers carry (the client's operationsEnabled); only a test's or run's own call sets it. */
    public boolean expired;
    /** Serves the folder's APK files over HTTP, from the first update offered; null before. */
    public HttpServer downloads;

    /** Listens on the loopback port given (0 for a free one); {@link #start} serves. */
    public AccessServer(File root, int port, String user, String password) throws IOException {
        this.root = root;
        this.user = user;
        this.password = password;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Serves with the protocol given, on a daemon thread. */
    public AccessServer start(Protocol protocol) {
        this.protocol = protocol;
        Thread t = new Thread(this::acceptLoop, "access-server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() throws IOException {
        socket.close();
        synchronized (this) {
            if (downloads != null)
                downloads.stop(0);
        }
        synchronized (clients) {
            for (Client c : clients)
                c.socket.close();
        }
    }

    void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Client c = new Client(socket.accept());
                synchronized (clients) {
                    clients.add(c);
                }
                Thread t = new Thread(() -> serve(c), "access-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Client c) {
        try (Socket s = c.socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] request = readFrame(in);
                if (request == null)
                    return;
                byte[] answer = protocol.answer(c, request);
                if (answer == CLOSE)
                    return;
                if (answer != null) {
                    out.writeInt(answer.length);
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            synchronized (clients) {
                clients.remove(c);
            }
        }
    }

    /** Reads one frame: a 4-byte big-endian length, then that many bytes; null at the end of the stream. */
    public static byte[] readFrame(DataInputStream in) throws IOException {
        int length;
        try {
            length = in.readInt();
        } catch (EOFException e) {
            return null;
        }
        if (length < 0 || length > 64 << 20)
            throw new IOException("Bad frame length " + length);
        byte[] frame = new byte[length];
        in.readFully(frame);
        return frame;
    }

    /**
     * Logs the client in with a password, or with a token handed out before (password null).
     * @return The session token, or null for a wrong user, password or token.
     */
    public String login(Client c, String name, String pw, String token) {
        String known;
        synchronized (tokens) {
            known = tokens.get(token);
        }
        boolean ok = pw != null ? user.equals(name) && password.equals(pw) : known != null;
        if (!ok)
            return null;
        c.user = pw != null ? name : known;
        String issued = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.put(issued, c.user);
        }
        return issued;
    }

    /** Changes the user's password when the old one is given; false otherwise. */
    public synchronized boolean changePassword(String name, String old, String newPassword) {
        if (!user.equals(name) || !password.equals(old) || newPassword == null || newPassword.isEmpty())
            return false;
        password = newPassword;
        return true;
    }

    /** The projects: the subfolders of the root in name order (hidden ones left out). */
    public File[] projects() {
        File[] dirs = root.listFiles(f -> f.isDirectory() && !f.getName().startsWith("."));
        if (dirs == null)
            return new File[0];
        Arrays.sort(dirs);
        return dirs;
    }

    /**
     * The id of a project: kept in its folder's file .id, so that it stays with the project when others are added,
     * removed or renamed; a folder without one gets the next id, counted in the site's file .lastid.
     */
    public synchronized int id(File project) throws IOException {
        File file = new File(project, ".id");
        File last = new File(root, ".lastid");
        if (!file.isFile()) {
            int next = last.isFile() ? Integer.parseInt(java.nio.file.Files.readString(last.toPath()).trim()) + 1 : 1;
            java.nio.file.Files.writeString(last.toPath(), String.valueOf(next));
            java.nio.file.Files.writeString(file.toPath(), String.valueOf(next));
        }
        return Integer.parseInt(java.nio.file.Files.readString(file.toPath()).trim());
    }

    /**
     * The update offered to a client of the given version code: the folder's update.properties names the version
     * (versionCode, versionName) and its APK (apk, a file of the folder).
     * @return "versionName downloadUrl", or null without an update or when it is not newer than the client's.
     */
    public synchronized String update(long clientVersion) throws IOException {
        File file = new File(root, "update.properties");
        if (!file.isFile())
            return null;
        Properties update = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            update.load(in);
        }
        if (Long.parseLong(update.getProperty("versionCode").trim()) <= clientVersion)
            return null;
        if (downloads == null) {
            downloads = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            downloads.createContext("/", this::download);
            downloads.start();
        }
        return update.getProperty("versionName").trim() + " http://127.0.0.1:" + downloads.getAddress().getPort() + "/"
            + update.getProperty("apk").trim();
    }

    /** Answers a download with the APK file of the folder named by the path, else 404. */
    void download(HttpExchange exchange) throws IOException {
        File apk = new File(root, exchange.getRequestURI().getPath().substring(1));
        boolean found = apk.getName().endsWith(".apk") && apk.isFile() && root.equals(apk.getParentFile());
        exchange.sendResponseHeaders(found ? 200 : 404, found ? apk.length() : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (found)
                java.nio.file.Files.copy(apk.toPath(), out);
        }
    }
}
