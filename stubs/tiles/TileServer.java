// Stands in for the Google map tile host (mt1.google.com/vt/): a JDK HttpServer on loopback that answers
// /vt/lyrs=<m|s>&x=<x>&y=<y>&z=<z> with a plain 256x256 PNG tile, light grey for the road layer and dark
// green for the satellite layer; tiles outside the world at that zoom, or other layers, get 404.
package tiles;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class TileServer {
    public final HttpServer server;
    public final byte[] roadTile = tile(0xffe0e0e0);
    public final byte[] satelliteTile = tile(0xff2e5e2e);

    /** Starts on a free loopback port. */
    public TileServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/vt/", this::serve);
        server.start();
    }

    /** The value for TileMosaicTask.tileSource (or the tiles.url system property). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vt/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getPath().substring("/vt/".length()).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        byte[] body = null;
        try {
            int x = Integer.parseInt(query.get("x"));
            int y = Integer.parseInt(query.get("y"));
            int z = Integer.parseInt(query.get("z"));
            int size = 1 << z;
            if (z >= 0 && z <= 21 && x >= 0 && x < size && y >= 0 && y < size) {
                body = "s".equals(query.get("lyrs")) ? satelliteTile : "m".equals(query.get("lyrs")) ? roadTile : null;
            }
        } catch (NumberFormatException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] tile(int argb) {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
