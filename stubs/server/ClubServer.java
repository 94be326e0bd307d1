/*
 * Stand-in for the club's JSON web service, which can't be had here. JDK only.
 * Serves a data folder on 127.0.0.1: GET /NAME.asp answers the folder's NAME.json, or
 * NAME-N.json when the query holds idtorneo=N; any other path answers the file at that path
 * (the images); 404 when the file is absent. In the JSON answers, {server} stands for the
 * server's own address, so that the data can point at its images.
 * It also stands in for Facebook's feed (a social network's service, not rebuilt here), for
 * graph.url: a POST to /me/feed answers a JSON object with the new post's id, counting the
 * posts that it got.
 *
 *   java stubs/server/ClubServer.java PORT DATA_FOLDER      (port 0 takes a free one)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClubServer implements HttpHandler {

	private static final Pattern IDTORNEO = Pattern.compile("(?:^|&)idtorneo=([^&]*)");

	private final File root;

	private final AtomicInteger posts = new AtomicInteger();

	private ClubServer(File root) {
		this.root = root;
	}

	/** Starts serving root on 127.0.0.1:port; the server's address tells the port taken. */
	public static HttpServer start(int port, File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ClubServer(root));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String type = "application/octet-stream";
		// The body, access token included, is read and ignored, and every post answers 200 with a
		// counted id, unlike Facebook's Graph API, which refuses a feed post without a valid
		// access token.
		if ("POST".equals(exchange.getRequestMethod()) && path.equals("/me/feed")) {
			exchange.getRequestBody().readAllBytes();
			send(exchange, 200, "application/json; charset=utf-8",
					("{\"id\":\"" + posts.incrementAndGet() + "\"}").getBytes("UTF-8"));
			return;
		}
		if (path.endsWith(".asp")) {
			path = path.substring(0, path.length() - 4);
			Matcher m = IDTORNEO.matcher(query == null ? "" : query);
			if (m.find())
				path += "-" + m.group(1);
			path += ".json";
		}
		if (path.endsWith(".json"))
			type = "application/json; charset=utf-8";
		else if (path.endsWith(".png"))
			type = "image/png";
		File file = new File(root, path);
		boolean found = !path.contains("..") && file.isFile();
		byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
		if (found && path.endsWith(".json"))
			body = new String(body, "UTF-8").replace("{server}", "http://127.0.0.1:" + exchange.getLocalAddress().getPort())
					.getBytes("UTF-8");
		send(exchange, found ? 200 : 404, found ? type : "text/plain", body);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("club web service stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
