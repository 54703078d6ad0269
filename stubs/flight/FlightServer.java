// Stands in for the flight-processing cloud (GraphQL over HTTP, signed upload URLs) and its OAuth sign-in:
// a JDK HttpServer on loopback that keeps projects, folders and uploaded assets in a folder.
package flight;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each subfolder of the root is a project, each of its subfolders a folder; an asset is a folder
 * holding a ".asset" file, its images beside it. Ids are paths relative to the root. Serves:
 * GET /login (a page whose button returns smartdirt://?code=C), POST /oauth2/token?code=C (an
 * issued code gives {"access_token"}, once), /graphql (GET ?query= or POST {"query"}, with
 * "Authorization: Bearer token": projects, project, searchProjectV2, createAssetV3, addFileV2,
 * multipartUploadURL, completeMultipartUpload, completeAsset, triggerUavProcessing). The upload
 * URLs it hands out are on a second loopback port (plain sockets, so that the header is sent as
 * "ETag", where the JDK server would send "Etag"): PUT /upload/FILEID with the file's bytes,
 * answered with an ETag. Sign-in is not checked: the login page issues a code to whoever asks.
 * Start: java -cp target/classes flight.FlightServer FOLDER PORT.
 */
public final class FlightServer {
    public final HttpServer server;
    public final ServerSocket uploads;
    public final File root;
    public final Set<String> codes = new HashSet<>();
    public final Set<String> tokens = new HashSet<>();
    /** Files announced by addFileV2: id to its ETag once uploaded ("" before). */
    public final Map<String, String> etags = new HashMap<>();

