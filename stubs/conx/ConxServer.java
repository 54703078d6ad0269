// Stands in for the ConX cloud service (HTTP/JSON): a JDK HttpServer on loopback that logs in one
// configured user and serves the projects and files of a folder (each subfolder is a project).
package conx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers, under /api/one/v1/: POST login/ ({"username","password"} gives {"token"}, else 400),
 * and with the header "Authorization: Token t": me/, projects/, projects/ID/data/?page_size=N (a POST
 * with ?name=N stores its body as that file of the project),
 * data/ID/ (a file's details) and data/ID/download/ (its bytes). The user's company is named after
 * the folder. Start: java -cp target/classes conx.ConxServer FOLDER PORT USER PASSWORD.
 */
public final class ConxServer {
    public static final String API = "/api/one/v1/";
    public final HttpServer server;
    public final File root;
    public final String username;
    public final String password;
    public final String token = UUID.randomUUID().toString();

    public ConxServer(File root, int port, String username, String password) throws IOException {
        this.root = root;
        this.username = username;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API, this::handle);
    }

    public static void main(String[] args) throws IOException {
        final ConxServer server = new ConxServer(new File(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        server.server.start();
        System.out.println("ConX stand-in on http://127.0.0.1:" + server.port() + " serving " + server.root);
    }

    /** The port listened on. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getPath().substring(API.length());
            final String method = exchange.getRequestMethod();
            if (path.equals("login/") && method.equals("POST")) {
                final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (username.equals(field(body, "username")) && password.equals(field(body, "password"))) {
                    send(exchange, 200, "{\"token\":" + quote(token) + "}");
                } else {
                    send(exchange, 400, "{\"non_field_errors\":[\"Unable to log in with provided credentials.\"]}");
                }
            } else if (!("Token " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"detail\":\"Authentication credentials were not provided.\"}");
            } else if (path.equals("me/")) {
                send(exchange, 200, "{\"id\":1,\"username\":" + quote(username) + ",\"company\":{\"id\":1,\"name\":"
                        + quote(root.getName()) + "}}");
            } else if (path.equals("projects/")) {
                final List<String> items = new ArrayList<>();
                for (File project : list(root, true)) {
                    items.add("{\"id\":" + id(project) + ",\"name\":" + quote(project.getName()) + "}");
                }
                send(exchange, 200, results(items));
            } else if (path.matches("projects/\\d+/data/") && method.equals("POST")) {
                final File project = find(root, true, path.split("/")[1]);
                final Matcher name = Pattern.compile("name=([^&/]+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
                if (project == null || !name.find() || name.group(1).startsWith(".")) {
                    send(exchange, 404, "{\"detail\":\"Not found.\"}");
                } else {
                    final File file = new File(project, name.group(1));
                    Files.write(file.toPath(), exchange.getRequestBody().readAllBytes());
                    send(exchange, 201, describe(file));
                }
            } else if (path.matches("projects/\\d+/data/")) {
                final File project = find(root, true, path.split("/")[1]);
                final String query = exchange.getRequestURI().getQuery();
                final Matcher size = Pattern.compile("page_size=(\\d+)").matcher(query == null ? "" : query);
                final int limit = size.find() ? Integer.parseInt(size.group(1)) : 100;
                final List<String> items = new ArrayList<>();
                if (project != null) {
                    for (File file : list(project, false)) {
                        if (items.size() < limit) {
                            items.add(describe(file));
                        }
                    }
                }
                send(exchange, project == null ? 404 : 200, results(items));
            } else if (path.matches("data/\\d+/(download/)?")) {
                final File file = findFile(path.split("/")[1]);
                if (file == null) {
                    send(exchange, 404, "{\"detail\":\"Not found.\"}");
                } else if (path.endsWith("download/")) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                } else {
                    send(exchange, 200, describe(file));
                }
            } else {
                send(exchange, 404, "{\"detail\":\"Not found.\"}");
            }
        } finally {
            exchange.close();
        }
    }

    /** A stable positive id of a project folder or file, from its path under the root. */
    public long id(File file) {
        return root.toPath().relativize(file.toPath()).toString().hashCode() & 0x7fffffffL;
    }

    public String describe(File file) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"id\":" + id(file) + ",\"name\":" + quote(file.getName()) + ",\"size\":" + file.length()
                + ",\"modified\":" + quote(format.format(new Date(file.lastModified()))) + "}";
    }

    public File[] list(File dir, boolean folders) {
        final File[] files = dir.listFiles(f -> f.isDirectory() == folders && !f.getName().startsWith("."));
        Arrays.sort(files);
        return files;
    }

    public File find(File dir, boolean folders, String id) {
        for (File file : list(dir, folders)) {
            if (String.valueOf(id(file)).equals(id)) {
                return file;
            }
        }
        return null;
    }

    public File findFile(String id) {
        for (File project : list(root, true)) {
            final File file = find(project, false, id);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    public static String results(List<String> items) {
        return "{\"count\":" + items.size() + ",\"results\":[" + String.join(",", items) + "]}";
    }

    /** The string value of a top-level field of a flat JSON object, or null. */
    public static String field(String json, String name) {
        final Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
