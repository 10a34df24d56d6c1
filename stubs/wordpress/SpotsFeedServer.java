// Stand-in for the spots-feed.example WordPress site, which can't be reached here. It serves over HTTPS on
// 127.0.0.1:443, with the certificate in stubs/spots-feed.p12, the post /wp-json/wp/v2/posts/1 as WordPress's
// JSON, its content.rendered holding the HTML it was started with; 404 for anything else, or with no post.
package wordpress;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class SpotsFeedServer implements AutoCloseable {
    private final HttpsServer server;

    public SpotsFeedServer(String postHtml) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/spots-feed.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        // The post JSON holds only content.rendered, unlike WordPress, which also returns id,
        // title and other fields.
        String post = new JSONObject().put("content", new JSONObject().put("rendered", postHtml)).toString();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            boolean found = postHtml != null && exchange.getRequestURI().getPath().equals("/wp-json/wp/v2/posts/1");
            byte[] body = (found ? post : "{\"code\":\"rest_no_route\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