    public FlightServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        uploads = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final Thread thread = new Thread(this::acceptUploads, "flight-uploads");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws IOException {
        final FlightServer server = new FlightServer(new File(args[0]), Integer.parseInt(args[1]));
        server.server.start();
        System.out.println("Flight-processing stand-in on http://127.0.0.1:" + server.port() + " serving " + server.root);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() throws IOException {
        server.stop(0);
        uploads.close();
    }

    public void acceptUploads() {
        while (!uploads.isClosed()) {
            try (Socket socket = uploads.accept()) {
                upload(socket);
            } catch (IOException e) {
                // the socket closed, or a client went away mid-request
            }
        }
    }

    /** Stores the bytes of an announced file beside its name, to be completed later. */
    public void upload(Socket socket) throws IOException {
        final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        // The method is never checked, and the body is read only by its Content-Length, so a
        // chunked body is read as empty, whereas an HTTP/1.1 server also accepts chunked transfer
        // coding; each connection serves one request and is closed.
        final String path = readLine(in).split(" ")[1];
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(line.substring("content-length:".length()).trim());
            }
        }
        final byte[] bytes = new byte[length];
        in.readFully(bytes);
        final String fileId = URLDecoder.decode(path.substring(path.indexOf("/upload/") + "/upload/".length()), "UTF-8");
        String head = "HTTP/1.1 404 Not Found\r\n";
        synchronized (this) {
            if (etags.containsKey(fileId)) {
                Files.write(new File(root, fileId + ".part").toPath(), bytes);
                etags.put(fileId, md5(bytes));
                head = "HTTP/1.1 200 OK\r\nETag: \"" + etags.get(fileId) + "\"\r\n";
            }
        }
        final OutputStream out = socket.getOutputStream();
        out.write((head + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    public static String readLine(DataInputStream in) throws IOException {
        final StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getPath();
            final String query = exchange.getRequestURI().getRawQuery();
            if (path.equals("/login")) {
                final String code = UUID.randomUUID().toString();
                codes.add(code);
                send(exchange, 200, "text/html", "<html><body><form action=\"smartdirt://\" method=\"get\">"
                        + "<input type=\"hidden\" name=\"code\" value=\"" + code + "\"/>"
                        + "<button type=\"submit\">Sign in</button></form></body></html>");
            } else if (path.equals("/oauth2/token")) {
                // Only the code is checked: the request method, grant_type, client and redirect
                // URI are not, and the token is kept for as long as the server runs even though
                // expires_in says 3600. An OAuth 2.0 token endpoint instead requires a POST with
                // grant_type=authorization_code.
                if (codes.remove(param(query, "code"))) {
                    final String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    json(exchange, 200, "{\"access_token\":" + quote(token) + ",\"token_type\":\"Bearer\",\"expires_in\":3600}");
                } else {
                    json(exchange, 400, "{\"error\":\"invalid_grant\"}");
                }
            } else if (path.equals("/graphql")) {
                final String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                    json(exchange, 401, "{\"errors\":[{\"message\":\"Unauthorized\"}]}");
                    return;
                }
                // Any member of the POST body other than "query", such as "variables" or
                // "operationName", is ignored, so a query that takes its arguments from variables
                // fails with "missing NAME" in arg.
                final String graphql = exchange.getRequestMethod().equals("GET") ? param(query, "query")
                        : jsonString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "query");
                json(exchange, 200, "{\"data\":" + answer(graphql) + "}");
            } else {
                json(exchange, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            json(exchange, 400, "{\"errors\":[{\"message\":" + quote(String.valueOf(e.getMessage())) + "}]}");
        }
    }

    /** The data object answering one query or mutation. */
    public String answer(String q) throws IOException {
        // Unlike a GraphQL server, which parses the document and returns only the selected fields,
        // this stub picks the operation by a substring test in this fixed order, reads arguments
        // only as inline string literals, and always returns the whole fixed shape.
        if (q.contains("searchProjectV2(")) {
            final String name = arg(q, "byAssetName");
            final List<String> found = new ArrayList<>();
            for (File asset : assets(dir(arg(q, "projectId")), true)) {
                if (asset.getName().equals(name)) {
                    found.add("{\"folder\":{\"id\":" + quote(id(asset.getParentFile())) + "},\"name\":" + quote(name) + "}");
                }
            }
            return "{\"searchProjectV2\":{\"projectId\":" + quote(arg(q, "projectId")) + ",\"assets\":{\"total\":"
                    + found.size() + ",\"contents\":[" + String.join(",", found) + "]}}}";
        } else if (q.contains("projects(")) {
            final List<String> items = new ArrayList<>();
            for (File project : folders(root)) {
                items.add("{\"id\":" + quote(id(project)) + ",\"name\":" + quote(project.getName()) + ",\"createdAt\":"
                        + quote(date(project)) + ",\"modifiedAt\":" + quote(date(project)) + ",\"rootFolder\":"
                        + folder(project) + "}");
            }
            return "{\"projects\":{\"contents\":[" + String.join(",", items) + "]}}";
        } else if (q.contains("project(")) {
            final File project = dir(arg(q, "projectId"));
            final List<String> folders = new ArrayList<>();
            for (File folder : folders(project)) {
                folders.add("{\"id\":" + quote(id(folder)) + ",\"name\":" + quote(folder.getName()) + ",\"assets\":{\"contents\":"
                        + assetList(folder) + "}}");
            }
            return "{\"project\":{\"rootFolder\":{\"assets\":{\"contents\":" + assetList(project) + "},\"folders\":{\"total\":"
                    + folders.size() + ",\"contents\":[" + String.join(",", folders) + "]}},\"id\":" + quote(id(project))
                    + ",\"createdAt\":" + quote(date(project)) + ",\"modifiedAt\":" + quote(date(project)) + ",\"name\":"
                    + quote(project.getName()) + "}}";
        } else if (q.contains("createAssetV3(")) {
            final File folder = dir(arg(q, "folderId"));
            final File asset = new File(folder, arg(q, "name"));
            if (!asset.mkdirs() && !asset.isDirectory()) {
                throw new IllegalArgumentException("cannot create " + asset);
            }
            Files.write(new File(asset, ".asset").toPath(), new byte[0]);
            return "{\"createAssetV3\":{\"id\":" + quote(id(asset)) + ",\"name\":" + quote(asset.getName()) + ",\"folder\":"
                    + folder(folder) + "}}";
        } else if (q.contains("addFileV2(")) {
            final File asset = dir(arg(q, "groupedAssetId"));
            final String fileId = id(asset) + "/" + new File(arg(q, "fileName")).getName();
            etags.put(fileId, "");
            return "{\"addFileV2\":{\"id\":" + quote(fileId) + ",\"assetPath\":" + quote(id(asset)) + ",\"downloadLink\":null}}";
        } else if (q.contains("multipartUploadURL(")) {
            final String fileId = arg(q, "fileId");
            if (!etags.containsKey(fileId)) {
                throw new IllegalArgumentException("unknown file " + fileId);
            }
            return "{\"multipartUploadURL\":{\"__typename\":\"MultipartUploadUrlOutput\",\"fileId\":" + quote(fileId)
                    + ",\"partNumber\":1,\"expirationDate\":null,\"uploadUrl\":" + quote("http://127.0.0.1:" + uploads.getLocalPort()
                    + "/upload/" + java.net.URLEncoder.encode(fileId, "UTF-8")) + "}}";
        } else if (q.contains("completeMultipartUpload(")) {
            final String fileId = arg(q, "fileId");
            final String etag = etags.get(fileId);
            final boolean executed = etag != null && !etag.isEmpty() && etag.equals(arg(q, "etag"))
                    && new File(root, fileId + ".part").renameTo(new File(root, fileId));
            return "{\"completeMultipartUpload\":{\"message\":" + quote(executed ? "completed" : "no such upload")
                    + ",\"executed\":" + executed + "}}";
        } else if (q.contains("completeAsset(")) {
            final boolean success = complete(dir(arg(q, "groupedAssetId")));
            return "{\"completeAsset\":{\"message\":" + quote(success ? "completed" : "files missing") + ",\"success\":"
                    + success + "}}";
        } else if (q.contains("triggerUavProcessing(")) {
            final File asset = dir(arg(q, "groupedAssetId"));
            if (!complete(asset)) {
                return "{\"triggerUavProcessing\":{\"__typename\":\"ProcessingErrorOperationNotAllowedOutput\","
                        + "\"message\":\"asset not complete\"}}";
            }
            Files.write(new File(asset, ".processing").toPath(), arg(q, "outputProjection").getBytes(StandardCharsets.UTF_8));
            return "{\"triggerUavProcessing\":{\"__typename\":\"TriggerProcessingOutput\",\"success\":true}}";
        }
        throw new IllegalArgumentException("unsupported query");
    }

    /** True when the asset holds files and each announced one is uploaded and completed. */
    public boolean complete(File asset) {
        boolean any = false;
        for (Map.Entry<String, String> file : etags.entrySet()) {
            if (file.getKey().startsWith(id(asset) + "/")) {
                any = true;
                if (!new File(root, file.getKey()).isFile()) {
                    return false;
                }
            }
        }
        return any;
    }

    public File dir(String id) {
        final File dir = new File(root, id);
        if (id.contains("..") || !dir.isDirectory()) {
            throw new IllegalArgumentException("not found: " + id);
        }
        return dir;
    }

    public String id(File file) {
        return root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }

    public String folder(File dir) {
        return "{\"id\":" + quote(id(dir)) + ",\"name\":" + quote(dir.getName()) + "}";
    }

    public static String date(File file) {
        return java.time.Instant.ofEpochMilli(file.lastModified()).toString();
    }

    /** Subfolders that are not assets. */
    public static List<File> folders(File dir) {
        final List<File> result = new ArrayList<>();
        final File[] files = dir.listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && !new File(file, ".asset").exists()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /** The assets in the folder, and with deep those in its subfolders too. */
    public static List<File> assets(File dir, boolean deep) {
        final List<File> result = new ArrayList<>();
        final File[] files = dir.listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (new File(file, ".asset").exists()) {
                    result.add(file);
                } else if (deep && file.isDirectory()) {
                    result.addAll(assets(file, true));
                }
            }
        }
        return result;
    }

    public String assetList(File dir) {
        final List<String> items = new ArrayList<>();
        for (File asset : assets(dir, false)) {
            items.add("{\"id\":" + quote(id(asset)) + ",\"name\":" + quote(asset.getName()) + ",\"folder\":" + folder(dir) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    /** The string argument NAME: "value" of a GraphQL text, unescaped. */
    public static String arg(String graphql, String name) {
        final Matcher m = Pattern.compile(name + "\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(graphql);
        if (!m.find()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return m.group(1).replaceAll("\\\\(.)", "$1");
    }

    /** A parameter of a URL query, decoded. */
    public static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    /** The string member NAME of a JSON object text, decoded. */
    public static String jsonString(String json, String name) {
        final Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            throw new IllegalArgumentException("missing " + name);
        }
        final String text = m.group(1);
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static String md5(byte[] bytes) {
        try {
            final StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body);
    }

    public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
