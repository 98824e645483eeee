package backend;

/*
 * Stand-in for the app's backend (the three hosts www.service-host.example, www.api-host.example and
 * www.app-host.example, paths "/Kitchen" + the paths of api/KitchenEndpoint, api/ShopEndpoint and
 * api/Endpoint). A small working HTTP server: JDK com.sun.net.httpserver, gson, state in memory.
 *
 * Requests: POST (or GET) forms, urlencoded (repeated keys kept as lists) or multipart when files go
 * up. Answers: one flat JSON object, HTTP 200, "reCode":"0" on success, otherwise "reCode":"1" and a
 * readable "reMsg". Admin-side data the app only reads (categories, banners, activities, express
 * companies, the current version, explain/promise texts, the "open a kitchen" pitch) comes from
 * stubs/backend/seed.json (relative to the working directory; system property kitchen.seed may name
 * another file). Everything else is created through the endpoints.
 *
 * SMS codes are logged as "SMS code for <phone>: <code>" and kept for lastCode(phone).
 * Payment providers report a payment with POST /Kitchen/pay/notify (orderNo, channel).
 * Merchant notices ("MERCHANT": its info or state changed; "WITHDRAW": its balance or records
 * changed) go to the push service's listener (stubs/push).
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class BackendServer {

	static final String PREFIX = "/Kitchen";
	static final String SUCCESS = "0";
	static final String FAIL = "1";
	static final long UNPAID_TIMEOUT_MS = 30L * 60 * 1000;

	private final HttpServer http;
	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
	private final Random random = new Random();

	// seed (admin-side, read only)
	private JsonObject seed = new JsonObject();

	// state
	private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> merchants = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> deposits = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> trades = new LinkedHashMap<>();
	private final List<JsonObject> feedback = new ArrayList<>();
	private final Map<Integer, LinkedHashSet<Integer>> collections = new LinkedHashMap<>(); // userId -> goodsIds
	private final Map<Integer, LinkedHashSet<Integer>> activityGoods = new LinkedHashMap<>(); // activityId -> goodsIds
	private final Map<String, String> codes = new HashMap<>();          // phone -> last code
	private final Map<String, String> codeTypes = new HashMap<>();      // phone -> type of last code
	private final Map<String, String[]> sessions = new HashMap<>();     // cookie -> {phone, code}
	private final Map<String, String> verified = new HashMap<>();       // phone -> type verified
	private final Map<String, byte[]> files = new HashMap<>();          // path -> bytes
	private int shareCount;
	private final Map<String, Integer> seq = new HashMap<>();
	/** The push service, which hears each merchant notice. */
	private static volatile Consumer<String> push;

	// ------------------------------------------------------------------ life cycle

	private BackendServer(int port) throws IOException {
		loadSeed();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "backend-http");
			t.setDaemon(true);
			return t;
		}));
		register();
		http.start();
	}

	/** The push service's listener for merchant notices (one device: the last one set). */
	public static void pushTo(Consumer<String> listener) {
		push = listener;
	}

	private static void notice(String... kinds) {
		Consumer<String> to = push;
		if (to != null) for (String kind : kinds) to.accept(kind);
	}

	/** Starts a server on 127.0.0.1:port (0 = a free port). */
	public static BackendServer start(int port) {
		try {
			return new BackendServer(port);
		} catch (IOException e) {
			throw new RuntimeException("backend: cannot start on port " + port, e);
		}
	}

	/** "http://127.0.0.1:PORT" */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code made for the phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		BackendServer s = start(port);
		System.out.println(s.baseUrl());
	}

	// ------------------------------------------------------------------ read-outs for tests

	/** The stored user with that phone (as the app would see it), or null. */
	public synchronized JsonObject user(String phone) {
		JsonObject u = userByPhone(phone);
		return u == null ? null : userView(u);
	}

	/** The merchant of that user, or null. */
	public synchronized JsonObject merchantOfUser(int userId) {
		JsonObject m = merchantByUser(userId);
		return m == null ? null : merchantView(m);
	}

	/** Every order, oldest first. */
	public synchronized List<JsonObject> orders() {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : orders.values()) l.add(orderView(o));
		return l;
	}

	/** Every goods item (drafts included), oldest first. */
	public synchronized List<JsonObject> goods() {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject g : goods.values()) l.add(goodsView(g, 0));
		return l;
	}

	/** Comments, addresses, feedback, deposits, trades: a copy of one table by name. */
	public synchronized List<JsonObject> table(String name) {
		Map<String, Iterable<JsonObject>> t = new HashMap<>();
		t.put("users", users.values());
		t.put("merchants", merchants.values());
		t.put("comments", comments.values());
		t.put("addresses", addresses.values());
		t.put("deposits", deposits.values());
		t.put("trades", trades.values());
		t.put("feedback", feedback);
		List<JsonObject> l = new ArrayList<>();
		if (t.containsKey(name)) for (JsonObject o : t.get(name)) l.add(o.deepCopy());
		return l;
	}

	/** How many shares were counted. */
	public synchronized int shareCount() {
		return shareCount;
	}

	/**
	 * The admin's review of a kitchen (CheckStatus code: "2" pass, "1" not pass...). Passing an
	 * upgrade ("6") makes the kitchen an enterprise one (type "0").
	 */
	public synchronized boolean setMerchantStatus(int merchantId, String status) {
		JsonObject m = merchants.get(merchantId);
		if (m == null) return false;
		if ("6".equals(s(m, "status")) && "2".equals(status)) m.addProperty("type", "0");
		m.addProperty("status", status);
		m.addProperty("examineTime", System.currentTimeMillis());
		notice("MERCHANT");
		return true;
	}

	/** Marks an order paid as a payment notice would (orderNo = order number or id). */
	public synchronized boolean markPaid(String orderNo, String channel) {
		JsonObject o = orderByNo(orderNo);
		if (o == null || !"2".equals(s(o, "status"))) return false;
		o.addProperty("status", "3");
		o.addProperty("payType", "wechat".equals(channel) ? "0" : "1");
		notice("MERCHANT");
		return true;
	}

	// ------------------------------------------------------------------ HTTP plumbing

	static final class Fail extends RuntimeException {
		Fail(String msg) {
			super(msg);
		}
	}

	static final class Upload {
		final String fileName;
		final byte[] bytes;

		Upload(String fileName, byte[] bytes) {
			this.fileName = fileName;
			this.bytes = bytes;
		}
	}

	/** One request's params: text values (lists, in order) and files. */
	static final class Req {
		final Map<String, List<String>> p = new LinkedHashMap<>();
		final Map<String, Upload> files = new LinkedHashMap<>();
		String session;
		boolean newSession;

		void add(String k, String v) {
			p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
		}

		String str(String k) {
			List<String> l = p.get(k);
			return l == null || l.isEmpty() ? null : l.get(0);
		}

		/** A value the app may send as "", "null" or not at all: those become null. */
		String opt(String k) {
			String v = str(k);
			return v == null || v.isEmpty() || "null".equals(v) ? null : v;
		}

		String need(String k) {
			String v = str(k);
			if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + k);
			return v;
		}

		int integer(String k, int def) {
			String v = opt(k);
			if (v == null) return def;
			try {
				return (int) Double.parseDouble(v.trim());
			} catch (NumberFormatException e) {
				throw new Fail("参数 " + k + " 格式错误");
			}
		}

		int needInt(String k) {
			need(k);
			return integer(k, 0);
		}

		Double dbl(String k) {
			String v = opt(k);
			if (v == null) return null;
			try {
				return Double.parseDouble(v.trim());
			} catch (NumberFormatException e) {
				throw new Fail("参数 " + k + " 格式错误");
			}
		}

		List<String> all(String k) {
			List<String> l = p.get(k);
			return l == null ? Collections.emptyList() : l;
		}

		boolean has(String k) {
			return p.containsKey(k);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith(PREFIX + "/html/")) {
				sendHtml(ex, path.substring((PREFIX + "/html/").length()));
				return;
			}
			if (path.startsWith(PREFIX + "/upload/") || path.startsWith(PREFIX + "/img/")) {
				sendFile(ex, path);
				return;
			}
			String key = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
			Function<Req, JsonObject> route = routes.get(key);
			if (route == null && key.endsWith("/")) route = routes.get(key.substring(0, key.length() - 1));
			if (route == null) route = routes.get(key + "/");
			if (route == null) {
				send(ex, 404, "text/plain; charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Req req = parse(ex);
			JsonObject out;
			try {
				synchronized (this) {
					out = route.apply(req);
				}
			} catch (Fail f) {
				out = new JsonObject();
				out.addProperty("reCode", FAIL);
				out.addProperty("reMsg", f.getMessage());
			}
			if (req.newSession) ex.getResponseHeaders().add("Set-Cookie", "KSESSION=" + req.session + "; Path=/");
			send(ex, 200, "application/json; charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			JsonObject out = new JsonObject();
			out.addProperty("reCode", FAIL);
			out.addProperty("reMsg", "服务器错误: " + e);
			send(ex, 200, "application/json; charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(body);
			}
		}
	}

	private Req parse(HttpExchange ex) throws IOException {
		Req req = new Req();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) parseForm(query, req);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().contains("multipart/form-data")) {
			parseMultipart(body, type, req);
		} else if (body.length > 0) {
			// urlencoded, whatever a second "Content-Type: text" header says
			parseForm(new String(body, StandardCharsets.UTF_8), req);
		}
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) {
			for (String c : cookie.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && "KSESSION".equals(kv[0])) req.session = kv[1];
			}
		}
		return req;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
		return bo.toByteArray();
	}

	private static void parseForm(String s, Req req) {
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) continue;
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			req.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String type, Req req) {
		String boundary = null;
		for (String part : type.split(";")) {
			part = part.trim();
			if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
		}
		if (boundary == null) return;
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int next = indexOf(body, delim, headEnd + 4);
			if (next < 0) break;
			int dataEnd = next - 2; // CRLF before the delimiter
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
			String name = headerParam(head, "name");
			String fileName = headerParam(head, "filename");
			if (name != null) {
				if (fileName != null) req.files.put(name, new Upload(fileName, data));
				else req.add(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String headerParam(String head, String key) {
		for (String line : head.split("\r\n")) {
			if (!line.toLowerCase().startsWith("content-disposition")) continue;
			for (String part : line.split(";")) {
				part = part.trim();
				if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	private void sendHtml(HttpExchange ex, String page) throws IOException {
		String title;
		switch (page) {
			case "espd.html": title = "厨房百科"; break;
			case "shop_e.html": title = "厨房介绍"; break;
			case "protocol.html": title = "用户协议"; break;
			case "merchant.html": title = "商家协议"; break;
			default:
				send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
				return;
		}
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
				+ title + "</h1><p>" + title + "（本页为测试服务器的静态页面）</p></body></html>";
		send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	private void sendFile(HttpExchange ex, String path) throws IOException {
		byte[] data;
		synchronized (this) {
			data = files.get(path);
		}
		if (data == null && path.startsWith(PREFIX + "/img/")) data = placeholder(path);
		if (data == null) {
			send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
				: "application/octet-stream";
		send(ex, 200, type, data);
	}

	/** A solid-colour PNG for the seed's picture paths under /Kitchen/img/. */
	private static byte[] placeholder(String path) throws IOException {
		BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x404040 | (path.hashCode() & 0xbfbfbf)));
		g.fillRect(0, 0, 120, 90);
		g.dispose();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bo);
		return bo.toByteArray();
	}

	/** Keeps an uploaded file and answers its absolute URL on this server. */
	private String store(Upload up) {
		String name = up.fileName == null ? "file" : up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		String path = PREFIX + "/upload/" + next("file") + "/" + name;
		files.put(path, up.bytes);
		return baseUrl() + path;
	}

	/** Seed paths starting with "/" become absolute URLs on this server. */
	private JsonElement absolute(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue()));
			return o;
		}
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
			return a;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(PREFIX + "/"))
			return new com.google.gson.JsonPrimitive(baseUrl() + e.getAsString());
		return e.deepCopy();
	}

	private void loadSeed() throws IOException {
		String prop = System.getProperty("kitchen.seed");
		Path p = prop != null ? Paths.get(prop) : Paths.get("stubs/backend/seed.json");
		if (!Files.exists(p)) throw new IOException("seed not found: " + p.toAbsolutePath());
		seed = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	private JsonElement seed(String key) {
		JsonElement e = seed.get(key);
		return e == null || e.isJsonNull() ? JsonNull.INSTANCE : absolute(e);
	}

	// ------------------------------------------------------------------ small helpers

	private int next(String table) {
		int base;
		switch (table) {
			case "user": base = 2; break; // user 1 is the app's assistant, 小厨助手
			case "merchant": base = 101; break;
			case "goods": base = 1001; break;
			case "order": base = 5001; break;
			default: base = 1;
		}
		int v = seq.getOrDefault(table, base);
		seq.put(table, v + 1);
		return v;
	}

	private static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("reCode", SUCCESS);
		o.addProperty("reMsg", "成功");
		return o;
	}

	private static JsonObject ok(String key, JsonElement value) {
		JsonObject o = ok();
		o.add(key, value == null ? JsonNull.INSTANCE : value);
		return o;
	}

	private static String s(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static int i(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	private static double d(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	private static long l(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsLong();
	}

	/** Copy without the internal "_" fields. */
	private static JsonObject pub(JsonObject o) {
		JsonObject c = o.deepCopy();
		Iterator<Map.Entry<String, JsonElement>> it = c.entrySet().iterator();
		while (it.hasNext()) if (it.next().getKey().startsWith("_")) it.remove();
		return c;
	}

	private static <T> List<T> page(List<T> all, Req req, int defLimit) {
		int start = Math.max(0, req.integer("start", 0));
		int limit = req.integer("limit", defLimit);
		if (limit <= 0) limit = defLimit;
		if (start >= all.size()) return new ArrayList<>();
		return new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
	}

	private static JsonArray arr(List<JsonObject> l) {
		JsonArray a = new JsonArray();
		for (JsonObject o : l) a.add(o);
		return a;
	}

	static String md5(String s) {
		try {
			byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : h) sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	/** Distance from (lat,lng) to a merchant, or MAX when either is unknown. */
	private static double distanceTo(JsonObject m, Double lat, Double lng) {
		if (m == null || lat == null || lng == null || (lat == 0 && lng == 0)) return Double.MAX_VALUE;
		try {
			return km(lat, lng, Double.parseDouble(s(m, "latitude")), Double.parseDouble(s(m, "longtitude")));
		} catch (RuntimeException e) {
			return Double.MAX_VALUE;
		}
	}

	private static boolean contains(String text, String key) {
		return text != null && key != null && text.toLowerCase().contains(key.toLowerCase());
	}

	// ------------------------------------------------------------------ lookups and views

	private JsonObject userByPhone(String phone) {
		if (phone == null) return null;
		for (JsonObject u : users.values()) if (phone.equals(s(u, "phone"))) return u;
		return null;
	}

	private JsonObject needUser(int id) {
		JsonObject u = users.get(id);
		if (u == null) throw new Fail("用户不存在");
		return u;
	}

	private JsonObject merchantByUser(int userId) {
		for (JsonObject m : merchants.values()) if (i(m, "userId") == userId) return m;
		return null;
	}

	private JsonObject needMerchant(int id) {
		JsonObject m = merchants.get(id);
		if (m == null) throw new Fail("商家不存在");
		return m;
	}

	private JsonObject needGoods(int id) {
		JsonObject g = goods.get(id);
		if (g == null) throw new Fail("商品不存在");
		return g;
	}

	private JsonObject needOrder(int id) {
		JsonObject o = orders.get(id);
		if (o == null) throw new Fail("订单不存在");
		return o;
	}

	private JsonObject orderByNo(String no) {
		if (no == null) return null;
		for (JsonObject o : orders.values())
			if (no.equals(s(o, "orderId")) || no.equals(String.valueOf(i(o, "id"))) || no.contains("\"" + s(o, "orderId") + "\""))
				return o;
		return null;
	}

	private JsonObject userView(JsonObject u) {
		JsonObject v = pub(u);
		v.remove("loginPwd");
		return v;
	}

	private JsonObject merchantView(JsonObject m) {
		JsonObject v = pub(m);
		JsonObject owner = users.get(i(m, "userId"));
		if (owner != null) {
			v.add("userImg", owner.get("headImg"));
			v.add("phone", owner.get("phone"));
		}
		return v;
	}

	private JsonObject typeOf(int typeId) {
		JsonElement cats = seed.get("categories");
		if (cats == null || !cats.isJsonArray()) return null;
		for (JsonElement top : cats.getAsJsonArray()) {
			JsonObject t = top.getAsJsonObject();
			if (i(t, "id") == typeId) return typeDto(t, null);
			JsonElement kids = t.get("childList");
			if (kids != null && kids.isJsonArray())
				for (JsonElement k : kids.getAsJsonArray())
					if (i(k.getAsJsonObject(), "id") == typeId) return typeDto(k.getAsJsonObject(), t);
		}
		return null;
	}

	private JsonObject typeDto(JsonObject t, JsonObject parent) {
		JsonObject v = new JsonObject();
		v.add("id", t.get("id"));
		v.add("name", t.get("name"));
		v.add("imgUrl", t.has("imgUrl") ? absolute(t.get("imgUrl")) : JsonNull.INSTANCE);
		v.add("parentId", parent == null ? JsonNull.INSTANCE : parent.get("id"));
		v.add("typeName", parent == null ? t.get("name") : parent.get("name"));
		v.add("childList", new JsonArray());
		return v;
	}

	private int collectCount(int goodsId) {
		int n = 0;
		for (Set<Integer> s : collections.values()) if (s.contains(goodsId)) n++;
		return n;
	}

	private JsonObject goodsView(JsonObject g, int viewer) {
		JsonObject v = pub(g);
		int id = i(g, "id");
		JsonObject m = merchants.get(i(g, "_merchantId"));
		v.add("merchant", m == null ? JsonNull.INSTANCE : merchantView(m));
		JsonObject type = typeOf(i(g, "typeId"));
		v.add("goodsTypeDto", type == null ? JsonNull.INSTANCE : type);
		v.addProperty("count", collectCount(id));
		Set<Integer> mine = collections.get(viewer);
		v.addProperty("collectStatus", mine != null && mine.contains(id) ? "0" : "1");
		int n = 0;
		long sum = 0;
		for (JsonObject c : comments.values())
			if (i(c, "goodsId") == id) {
				n++;
				sum += i(c, "score");
			}
		v.addProperty("commentCount", n);
		v.addProperty("commentScore", sum);
		v.addProperty("allScore", n == 0 ? 0.0 : Math.round(sum * 10.0 / n) / 10.0);
		return v;
	}

	private List<JsonObject> goodsViews(List<JsonObject> l, int viewer) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : l) out.add(goodsView(g, viewer));
		return out;
	}

	private static boolean onShelf(JsonObject g) {
		return "0".equals(s(g, "isSales")) && s(g, "name") != null;
	}

	private JsonObject orderView(JsonObject o) {
		expire(o);
		JsonObject v = pub(o);
		// The app shows an order's createTime as v + the device's raw offset: send epoch − this zone's.
		v.addProperty("createTime", l(o, "createTime") - java.util.TimeZone.getDefault().getRawOffset());
		JsonObject m = merchants.get(i(o, "merchantId"));
		if (m != null) {
			v.add("merchantName", m.get("merchantName"));
			v.add("merchantImg", m.get("img"));
		}
		return v;
	}

	/** An unpaid order older than 30 minutes is cancelled, as the buyer's screens show it. */
	private void expire(JsonObject o) {
		if ("2".equals(s(o, "status")) && System.currentTimeMillis() - l(o, "createTime") > UNPAID_TIMEOUT_MS) {
			o.addProperty("status", "1");
			restock(o);
		}
	}

	private void restock(JsonObject o) {
		for (JsonElement e : o.getAsJsonArray("goodsCount")) {
			JsonObject line = e.getAsJsonObject();
			JsonObject g = goods.get(i(line, "goodsId"));
			if (g != null) {
				g.addProperty("stock", i(g, "stock") + i(line, "count"));
				g.addProperty("sellCount", Math.max(0, i(g, "sellCount") - i(line, "count")));
			}
		}
	}

	private static JsonArray typeList(List<String> types) {
		JsonArray a = new JsonArray();
		for (String t : new LinkedHashSet<>(types)) {
			if (t == null || t.isEmpty()) continue;
			JsonObject o = new JsonObject();
			o.addProperty("type", t);
			a.add(o);
		}
		return a;
	}

	private JsonObject newMerchant(int userId, String type, String status) {
		JsonObject m = new JsonObject();
		int id = next("merchant");
		m.addProperty("id", id);
		m.addProperty("userId", userId);
		m.addProperty("type", type);
		m.addProperty("status", status);
		m.addProperty("isRest", "1");
		m.addProperty("discount", 0.0);
		m.addProperty("distance", 0.0);
		m.addProperty("sendFee", 0.0);
		m.addProperty("baseFee", 0.0);
		m.addProperty("freeFee", 0.0);
		m.addProperty("freight", 0.0);
		m.addProperty("condition", 0.0);
		m.addProperty("balance", 0.0);
		m.addProperty("createTime", System.currentTimeMillis());
		merchants.put(id, m);
		return m;
	}

	private static void putIf(JsonObject o, String key, String value) {
		if (value != null) o.addProperty(key, value);
	}

	private JsonObject merchantResp(JsonObject m) {
		return ok("merchantDto", m == null ? null : merchantView(m));
	}

	private JsonObject loginResp(JsonObject u) {
		JsonObject o = ok("userDto", userView(u));
		JsonObject m = merchantByUser(i(u, "id"));
		o.add("merchantDto", m == null ? JsonNull.INSTANCE : merchantView(m));
		return o;
	}

	// ------------------------------------------------------------------ routes

	private void route(String path, Function<Req, JsonObject> f) {
		routes.put(path, f);
	}

	private void register() {
		accountRoutes();
		addressAndMineRoutes();
		shopRoutes();
		orderRoutes();
		kitchenRoutes();
		goodsEditRoutes();
		route("/pay/notify", r -> {
			String no = r.need("orderNo");
			JsonObject o = orderByNo(no);
			if (o == null) throw new Fail("订单不存在");
			expire(o);
			if (!"2".equals(s(o, "status")) && !"3".equals(s(o, "status"))) throw new Fail("订单状态不能支付");
			markPaid(s(o, "orderId"), r.str("channel"));
			return ok("orderDto", orderView(o));
		});
	}

	// ---- accounts (Endpoint)

	private void accountRoutes() {
		route("/client/user/code", r -> {
			String phone = r.need("phone");
			String type = r.str("type") == null ? "0" : r.str("type");
			if (!phone.matches("\\d{11}")) throw new Fail("手机号格式不正确");
			boolean known = userByPhone(phone) != null;
			if (("0".equals(type) || "1".equals(type)) && known) throw new Fail("该手机号已注册");
			if (("2".equals(type) || "3".equals(type)) && !known) throw new Fail("该手机号未注册");
			String code = String.format("%04d", random.nextInt(10000));
			codes.put(phone, code);
			codeTypes.put(phone, type);
			verified.remove(phone);
			if (r.session == null || !sessions.containsKey(r.session)) {
				r.session = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
				r.newSession = true;
			}
			sessions.put(r.session, new String[] {phone, code});
			System.out.println("SMS code for " + phone + ": " + code);
			return ok();
		});
		route("/client/user/verify", r -> {
			String phone = r.need("phone");
			checkCode(r, phone, r.need("code"));
			verified.put(phone, codeTypes.get(phone));
			return ok();
		});
		route("/client/user/regist", r -> {
			String phone = r.need("phone");
			String pwd = r.need("loginPwd");
			if (r.str("rePwd") != null && !pwd.equals(r.str("rePwd"))) throw new Fail("两次密码不一致");
			if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
			if (!"0".equals(verified.get(phone))) throw new Fail("请先验证手机号");
			verified.remove(phone);
			JsonObject u = new JsonObject();
			int id = next("user");
			u.addProperty("id", id);
			u.addProperty("phone", phone);
			u.addProperty("loginPwd", pwd);
			u.addProperty("userName", phone);
			u.add("headImg", JsonNull.INSTANCE);
			u.addProperty("gender", "1");
			u.addProperty("status", "0");
			u.addProperty("rice", 0);
			u.addProperty("grain", 0);
			users.put(id, u);
			return loginResp(u);
		});
		route("/client/user/login", r -> {
			JsonObject u = userByPhone(r.need("phone"));
			if (u == null) throw new Fail("该手机号未注册");
			if (!r.need("loginPwd").equalsIgnoreCase(s(u, "loginPwd"))) throw new Fail("密码错误");
			return loginResp(u);
		});
		route("/client/user/resetpwd", r -> {
			String phone = r.need("phone");
			JsonObject u = userByPhone(phone);
			if (u == null) throw new Fail("该手机号未注册");
			if (!"2".equals(verified.get(phone))) throw new Fail("请先验证手机号");
			verified.remove(phone);
			u.addProperty("loginPwd", r.need("loginPwd"));
			return ok();
		});
		route("/client/user/modifypwd", r -> {
			JsonObject u = userByPhone(r.need("phone"));
			if (u == null) throw new Fail("用户不存在");
			if (!r.need("loginPwd").equalsIgnoreCase(s(u, "loginPwd"))) throw new Fail("原密码错误");
			u.addProperty("loginPwd", r.need("newPwd"));
			return ok();
		});
		route("/client/user/oldphone", r -> {
			String phone = r.need("phone");
			if (userByPhone(phone) == null) throw new Fail("该手机号未注册");
			checkCode(r, phone, r.need("code"));
			verified.put(phone, codeTypes.get(phone));
			return ok();
		});
		route("/client/user/newphone", r -> {
			JsonObject u = needUser(r.needInt("userId"));
			String phone = r.need("phone");
			if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
			if (!r.need("code").equals(codes.get(phone)) || !"1".equals(codeTypes.get(phone)))
				throw new Fail("验证码错误");
			codes.remove(phone);
			verified.remove(phone);
			u.addProperty("phone", phone);
			return ok();
		});
		route("/client/user/modify", r -> {
			JsonObject u = needUser(r.needInt("id"));
			putIf(u, "userName", r.opt("userName"));
			putIf(u, "gender", r.opt("gender"));
			return ok("userDto", userView(u));
		});
		route("/client/user/headImg", r -> {
			JsonObject u = needUser(r.needInt("id"));
			Upload up = r.files.get("imgFile");
			if (up == null) throw new Fail("请选择头像");
			String url = store(up);
			u.addProperty("headImg", url);
			return ok("headImg", new com.google.gson.JsonPrimitive(url));
		});
		route("/client/user/info", r -> {
			JsonObject u = userByPhone(r.need("phone"));
			if (u == null) throw new Fail("用户不存在");
			return loginResp(u);
		});
		route("/client/user/message", r -> ok("userDto", userView(needUser(r.needInt("userId")))));
		route("/client/user/share", r -> {
			shareCount++;
			return ok();
		});
		route("/client/user/browse", r -> ok());
		route("/client/user/exchange", r -> {
			JsonObject u = needUser(r.needInt("userId"));
			int grain = i(u, "grain");
			if (grain <= 0) throw new Fail("没有可兑换的大米");
			u.addProperty("rice", i(u, "rice") + grain); // 1 大米 = 1 米饭
			u.addProperty("grain", 0);
			return ok("userDto", userView(u));
		});
	}

	/** The code must match the one sent to this phone; with a session cookie, the session's too. */
	private void checkCode(Req r, String phone, String code) {
		String[] sess = r.session == null ? null : sessions.get(r.session);
		if (sess != null && phone.equals(sess[0])) {
			if (!code.equals(sess[1])) throw new Fail("验证码错误");
		}
		if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
	}

	// ---- addresses, feedback, version (Endpoint + KitchenEndpoint)

	private void addressAndMineRoutes() {
		route("/client/user/address", r -> {
			int uid = r.needInt("id");
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject a : addresses.values()) if (i(a, "_userId") == uid) l.add(pub(a));
			return ok("addressList", arr(l));
		});
		route("/client/user/address/add", r -> {
			int uid = r.needInt("id");
			needUser(uid);
			JsonObject a = new JsonObject();
			int id = next("address");
			a.addProperty("id", id);
			a.addProperty("_userId", uid);
			a.addProperty("_time", System.nanoTime());
			fillAddress(a, r);
			addresses.put(id, a);
			return ok();
		});
		route("/client/user/address/update", r -> {
			JsonObject a = addresses.get(r.needInt("id"));
			if (a == null) throw new Fail("地址不存在");
			a.addProperty("_time", System.nanoTime());
			fillAddress(a, r);
			return ok();
		});
		route("/client/user/address/delete", r -> {
			List<String> ids = r.all("id");
			if (ids.isEmpty()) throw new Fail("请选择地址");
			for (String id : ids) addresses.remove((int) Double.parseDouble(id));
			JsonObject o = ok();
			o.addProperty("reMsg", "删除成功");
			return o;
		});
		route("/client/near/address", r -> {
			int uid = r.needInt("userId");
			JsonObject best = null;
			for (JsonObject a : addresses.values())
				if (i(a, "_userId") == uid && (best == null || l(a, "_time") > l(best, "_time"))) best = a;
			return ok("nearAddress", best == null ? null : pub(best));
		});
		route("/client/user/feedback", r -> {
			JsonObject f = new JsonObject();
			f.addProperty("userId", r.needInt("id"));
			f.addProperty("content", r.need("content"));
			f.addProperty("createTime", System.currentTimeMillis());
			feedback.add(f);
			return ok();
		});
		route("/client/version/update", r -> ok("versionDto", seed("version")));
	}

	private static void fillAddress(JsonObject a, Req r) {
		for (String k : new String[] {"name", "phone", "province", "city", "area", "address", "latitude", "longtitude"})
			putIf(a, k, r.str(k));
	}

	// ---- home, discovery, goods, merchants (ShopEndpoint + KitchenEndpoint)

	private void shopRoutes() {
		route("/client/index", r -> {
			Double lat = r.dbl("latitude"), lng = r.dbl("longtitude");
			JsonObject o = ok("bannerList", seed("banners"));
			o.add("activityList", seed("activities"));
			List<JsonObject> ms = namedMerchants(lat, lng);
			List<JsonObject> mv = new ArrayList<>();
			for (JsonObject m : ms) mv.add(merchantView(m));
			o.add("merchantList", arr(mv));
			List<JsonObject> gs = shelfGoods(null, null, null, lat, lng);
			o.add("goodsList", arr(goodsViews(gs.subList(0, Math.min(10, gs.size())), 0)));
			return o;
		});
		route("/client/index/activity/info", r -> {
			JsonObject a = activity(r.needInt("activityId"));
			if (a == null) throw new Fail("活动不存在");
			return ok("activityDto", a);
		});
		route("/client/activity", r -> ok("activityList", seed("activities")));
		route("/client/activity/goods", r -> {
			int aid = r.needInt("activityId");
			List<JsonObject> l = new ArrayList<>();
			for (int gid : activityGoods.getOrDefault(aid, new LinkedHashSet<>())) {
				JsonObject g = goods.get(gid);
				if (g != null && onShelf(g)) l.add(g);
			}
			return ok("goodsList", arr(goodsViews(page(l, r, 20), 0)));
		});
		route("/client/activity/addGoods", r -> {
			int aid = r.needInt("activityId");
			if (activity(aid) == null) throw new Fail("活动不存在");
			JsonObject g = needGoods(r.needInt("goodsId"));
			if (i(g, "_merchantId") != r.needInt("merchantId")) throw new Fail("只能用自己的菜品参加活动");
			if (!activityGoods.computeIfAbsent(aid, k -> new LinkedHashSet<>()).add(i(g, "id")))
				throw new Fail("该菜品已参加此活动");
			return ok();
		});
		route("/client/activity/judge", r -> {
			Set<Integer> s = activityGoods.getOrDefault(r.integer("activityId", 0), new LinkedHashSet<>());
			JsonObject o = ok();
			o.addProperty("participate", s.contains(r.integer("goodsId", 0)) ? "0" : "1");
			return o;
		});
		route("/client/catalog", r -> {
			JsonElement cats = seed("categories");
			if (cats.isJsonArray()) withChildList(cats.getAsJsonArray());
			return ok("goodsTypeList", cats.isJsonNull() ? new JsonArray() : cats);
		});
		route("/client/catalog/goods", r -> {
			Integer typeId = r.opt("typeId") == null ? null : r.integer("typeId", -1);
			List<JsonObject> l = shelfGoods(typeId, r.opt("addressType"), r.opt("search"), r.dbl("latitude"), r.dbl("longtitude"));
			return ok("goodsList", arr(goodsViews(page(l, r, 8), r.integer("userId", 0))));
		});
		route("/client/index/search", r -> {
			String name = r.str("name") == null ? "" : r.str("name").trim();
			if ("0".equals(r.str("type"))) {
				List<JsonObject> l = new ArrayList<>();
				for (JsonObject m : namedMerchants(null, null))
					if (contains(s(m, "merchantName"), name) || contains(s(m, "userName"), name) || contains(s(m, "nickName"), name))
						l.add(merchantView(m));
				return ok("searchList", arr(page(l, r, 20)));
			}
			List<JsonObject> l = shelfGoods(null, null, name, null, null);
			return ok("searchList", arr(goodsViews(page(l, r, 20), 0)));
		});
		route("/client/goods/detail", r -> ok("goodsDto", goodsView(needGoods(r.needInt("id")), r.integer("userId", 0))));
		route("/client/goods/comment", r -> {
			int gid = r.needInt("goodsId");
			boolean withText = "1".equals(r.str("type"));
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject c : comments.values())
				if (i(c, "goodsId") == gid && (!withText || (s(c, "content") != null && !s(c, "content").trim().isEmpty())))
					l.add(pub(c));
			Collections.reverse(l);
			return ok("commentList", arr(page(l, r, 20)));
		});
		route("/client/goods/collection", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			int uid = r.needInt("userId");
			needUser(uid);
			if (!collections.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(i(g, "id"))) throw new Fail("已收藏");
			return ok("goodsDto", goodsView(g, uid));
		});
		route("/client/goods/collection/cancel", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			int uid = r.needInt("userId");
			Set<Integer> s = collections.get(uid);
			if (s == null || !s.remove(i(g, "id"))) throw new Fail("未收藏该商品");
			return ok("goodsDto", goodsView(g, uid));
		});
		route("/client/goods/collections", r -> {
			int uid = r.needInt("userId");
			List<JsonObject> l = new ArrayList<>();
			for (int gid : collections.getOrDefault(uid, new LinkedHashSet<>())) {
				JsonObject g = goods.get(gid);
				if (g != null) l.add(g);
			}
			Collections.reverse(l);
			return ok("goodsList", arr(goodsViews(page(l, r, 20), uid)));
		});
		route("/client/mechant", r -> merchantResp(needMerchant(r.needInt("merchantId"))));
		route("/client/mechant/goods", r -> {
			int mid = r.needInt("merchantId");
			String mode = r.opt("typeId"); // the shop page's tabs send a service mode, "0".."3" (goods addressType[].type)
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject g : goods.values()) {
				boolean offered = mode == null;
				for (JsonElement e : g.getAsJsonArray("addressType")) offered = offered || mode.equals(s(e.getAsJsonObject(), "type"));
				if (i(g, "_merchantId") == mid && onShelf(g) && offered) l.add(g);
			}
			return ok("goodsList", arr(goodsViews(page(l, r, 20), 0)));
		});
		route("/client/merchant/list", r -> {
			Double lat = r.dbl("latitude"), lng = r.dbl("longtitude");
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject m : namedMerchants(lat, lng)) {
				if (s(m, "latitude") == null || s(m, "longtitude") == null) continue;
				if (lat != null && lng != null && !(lat == 0 && lng == 0) && distanceTo(m, lat, lng) > 50) continue;
				l.add(merchantView(m));
			}
			return ok("mechantList", arr(l));
		});
		route("/client/express/company", r -> ok("companyList", seed("expressCompanies")));
		route("/client/apply/kitchen", r -> {
			JsonElement p = seed("kitchenPromo");
			JsonObject o = ok();
			if (p.isJsonObject()) {
				o.add("unregistList", p.getAsJsonObject().get("unregistList"));
				o.add("wordDto", p.getAsJsonObject().get("wordDto"));
			}
			return o;
		});
		route("/client/index/explain", r -> ok("functionInfo", seed("explain")));
		route("/client/index/promise", r -> ok("functionInfo", seed("promise")));
		route("/client/index/infor", r -> ok("functionInfo", seed("explain")));
		route("/client/index/advertisement", r -> ok("bannerList", seed("banners")));
		route("/client/kitchen/intro", r -> ok("bannerList", seed("banners")));
	}

	/** GoodsTypeDto.childList is never null for the app: every level gets a list. */
	private static void withChildList(JsonArray types) {
		for (JsonElement e : types) {
			JsonObject t = e.getAsJsonObject();
			if (!t.has("childList") || !t.get("childList").isJsonArray()) t.add("childList", new JsonArray());
			withChildList(t.getAsJsonArray("childList"));
		}
	}

	private JsonObject activity(int id) {
		JsonElement acts = seed("activities");
		if (acts.isJsonArray())
			for (JsonElement a : acts.getAsJsonArray()) if (i(a.getAsJsonObject(), "id") == id) return a.getAsJsonObject();
		return null;
	}

	/** Merchants with a shop name, nearest first when a point is given. */
	private List<JsonObject> namedMerchants(Double lat, Double lng) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject m : merchants.values()) if (s(m, "merchantName") != null) l.add(m);
		l.sort(Comparator.comparingDouble(m -> distanceTo(m, lat, lng)));
		return l;
	}

	/** On-shelf goods, filtered; nearest merchant first when a point is given, newest first otherwise. */
	private List<JsonObject> shelfGoods(Integer typeId, String addressType, String search, Double lat, Double lng) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject g : goods.values()) {
			if (!onShelf(g)) continue;
			if (typeId != null && typeId >= 0 && i(g, "typeId") != typeId) {
				JsonObject t = typeOf(i(g, "typeId"));
				if (t == null || t.get("parentId").isJsonNull() || t.get("parentId").getAsInt() != typeId) continue;
			}
			if (search != null && !search.isEmpty() && !contains(s(g, "name"), search)) continue;
			if (addressType != null && !addressType.equals("-1")) {
				boolean offered = false;
				for (JsonElement e : g.getAsJsonArray("addressType"))
					offered |= addressType.equals(s(e.getAsJsonObject(), "type"));
				if (!offered) continue;
			}
			l.add(g);
		}
		Collections.reverse(l);
		l.sort(Comparator.comparingDouble(g -> distanceTo(merchants.get(i(g, "_merchantId")), lat, lng)));
		return l;
	}

	// ---- orders (ShopEndpoint + KitchenEndpoint)

	private void orderRoutes() {
		route("/client/goods/order/add", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			JsonObject u = needUser(r.needInt("userId"));
			List<String> ids = r.all("goodsId"), counts = r.all("goodsCount");
			if (ids.isEmpty() || ids.size() != counts.size()) throw new Fail("请选择商品");
			String mode = r.str("mode") == null ? "0" : r.str("mode");
			if (!mode.matches("[0-3]")) throw new Fail("配送方式错误");
			JsonObject addr = null;
			if ("1".equals(mode) || "2".equals(mode)) {
				addr = addresses.get(r.integer("addressId", 0));
				if (addr == null || i(addr, "_userId") != i(u, "id")) throw new Fail("请选择收货地址");
			}
			JsonArray lines = new JsonArray();
			double sum = 0;
			int count = 0;
			List<JsonObject> touched = new ArrayList<>();
			for (int k = 0; k < ids.size(); k++) {
				JsonObject g = needGoods((int) Double.parseDouble(ids.get(k)));
				int c = (int) Double.parseDouble(counts.get(k));
				if (c <= 0) continue;
				if (i(g, "_merchantId") != i(m, "id")) throw new Fail("商品不属于该商家");
				if (!onShelf(g)) throw new Fail(s(g, "name") + " 已下架");
				if (i(g, "stock") < c) throw new Fail(s(g, "name") + " 库存不足");
				JsonObject line = new JsonObject();
				line.add("goodsName", g.get("name"));
				line.addProperty("count", c);
				line.addProperty("price", d(g, "price"));
				line.addProperty("goodsId", i(g, "id"));
				lines.add(line);
				sum += d(g, "price") * c;
				count += c;
				touched.add(g);
			}
			if (count == 0) throw new Fail("请选择商品");
			for (JsonElement e : lines) {
				JsonObject line = e.getAsJsonObject();
				JsonObject g = goods.get(i(line, "goodsId"));
				g.addProperty("stock", i(g, "stock") - i(line, "count"));
				g.addProperty("sellCount", i(g, "sellCount") + i(line, "count"));
			}
			double cost = -1, send = -1;
			if ("1".equals(mode)) cost = d(m, "freeFee") > 0 && sum >= d(m, "freeFee") ? 0 : d(m, "sendFee");
			if ("2".equals(mode)) send = d(m, "condition") > 0 && sum >= d(m, "condition") ? 0 : d(m, "freight");
			JsonObject o = new JsonObject();
			int id = next("order");
			o.addProperty("id", id);
			o.addProperty("orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
			o.addProperty("userId", i(u, "id"));
			o.addProperty("buyId", i(m, "userId"));
			o.addProperty("merchantId", i(m, "id"));
			o.add("merchantName", m.get("merchantName"));
			o.add("merchantImg", m.get("img"));
			o.add("userImg", u.get("headImg"));
			JsonObject owner = users.get(i(m, "userId"));
			String tel = s(m, "tel") != null ? s(m, "tel") : owner == null ? null : s(owner, "phone");
			o.addProperty("phone", tel);
			if (addr != null) {
				o.add("userName", addr.get("name"));
				for (String k : new String[] {"province", "city", "area", "address"}) o.add(k, addr.get(k));
			} else {
				o.add("userName", u.get("userName"));
				o.add("province", m.get("province"));
				o.add("city", m.get("city"));
				o.add("area", m.get("area"));
				o.addProperty("address", s(m, "selfAddress") != null ? s(m, "selfAddress") : s(m, "address") == null ? "" : s(m, "address"));
			}
			o.addProperty("allPrice", Math.round((sum + Math.max(0, cost) + Math.max(0, send)) * 100) / 100.0);
			o.addProperty("cost", cost);
			o.addProperty("send", send);
			o.addProperty("count", count);
			o.add("goodsCount", lines);
			o.addProperty("mode", mode);
			o.addProperty("status", "2");
			o.addProperty("createTime", System.currentTimeMillis());
			o.addProperty("distributionDate", r.opt("distributionDate") == null ? 0L : (long) Double.parseDouble(r.opt("distributionDate").trim()));
			o.addProperty("myRequest", r.str("myRequest") == null ? "" : r.str("myRequest"));
			if (addr != null) o.addProperty("_addressId", i(addr, "id"));
			orders.put(id, o);
			return ok("orderDto", orderView(o));
		});
		route("/client/goods/order", r -> ok("orderDto", orderView(needOrder(r.needInt("orderId")))));
		route("/client/goods/order/pay", r -> {
			JsonObject o = needOrder(r.needInt("orderId"));
			if (i(o, "userId") != r.needInt("userId")) throw new Fail("不是您的订单");
			expire(o);
			if (!"2".equals(s(o, "status"))) throw new Fail("订单状态不能支付");
			String payType = r.need("payType");
			o.addProperty("payType", payType);
			String no = s(o, "orderId");
			String amount = String.format("%.2f", d(o, "allPrice"));
			JsonObject out = ok();
			if ("0".equals(payType)) {
				JsonObject w = new JsonObject();
				// appId and partnerId are fixed strings here, and prepayId is just the order
				// number, whereas WeChat Pay hands out the prepay id from its own unified-order
				// call for a registered app and merchant.
				w.addProperty("appId", "wx-test-app");
				w.addProperty("partnerId", "test-partner");
				w.addProperty("prepayId", no);
				w.addProperty("packageValue", "Sign=WXPay");
				w.addProperty("nonceStr", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
				w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
				// The sign is an MD5 hex of the order number and the amount only, unlike WeChat
				// Pay, which signs the sorted request fields together with the merchant key.
				w.addProperty("sign", md5(no + amount));
				out.add("wechatPayInfo", w);
			} else if ("1".equals(payType)) {
				// The order string says sign_type RSA, yet its sign is the same MD5 hex of order
				// number and amount, not an RSA signature over the string's fields.
				out.addProperty("payInfo", "partner=\"test-partner\"&seller_id=\"test-seller\"&out_trade_no=\"" + no
						+ "\"&subject=\"" + s(o, "merchantName") + "\"&body=\"订单" + no + "\"&total_fee=\"" + amount
						+ "\"&notify_url=\"" + baseUrl() + PREFIX + "/pay/notify\"&sign=\"" + md5(no + amount) + "\"&sign_type=\"RSA\"");
			} else {
				throw new Fail("不支持的支付方式");
			}
			return out;
		});
		route("/client/goods/order/submit", r -> {
			JsonObject o = needOrder(r.needInt("orderId"));
			if (i(o, "userId") != r.needInt("userId")) throw new Fail("不是您的订单");
			String st = s(o, "status");
			if (!"6".equals(st) && !"3".equals(st)) throw new Fail("订单状态不能确认收货");
			o.addProperty("status", "4");
			o.addProperty("endTime", System.currentTimeMillis());
			JsonObject u = users.get(i(o, "userId"));
			if (u != null) u.addProperty("grain", i(u, "grain") + (int) d(o, "allPrice")); // 1 元 = 1 大米
			JsonObject m = merchants.get(i(o, "merchantId"));
			if (m != null) {
				m.addProperty("balance", Math.round((d(m, "balance") + d(o, "allPrice")) * 100) / 100.0);
				JsonObject t = new JsonObject();
				int tid = next("trade");
				t.addProperty("id", tid);
				t.addProperty("_merchantId", i(m, "id"));
				t.addProperty("money", d(o, "allPrice"));
				t.addProperty("dealTime", System.currentTimeMillis());
				trades.put(tid, t);
				notice("MERCHANT", "WITHDRAW");
			}
			return ok();
		});
		route("/client/order/cancel", r -> {
			JsonObject o = needOrder(r.needInt("orderId"));
			boolean merchant = "1".equals(r.str("type"));
			int who = r.needInt("userId");
			checkSide(o, merchant, who);
			expire(o);
			String st = s(o, "status");
			if ("2".equals(st) || "3".equals(st)) {
				o.addProperty("status", merchant ? "5" : "1");
				o.addProperty("endTime", System.currentTimeMillis());
				restock(o);
			} else if ("0".equals(st) || "1".equals(st) || "5".equals(st) || (merchant && "4".equals(st))) {
				o.addProperty(merchant ? "_hideMerchant" : "_hideUser", true); // 删除订单
			} else {
				throw new Fail("订单已发货，不能取消");
			}
			return ok();
		});
		route("/client/order/delete", r -> {
			JsonObject o = needOrder(r.needInt("id"));
			boolean merchant = "1".equals(r.str("type"));
			checkSide(o, merchant, r.needInt("personId"));
			expire(o);
			String st = s(o, "status");
			if (!"0".equals(st) && !"1".equals(st) && !"5".equals(st) && !(merchant && "4".equals(st)))
				throw new Fail("订单未完成，不能删除");
			o.addProperty(merchant ? "_hideMerchant" : "_hideUser", true);
			return ok();
		});
		route("/client/goods/order/comment", r -> {
			JsonObject o = needOrder(r.needInt("orderId"));
			int uid = r.needInt("userId");
			if (i(o, "userId") != uid) throw new Fail("不是您的订单");
			if (!"4".equals(s(o, "status")) && !"6".equals(s(o, "status"))) throw new Fail("订单状态不能评价");
			List<String> gids = r.all("goodsId"), levels = r.all("level"), texts = r.all("comment");
			if (gids.isEmpty()) throw new Fail("请选择要评价的商品");
			JsonObject u = users.get(uid);
			for (int k = 0; k < gids.size(); k++) {
				int score = k < levels.size() ? (int) Double.parseDouble(levels.get(k)) : 0;
				if (score <= 0) throw new Fail("请为每个商品打分");
			}
			for (int k = 0; k < gids.size(); k++) {
				JsonObject c = new JsonObject();
				int cid = next("comment");
				c.addProperty("id", cid);
				c.addProperty("userId", uid);
				c.addProperty("goodsId", (int) Double.parseDouble(gids.get(k)));
				c.addProperty("_orderId", i(o, "id"));
				c.addProperty("score", (int) Double.parseDouble(levels.get(k)));
				c.addProperty("content", k < texts.size() ? texts.get(k) : "");
				c.addProperty("createTime", System.currentTimeMillis());
				c.add("username", u == null ? JsonNull.INSTANCE : u.get("userName"));
				c.add("img", u == null ? JsonNull.INSTANCE : u.get("headImg"));
				comments.put(cid, c);
			}
			o.addProperty("status", "0");
			return ok();
		});
		route("/client/user/order/", r -> {
			int uid = r.needInt("userId");
			boolean toEvaluate = r.integer("type", 0) == 1;
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject o : orders.values()) {
				if (i(o, "userId") != uid || o.has("_hideUser")) continue;
				expire(o);
				if (toEvaluate && !"4".equals(s(o, "status"))) continue;
				l.add(o);
			}
			Collections.reverse(l);
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject o : page(l, r, 8)) out.add(orderView(o));
			return ok("orderList", arr(out));
		});
		route("/client/merchant/order", r -> {
			int mid = r.needInt("merchantId");
			int timeType = r.integer("timeType", -1);
			String status = r.opt("status");
			long since = since(timeType);
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject o : orders.values()) {
				if (i(o, "merchantId") != mid || o.has("_hideMerchant")) continue;
				expire(o);
				if (status != null && !status.equals("-1") && !status.equals(s(o, "status"))) continue;
				if (l(o, "createTime") < since) continue;
				l.add(o);
			}
			Collections.reverse(l);
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject o : page(l, r, 20)) out.add(orderView(o));
			return ok("orderList", arr(out));
		});
		route("/client/merchant/send", r -> {
			JsonObject o = needOrder(r.needInt("orderId"));
			if (i(o, "merchantId") != r.needInt("merchantId")) throw new Fail("不是本店的订单");
			expire(o);
			if (!"3".equals(s(o, "status"))) throw new Fail("2".equals(s(o, "status")) ? "订单未支付" : "订单状态不能发货");
			int companyId = r.integer("companyId", 0);
			if ("2".equals(s(o, "mode"))) {
				if (companyId <= 0) throw new Fail("请选择快递公司");
				if (r.opt("number") == null) throw new Fail("请填写快递单号");
			}
			if (companyId > 0) o.addProperty("_companyId", companyId);
			if (r.opt("number") != null) o.addProperty("logOrderNo", r.opt("number"));
			o.addProperty("status", "6");
			return ok();
		});
	}

	/** timeType 0 = today, 1 = last 7 days, 2 = last 30 days; anything else = all. */
	private static long since(int timeType) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		switch (timeType) {
			case 0: return c.getTimeInMillis();
			case 1: c.add(Calendar.DAY_OF_MONTH, -6); return c.getTimeInMillis();
			case 2: c.add(Calendar.DAY_OF_MONTH, -29); return c.getTimeInMillis();
			default: return 0;
		}
	}

	/** Buyer side: the user id. Merchant side: the merchant id (or its owner's user id). */
	private void checkSide(JsonObject o, boolean merchant, int who) {
		if (!merchant && i(o, "userId") != who) throw new Fail("不是您的订单");
		if (merchant && i(o, "merchantId") != who && i(o, "buyId") != who) throw new Fail("不是本店的订单");
	}

	// ---- kitchen: registration, settings, money (KitchenEndpoint)

	private void kitchenRoutes() {
		route("/client/kitchen/register/user", r -> {
			int uid = r.needInt("userId");
			needUser(uid);
			if (merchantByUser(uid) != null) throw new Fail("您已开通厨房");
			JsonObject m = newMerchant(uid, "1", "5");
			putIf(m, "userName", r.opt("userName"));
			putIf(m, "merchantName", r.need("merchantName"));
			putIf(m, "gender", r.opt("gender"));
			putIf(m, "homeProvince", r.opt("hometownPro"));
			putIf(m, "homeCity", r.opt("hometownCity"));
			for (String k : new String[] {"province", "city", "area", "address", "latitude", "longtitude"}) putIf(m, k, r.opt(k));
			return merchantResp(m);
		});
		route("/client/kitchen/register/merchant", r -> {
			int uid = r.needInt("userId");
			needUser(uid);
			JsonObject m = merchantByUser(uid);
			if (m == null) m = newMerchant(uid, "0", "0");          // 新开通企业厨房：审核中
			else if ("1".equals(s(m, "type"))) m.addProperty("status", "6"); // 私厨升级为企业：升级认证
			else m.addProperty("status", "0");                       // 企业重新提交：审核中
			certify(m, r);
			putIf(m, "account", r.opt("account"));
			for (String k : new String[] {"license", "health", "house"}) {
				Upload up = r.files.get(k);
				if (up != null) m.addProperty(k, store(up));
			}
			return merchantResp(m);
		});
		route("/client/kitchen/auth", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			certify(m, r);
			m.addProperty("status", "0");
			return merchantResp(m);
		});
		route("/client/kitchen/auth/user", r -> merchantResp(certify(needMerchant(r.needInt("merchantId")), r)));
		route("/client/kitchen/auth/merchant", r -> merchantResp(certify(needMerchant(r.needInt("merchantId")), r)));
		route("/client/kitchen/setting", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			for (String k : new String[] {"merchantName", "province", "city", "area", "address", "tel", "notice", "rest",
					"account", "isRest", "longtitude", "latitude"})
				if (r.has(k) && !(k.equals("merchantName") && r.str(k).isEmpty())) m.addProperty(k, r.str(k));
			Upload up = r.files.get("imgFile");
			if (up != null) m.addProperty("codeImg", store(up));
			return merchantResp(m);
		});
		route("/client/kitchen/modify", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			Upload up = r.files.get("img");
			if (up != null) m.addProperty("img", store(up));
			putIf(m, "nickName", r.opt("nickName"));
			putIf(m, "gender", r.opt("gender"));
			putIf(m, "homeProvince", r.opt("hometownPro"));
			putIf(m, "homeCity", r.opt("hometownCity"));
			putIf(m, "introduce", r.str("introduce"));
			return merchantResp(m);
		});
		route("/client/kitchen/delivery", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			Double distance = r.dbl("distance");
			if (distance != null && distance <= 0) throw new Fail("请设置配送范围");
			putIf(m, "selfAddress", r.opt("selfAddress"));
			putIf(m, "description", r.opt("description"));
			putIf(m, "time", r.opt("time"));
			for (String k : new String[] {"discount", "distance", "sendFee", "baseFee", "freeFee", "freight", "condition"}) {
				Double v = r.dbl(k);
				if (v != null) m.addProperty(k, v);
			}
			return merchantResp(m);
		});
		route("/client/kitchen/delivery/list", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			JsonObject s = new JsonObject();
			s.add("sendAddress", m.get("selfAddress"));
			s.add("selfPrice", m.get("discount"));
			s.add("sendRange", m.get("distance"));
			s.add("sendDescription", m.get("description"));
			s.add("sendTime", m.get("time"));
			s.add("sendFee", m.get("sendFee"));
			s.add("sendBase", m.get("baseFee"));
			s.add("sendFree", m.get("freeFee"));
			s.add("sameSendFee", m.get("freight"));
			s.add("freeCondition", m.get("condition"));
			return ok("merchantSendDto", s);
		});
		route("/client/kitchen/money", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			Double money = r.dbl("money");
			if (money == null || money <= 0) throw new Fail("请输入提现金额");
			String pwd = r.need("pwd");
			JsonObject owner = users.get(i(m, "userId"));
			String stored = owner == null ? null : s(owner, "loginPwd");
			if (stored == null || !(md5(pwd).equalsIgnoreCase(stored) || pwd.equalsIgnoreCase(stored))) throw new Fail("密码错误");
			if (money > d(m, "balance") + 1e-9) throw new Fail("余额不足");
			m.addProperty("balance", Math.round((d(m, "balance") - money) * 100) / 100.0);
			JsonObject dep = new JsonObject();
			int id = next("deposit");
			dep.addProperty("_merchantId", i(m, "id"));
			dep.addProperty("number", "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
			dep.addProperty("money", money);
			dep.add("merchantName", m.get("merchantName"));
			dep.addProperty("applyTime", System.currentTimeMillis());
			dep.addProperty("status", "0");
			dep.add("account", m.get("account"));
			deposits.put(id, dep);
			notice("WITHDRAW");
			return merchantResp(m);
		});
		route("/client/kitchen/withdraw", routes.get("/client/kitchen/money"));
		route("/client/kitchen/money/info", r -> {
			int mid = r.needInt("merchantId");
			needMerchant(mid);
			List<JsonObject> ds = new ArrayList<>(), ts = new ArrayList<>();
			for (JsonObject x : deposits.values()) if (i(x, "_merchantId") == mid) ds.add(pub(x));
			for (JsonObject x : trades.values()) if (i(x, "_merchantId") == mid) ts.add(pub(x));
			Collections.reverse(ds);
			Collections.reverse(ts);
			JsonObject o = ok("depositList", arr(ds));
			o.add("recordList", arr(ts));
			return o;
		});
	}

	/** Certification fields shared by the register/auth calls. */
	private JsonObject certify(JsonObject m, Req r) {
		putIf(m, "userName", r.opt("userName"));
		putIf(m, "card", r.opt("identify"));
		putIf(m, "promise", r.opt("promise"));
		putIf(m, "kitchenType", r.opt("type"));
		putIf(m, "square", r.opt("size"));
		putIf(m, "kitchenAddress", r.opt("address"));
		Upload a = r.files.get("imgFile1"), b = r.files.get("imgFile2");
		if (a != null) m.addProperty("photo", store(a));
		if (b != null) m.addProperty("_idCardBack", store(b));
		m.addProperty("examineTime", System.currentTimeMillis());
		return m;
	}

	// ---- kitchen: dishes (KitchenEndpoint)

	private void goodsEditRoutes() {
		route("/client/kitchen/goods/addType", r -> {
			JsonObject m = needMerchant(r.needInt("merchantId"));
			int typeId = r.needInt("typeId");
			if (typeOf(typeId) == null) throw new Fail("分类不存在");
			JsonObject g = new JsonObject();
			int id = next("goods");
			g.addProperty("id", id);
			g.addProperty("_merchantId", i(m, "id"));
			g.addProperty("typeId", typeId);
			g.add("name", JsonNull.INSTANCE);
			g.add("price", JsonNull.INSTANCE);
			g.add("addressType", new JsonArray());
			g.add("send", new JsonArray());
			g.add("goodsPic", new JsonArray());
			g.add("pictures", new JsonArray());
			g.addProperty("stock", 0);
			g.addProperty("sellCount", 0);
			g.addProperty("isSales", "0");
			g.addProperty("isDisplay", "1");
			g.addProperty("status", "0");
			g.addProperty("rice", 0);
			goods.put(id, g);
			JsonObject o = ok();
			o.addProperty("goodsId", id);
			return o;
		});
		route("/client/kitchen/goods/add", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			if (r.opt("typeId") != null) {
				if (typeOf(r.integer("typeId", 0)) == null) throw new Fail("分类不存在");
				g.addProperty("typeId", r.integer("typeId", 0));
			}
			if (r.opt("name") != null) g.addProperty("name", r.opt("name"));
			if (r.dbl("price") != null) g.addProperty("price", r.dbl("price"));
			for (String k : new String[] {"hold", "quality", "sampleDate", "instruction", "make", "taste", "sample", "oneWord"})
				if (r.has(k)) g.addProperty(k, r.str(k));
			if (r.opt("stock") != null) g.addProperty("stock", r.integer("stock", 0));
			if (r.has("addressType")) g.add("addressType", typeList(r.all("addressType")));
			if (r.opt("send") != null) g.add("send", typeList("1".equals(r.opt("send")) ? List.of("1") : List.of()));
			for (int n = 1; n <= 20; n++) {
				slot(g.getAsJsonArray("goodsPic"), n, r.files.get("file" + n), r.str("content" + n), false);
				slot(g.getAsJsonArray("pictures"), n, r.files.get("stuFile" + n), r.str("stuContent" + n), true);
			}
			return ok("goodsDto", goodsView(g, 0));
		});
		route("/client/kitchen/goods/edit", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			boolean study = "1".equals(r.str("type"));
			JsonArray list = g.getAsJsonArray(study ? "pictures" : "goodsPic");
			int itemId = study ? r.integer("studyId", 0) : r.integer("picId", 0);
			int at = indexOfId(list, itemId);
			if (at < 0) throw new Fail(study ? "学习步骤不存在" : "图片不存在");
			JsonObject item = list.get(at).getAsJsonObject();
			Upload up = r.files.get("stuFile");
			if (up != null) item.addProperty("imgUrl", store(up));
			if (r.has("stuContent")) item.addProperty("content", r.str("stuContent"));
			int to = Math.max(0, Math.min(list.size() - 1, r.integer("sort", at)));
			list.remove(at);
			JsonArray moved = new JsonArray();
			for (int k = 0, src = 0; k < list.size() + 1; k++) moved.add(k == to ? item : list.get(src++));
			g.add(study ? "pictures" : "goodsPic", moved);
			if (study) renumber(moved);
			return ok();
		});
		route("/client/kitchen/goods/delete", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			boolean study = "1".equals(r.str("type"));
			JsonArray list = g.getAsJsonArray(study ? "pictures" : "goodsPic");
			int itemId = study ? r.integer("studyId", 0) : r.integer("picId", 0);
			int at = indexOfId(list, itemId);
			if (at < 0) at = indexOfId(list, study ? r.integer("picId", 0) : r.integer("studyId", 0));
			if (at < 0) throw new Fail(study ? "学习步骤不存在" : "图片不存在");
			list.remove(at);
			if (study) renumber(list);
			return ok();
		});
		route("/client/kitchen/goods", r -> {
			int mid = r.needInt("merchantId");
			boolean shelfOnly = r.integer("status", 0) == 1;
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject g : goods.values())
				if (i(g, "_merchantId") == mid && s(g, "name") != null && (!shelfOnly || onShelf(g))) l.add(g);
			Collections.reverse(l);
			return ok("goodsList", arr(goodsViews(l, 0)));
		});
		route("/client/kitchen/goods/orders", r -> ok());
		route("/client/goods/recommand", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			JsonObject m = merchants.get(i(g, "_merchantId"));
			if (m == null || i(m, "userId") != r.needInt("userId")) throw new Fail("只能操作自己的菜品");
			String type = r.str("type") == null ? "1" : r.str("type");
			g.addProperty("isSales", type); // "1" 下架, "0" 上架
			return ok();
		});
		route("/client/kitchen/delete", r -> {
			JsonObject g = needGoods(r.needInt("goodsId"));
			goods.remove(i(g, "id"));
			for (Set<Integer> s : collections.values()) s.remove(i(g, "id"));
			for (Set<Integer> s : activityGoods.values()) s.remove(i(g, "id"));
			return ok();
		});
	}

	/** Picture slot n (1-based): sets the n-th picture's image/caption, or appends a new one. */
	private void slot(JsonArray list, int n, Upload file, String content, boolean study) {
		if (file == null && content == null) return;
		JsonObject item;
		if (n - 1 < list.size()) {
			item = list.get(n - 1).getAsJsonObject();
		} else {
			if (file == null) return;
			item = new JsonObject();
			item.addProperty("id", next(study ? "study" : "pic"));
			item.add("imgUrl", JsonNull.INSTANCE);
			item.addProperty("content", "");
			list.add(item);
		}
		if (file != null) item.addProperty("imgUrl", store(file));
		if (content != null) item.addProperty("content", content);
		if (study) renumber(list);
	}

	private static void renumber(JsonArray list) {
		for (int k = 0; k < list.size(); k++) list.get(k).getAsJsonObject().addProperty("sort", k + 1);
	}

	private static int indexOfId(JsonArray list, int id) {
		for (int k = 0; k < list.size(); k++) if (i(list.get(k).getAsJsonObject(), "id") == id) return k;
		return -1;
	}
}
