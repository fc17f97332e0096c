// Stand-in for the app's backend: GET /History on port 8765, from stubs/history.csv.
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class HistoryServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/History", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = history(exchange.getRequestURI().getQuery()).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	//Uid、Type相符的地址，每页Pcount条，取第page页
	static String history(String query) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : query.split("&")) {
			params.put(pair.split("=")[0], pair.split("=")[1]);
		}
		List<String> found = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/history.csv"))) {
			String[] c = line.split(",");
			if (c[0].equals(params.get("Uid")) && c[1].equals(params.get("Type"))) {
				found.add(String.format("{\"Sendaddress\":\"%s\",\"City\":\"%s\",\"CoordinateX\":\"%s\",\"CoordinateY\":\"%s\"}", c[2], c[3], c[4], c[5]));
			}
		}
		int count = Integer.parseInt(params.get("Pcount"));
		int from = Math.min(found.size(), (Integer.parseInt(params.get("page")) - 1) * count);
		return "{\"pagecount\":\"" + (found.size() + count - 1) / count + "\",\"data\":["
				+ String.join(",", found.subList(from, Math.min(found.size(), from + count))) + "]}";
	}
}
