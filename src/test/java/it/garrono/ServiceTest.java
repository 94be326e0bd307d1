/*
 * Calls DataProvider, WebServices and Utils directly, with no activity, to pin down the parsing
 * and HTTP rules that the screens rely on. One test points ws.url at a folder of malformed data
 * and checks which results come back partly filled and which come back null. The other runs a
 * local echo server that replies with the request's method, raw URI, body and content type. That
 * lets it check exactly how parameters are encoded, and what each helper answers on a 500 or a
 * refused connection. restore puts ws.url back after every test.
 */
package it.garrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import it.garrono.model.Home;
import it.garrono.model.Players;
import it.garrono.utils.DataProvider;
import it.garrono.utils.Utils;
import it.garrono.utils.WebServices;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

/** The rules under every screen's data: DataProvider's parsing, and the requests. */
public class ServiceTest extends AppTest {

	@After
	public void restore() {
		System.setProperty("ws.url", base);
	}

	@Test
	public void missingKeysLeaveHalfFilledResultsAndBadAnswersNull() {
		System.setProperty("ws.url", base + "broken/");
		Home home = DataProvider.getHome(); // no next match entry
		// The news list and the last match's fields are kept even though the next-match entry is
		// missing; only the next match's name stays null.
		assertEquals(5, home.getNotizie().size());
		assertEquals("Casa", home.getUp_nome_casa());
		assertNull(home.getPp_nome_casa());
		// A news entry without its time is dropped on its own, not the whole list.
		assertEquals(1, DataProvider.getNewsList().size()); // the second news lacks its time
		Players players = DataProvider.getPlayers(); // a player without storia
		assertEquals("2026", players.getAnno_torneo());
		// One player without storia loses the whole player list, but the tournament year is still
		// read.
		assertNull(players.getLista_player());
		assertNull(DataProvider.getStoria()); // an HTML page
		assertNull(DataProvider.getContatti()); // absent: 404
	}

	/** Answers what it was asked: method, raw URI, body and content type; 500 under /fail. */
	static HttpServer echo() throws IOException {
		HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String seen = ex.getRequestMethod() + " " + ex.getRequestURI() + " "
						+ new String(ex.getRequestBody().readAllBytes(), "UTF-8") + " " + ex.getRequestHeaders().getFirst("Content-Type");
				byte[] body = seen.getBytes("UTF-8");
				// Paths under /fail get status 500 with the same echoed body, to test how callers
				// treat error statuses.
				ex.sendResponseHeaders(ex.getRequestURI().getPath().startsWith("/fail") ? 500 : 200, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		echo.start();
		return echo;
	}

	@Test
	public void requestsEncodeTheirParamsAndAnswerNullOnFailure() throws Exception {
		HttpServer echo = echo();
		String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("q", "a b&è");
		try {
			System.setProperty("ws.url", url);
			// Params follow an existing query after &, or start one after ?, form-encoded in
			// UTF-8: a space becomes +, & becomes %26 and è its two bytes; a GET has an empty body
			// and no content type, hence the two spaces before null.
			assertEquals("GET /m.asp?idtorneo=8&q=a+b%26%C3%A8  null", WebServices.sendGETRequest("m.asp?idtorneo=8", params));
			assertEquals("GET /m.asp?q=a+b%26%C3%A8  null", WebServices.sendGETRequest("m.asp", params));
			assertEquals("POST /feed q=a+b%26%C3%A8 application/x-www-form-urlencoded; charset=UTF-8",
					Utils.sendPOSTRequest(url + "feed", params));
			// On a 500, a GET answers an empty string but a POST answers null.
			assertEquals("", WebServices.sendGETRequest("fail.asp", null));
			assertNull(Utils.sendPOSTRequest(url + "fail", params));
		} finally {
			echo.stop(0);
		}
		// Once the echo server stops, its port refuses connections, and the two helpers again
		// differ: null for a POST, an empty string for a GET.
		assertNull(Utils.sendPOSTRequest(url + "feed", params)); // refused
		assertEquals("", WebServices.sendGETRequest("m.asp", null));
	}
}
