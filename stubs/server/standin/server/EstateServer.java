/*
 * Stand-in for the app's backend server, which can't be had here. POST {base}{MethodName} with a
 * form-urlencoded body (one field "JsonData" = a JSON object, or plain fields); the reply is one flat
 * JSON object: StateCode (1001 = success), StateMsg and the data fields. Each server keeps its own
 * copy of data.json in memory; the methods are in Methods.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EstateServer {
    public static final int OK = 1001, BAD_SECRET = 1002, BAD_REQUEST = 1003, UNKNOWN_METHOD = 1004,
            NO_RIGHT = 1005, BAD_IDENTITY = 1006, PASSWORD_CHANGED = 40004;
    /** Methods that send plain fields and no MasterSecret. */
    static final Set<String> NO_SECRET = new HashSet<>(Arrays.asList("GetGoShopRule"));
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One server method: the reply's data fields, computed from the request and the data. */
    public interface Method {
        JsonObject call(EstateServer s, JsonObject req) throws Fail;
    }

    /** An answer with a StateCode other than 1001. */
    public static class Fail extends Exception {
        final int mCode;

        public Fail(int code, String msg) {
            super(msg);
            mCode = code;
        }
    }

    private final Map<String, Method> mMethods = Methods.all();
    private final JsonObject mData;
    private final HttpServer mHttp;
    private long mLastTick;

    private EstateServer(int port) throws IOException {
        InputStreamReader in = new InputStreamReader(EstateServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8);
        try {
            mData = new JsonParser().parse(in).getAsJsonObject();
        } finally {
            in.close();
        }
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] out = new byte[0];
                int status = 405;
                if ("POST".equals(ex.getRequestMethod())) {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    out = answer(ex.getRequestURI().getPath(), body).getBytes(StandardCharsets.UTF_8);
                    status = 200;
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
                ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        mHttp.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static EstateServer start(int port) {
        try {
            return new EstateServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** The live in-memory data (the parsed data.json, changed by the calls). */
    public JsonObject getData() {
        return mData;
    }

    synchronized String answer(String path, String body) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject reply = new JsonObject();
        try {
            Method method = mMethods.get(name);
            if (method == null) {
                throw new Fail(UNKNOWN_METHOD, "unknown method " + name);
            }
            JsonObject req = parse(body);
            if (!NO_SECRET.contains(name) && !has(mData.getAsJsonArray("MasterSecrets"), str(req, "MasterSecret"))) {
                throw new Fail(BAD_SECRET, "invalid MasterSecret");
            }
            JsonObject data = method.call(this, req);
            reply.addProperty("StateCode", OK);
            reply.addProperty("StateMsg", "Success");
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                reply.add(e.getKey(), e.getValue());
            }
        } catch (Fail f) {
            reply.addProperty("StateCode", f.mCode);
            reply.addProperty("StateMsg", f.getMessage());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("StateCode", BAD_REQUEST);
            reply.addProperty("StateMsg", "bad request: " + e);
        }
        return GSON.toJson(reply).replace("{base}", getBaseUrl());
    }

    /** The form fields, or the object in the JsonData field when there is one. */
    static JsonObject parse(String body) throws Fail {
        JsonObject form = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!form.has("JsonData")) {
            return form;
        }
        JsonElement json = new JsonParser().parse(form.get("JsonData").getAsString());
        if (!json.isJsonObject()) {
            throw new Fail(BAD_REQUEST, "JsonData is not a JSON object");
        }
        return json.getAsJsonObject();
    }

    /** A field as text ("" when missing or null); numbers and strings alike. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A strictly rising clock, so a token and a password change never share a moment. */
    synchronized long tick() {
        mLastTick = Math.max(System.currentTimeMillis(), mLastTick + 1);
        return mLastTick;
    }

    // ---- users, tokens, passwords, rights ----

    public JsonObject user(String userId) {
        for (JsonElement e : mData.getAsJsonArray("Users")) {
            if (str(e.getAsJsonObject(), "UserId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user with this user name and password, or null. */
    public JsonObject findLogin(String userName, String password) {
        for (JsonElement e : mData.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u.getAsJsonObject("Profile"), "UserName").equals(userName) && str(u, "Password").equals(password)) {
                return u;
            }
        }
        return null;
    }

    public String issueToken(JsonObject user) {
        long now = tick();
        String token = "tok-" + str(user, "UserId") + "-" + now;
        JsonObject t = new JsonObject();
        t.addProperty("Token", token);
        t.addProperty("IssuedAt", now);
        user.getAsJsonArray("Tokens").add(t);
        return token;
    }

    /** Tokens issued before this answer 40004 from now on. */
    public void changePassword(JsonObject user, String password) {
        user.addProperty("Password", password);
        user.addProperty("PasswordChangedAt", tick());
    }

    /** The request's user (UserId + UserToken); null when logged out (UserId 0 or empty, no token). */
    public JsonObject optionalUser(JsonObject req) throws Fail {
        String id = str(req, "UserId"), token = str(req, "UserToken");
        if ((id.isEmpty() || "0".equals(id)) && token.isEmpty()) {
            return null;
        }
        JsonObject user = user(id);
        if (user != null) {
            for (JsonElement e : user.getAsJsonArray("Tokens")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "Token").equals(token)) {
                    if (t.get("IssuedAt").getAsLong() < user.get("PasswordChangedAt").getAsLong()) {
                        throw new Fail(PASSWORD_CHANGED, "password changed");
                    }
                    return user;
                }
            }
        }
        throw new Fail(BAD_IDENTITY, "identity invalid");
    }

    public JsonObject requireUser(JsonObject req) throws Fail {
        JsonObject user = optionalUser(req);
        if (user == null) {
            throw new Fail(BAD_IDENTITY, "not logged in");
        }
        return user;
    }

    public JsonObject requireRight(JsonObject req, String right) throws Fail {
        JsonObject user = requireUser(req);
        if (!has(user.getAsJsonArray("Rights"), right)) {
            throw new Fail(NO_RIGHT, "no permission");
        }
        return user;
    }

    /** The user JSON: the profile with UserId and UserToken. */
    public JsonObject userReply(JsonObject user, String token) {
        JsonObject r = user.getAsJsonObject("Profile").deepCopy();
        r.addProperty("UserId", str(user, "UserId"));
        r.addProperty("UserToken", token);
        return r;
    }

    /** Starts on the port of the system property welbelia.server.url and blocks. */
    public static void main(String[] args) throws InterruptedException {
        URI url = URI.create(System.getProperty("welbelia.server.url", "http://127.0.0.1:8089/"));
        EstateServer s = start(url.getPort() < 0 ? 80 : url.getPort());
        System.out.println("EstateServer at " + s.getBaseUrl());
        Thread.currentThread().join();
    }
}
