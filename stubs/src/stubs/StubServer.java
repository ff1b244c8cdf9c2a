/*
 * Stand-in for the servers the app talks to over HTTP, on this machine (127.0.0.1:18080):
 * - the image host: the JVM settings http.proxyHost/http.proxyPort send the catalogue's image
 *   requests here, and /rakhi_images/... answers a placeholder PNG;
 * - the payment gateway's RSA key service (the rsa_url string): it makes a key pair when it
 *   starts and answers the public key, Base64 X.509, so a test can decrypt what is posted.
 * The payment page itself is not rebuilt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.Base64;

import javax.imageio.ImageIO;

public class StubServer {
	public static final int PORT = 18080;
	private static KeyPair keyPair;

	/** Starts the server once; answers the gateway's private key. */
	public static synchronized PrivateKey start() throws IOException {
		if (keyPair == null) {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(2048);
				keyPair = generator.generateKeyPair();
			} catch (NoSuchAlgorithmException e) {
				throw new IOException(e);
			}
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			byte[] image = placeholderImage();
			// Every path under /rakhi_images/ gets the same placeholder PNG, whereas a real image
			// host answers the particular image requested.
			server.createContext("/rakhi_images/", exchange -> send(exchange, "image/png", image));
			server.createContext("/rsa_key", exchange -> send(exchange, "text/plain",
					Base64.getEncoder().encode(keyPair.getPublic().getEncoded())));
			server.start();
		}
		return keyPair.getPrivate();
	}

	private static byte[] placeholderImage() throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(255, 153, 51));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getRequestBody().readAllBytes();
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
