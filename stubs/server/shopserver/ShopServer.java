/*
 * Stand-in for the shop server the app talks to (not to be had): a small working replacement,
 * JDK HTTP server plus gson, data kept in memory. Each route does the work its callers in the app
 * need. Run on its own with `ShopServer <port>`, or in-process from the tests.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ShopServer {

	public static final String NO_DATA = "未找到数据";

	/** one shop account with all its data */
	public static class Tenant {
		public final String userName;
		String pwd;
		public int percent;
		final Map<String, List<JsonObject>> tables = new HashMap<>();
		public final JsonObject profile = new JsonObject();
		final JsonObject settings = new JsonObject();
		int nextId = 1;

		Tenant(String userName, String pwd) {
			this.userName = userName;
			this.pwd = pwd;
		}

		public synchronized List<JsonObject> table(String name) {
			return tables.computeIfAbsent(name, k -> new ArrayList<>());
		}

		synchronized int newId() {
			return nextId++;
		}
	}

	/** a request as the routes see it */
	public static class Call {
		public Tenant tenant;
		/** the staff record when a staff account logged in, else null */
		public JsonObject staff;
		public JsonObject body = new JsonObject();
		/** a multipart body as sent (the avatar upload) */
		public byte[] raw;
		public final Map<String, String> query = new HashMap<>();
		public String path;

		public String q(String name) {
			String v = query.get(name.toLowerCase());
			return v == null ? "" : v;
		}

		public String s(String name) {
			return str(body, name);
		}
	}

	public interface Route {
		JsonObject handle(Call c) throws Exception;
	}

	final Gson gson = new Gson();
	final Map<String, Tenant> tenants = new ConcurrentHashMap<>();
	final Map<String, Call> sessions = new ConcurrentHashMap<>();
	/** SMS codes by phone: not sent anywhere, kept here where a test can read them */
	public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	/** uploaded pictures by their path */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	final Map<String, Route> routes = new HashMap<>();
	final Map<String, Route> openRoutes = new HashMap<>();
	private HttpServer http;
	/** this server's own address, for the pay pages it links to */
	String baseUrl = "";

	public ShopServer() {
		AccountRoutes.register(this);
		ShopRoutes.register(this);
		MemberRoutes.register(this);
		GoodsRoutes.register(this);
		ReportRoutes.register(this);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ShopServer server = new ShopServer();
		System.out.println("shop server on " + server.start(port));
	}

	/** starts on the loopback address; port 0 takes a free port. Returns the base URL. */
	public String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
		return baseUrl;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
	}

	/** a route that needs a login token */
	void route(String path, Route r) {
		routes.put(path, r);
	}

	/** a route open without a token */
	void open(String path, Route r) {
		openRoutes.put(path, r);
	}

	public Tenant tenant(String userName) {
		return tenants.get(userName);
	}

	/** a shop account made directly, set up to the given percent; returns a login token for it */
	public synchronized String newShop(String userName, String md5Pwd, int percent) {
		Tenant t = new Tenant(userName, md5Pwd);
		t.percent = percent;
		tenants.put(userName, t);
		return login(t, null);
	}

	/** the gateway's paid notice for an order: only tests call it */
	public void markPaid(String userName, String orderCode) {
		GoodsRoutes.markPaid(this, tenants.get(userName), orderCode);
	}

	private void serve(HttpExchange ex) throws IOException {
		JsonObject reply;
		try {
			Call c = new Call();
			c.path = ex.getRequestURI().getPath();
			String raw = ex.getRequestURI().getRawQuery();
			if (raw != null) {
				for (String kv : raw.split("&")) {
					int i = kv.indexOf('=');
					String k = i < 0 ? kv : kv.substring(0, i);
					String v = i < 0 ? "" : kv.substring(i + 1);
					c.query.put(k.toLowerCase(), URLDecoder.decode(v, "UTF-8"));
				}
			}
			byte[] bytes = ex.getRequestBody().readAllBytes();
			byte[] file = files.get(c.path);
			if (file != null) {
				send(ex, 200, file, "image/png");
				return;
			}
			if (String.valueOf(ex.getRequestHeaders().getFirst("Content-type")).contains("multipart")) {
				c.raw = bytes;
			} else if (bytes.length > 0 && "POST".equals(ex.getRequestMethod())) {
				JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
				if (e.isJsonObject()) {
					c.body = e.getAsJsonObject();
				}
			}
			Route r = openRoutes.get(c.path);
			if (r == null) {
				r = routes.get(c.path);
				if (r == null) {
					send(ex, 404, "{}");
					return;
				}
				Call session = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("Token")));
				if (session == null) {
					send(ex, 200, fail("1003", "请重新登录").toString());
					return;
				}
				c.tenant = session.tenant;
				c.staff = session.staff;
			}
			synchronized (this) {
				reply = r.handle(c);
			}
		} catch (Exception e) {
			reply = fail("1009", "请求有误: " + e.getMessage());
		}
		if (reply.has("html")) {
			send(ex, 200, str(reply, "html"), "text/html");
		} else {
			send(ex, 200, reply.toString());
		}
	}

	private static void send(HttpExchange ex, int status, String text) throws IOException {
		send(ex, status, text, "application/json");
	}

	private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
		send(ex, status, text.getBytes(StandardCharsets.UTF_8), type + "; charset=UTF-8");
	}

	private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** a new login session; returns its token */
	String login(Tenant t, JsonObject staff) {
		Call s = new Call();
		s.tenant = t;
		s.staff = staff;
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, s);
		return token;
	}

	// ---- replies ----

	static JsonObject ok(String desc) {
		JsonObject o = new JsonObject();
		o.addProperty("ResultCode", "0000");
		o.addProperty("ResultDesc", desc);
		return o;
	}

	static JsonObject ok(JsonElement item) {
		JsonObject o = ok("成功");
		o.add("Item", item);
		return o;
	}

	static JsonObject fail(String code, String desc) {
		JsonObject o = new JsonObject();
		o.addProperty("ResultCode", code);
		o.addProperty("ResultDesc", desc);
		return o;
	}

	static JsonObject noData() {
		return fail("1002", NO_DATA);
	}

	/** a list reply; no rows gives the no-data reply the app expects */
	static JsonObject list(List<JsonObject> rows) {
		if (rows.isEmpty()) {
			return noData();
		}
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		JsonObject o = ok(a);
		o.addProperty("Count", rows.size());
		return o;
	}

	/**
	 * one page of rows (Page from 1, PageSize), with Count the number of all rows; an empty first
	 * page is an empty list with Count 0, a page past the end the no-data reply
	 */
	static JsonObject page(List<JsonObject> rows, Call c) {
		int size = num(c.body, "PageSize") > 0 ? (int) num(c.body, "PageSize") : 10;
		int page = num(c.body, "Page") > 0 ? (int) num(c.body, "Page") : 1;
		int from = (page - 1) * size;
		if (rows.isEmpty() && page == 1) {
			JsonObject o = ok(new JsonArray());
			o.addProperty("Count", 0);
			return o;
		}
		if (from >= rows.size()) {
			return noData();
		}
		JsonObject o = list(rows.subList(from, Math.min(rows.size(), from + size)));
		o.addProperty("Count", rows.size());
		return o;
	}

	// ---- records: each table holds JSON rows keyed by Id (also given as ID and Code) ----

	static JsonObject add(Tenant t, String table, JsonObject body) {
		JsonObject row = body.deepCopy();
		String id = String.valueOf(t.newId());
		row.addProperty("Id", id);
		row.addProperty("ID", id);
		row.addProperty("Code", id);
		t.table(table).add(row);
		return row;
	}

	static JsonObject byId(Tenant t, String table, String id) {
		return find(t.table(table), "Id", id);
	}

	/** copies the body's non-null fields into the row */
	static void merge(JsonObject row, JsonObject body) {
		for (Map.Entry<String, JsonElement> e : body.entrySet()) {
			if (!e.getValue().isJsonNull() && !e.getKey().equalsIgnoreCase("Id")) {
				row.add(e.getKey(), e.getValue());
			}
		}
	}

	/** rows whose named fields contain the keyword (all rows for an empty keyword) */
	static List<JsonObject> search(List<JsonObject> rows, String keyword, String... fields) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : rows) {
			boolean hit = keyword.isEmpty();
			for (String f : fields) {
				hit |= str(o, f).contains(keyword);
			}
			if (hit) {
				out.add(o);
			}
		}
		return out;
	}

	/** a body's or query's record id, whatever its case */
	static String id(Call c) {
		for (String k : new String[] {"Id", "ID", "id"}) {
			if (!str(c.body, k).isEmpty()) {
				return str(c.body, k);
			}
		}
		return c.q("id");
	}

	// ---- field helpers ----

	static String str(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double num(JsonObject o, String name) {
		try {
			return Double.parseDouble(str(o, name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonObject find(List<JsonObject> rows, String field, String value) {
		for (JsonObject o : rows) {
			if (str(o, field).equals(value)) {
				return o;
			}
		}
		return null;
	}
}
