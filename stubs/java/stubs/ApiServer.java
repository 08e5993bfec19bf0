/*
 * Sign-in here accepts a Google ID token by its structure alone, whereas Google issues
 * RS256-signed tokens whose signature, aud and exp claims a verifier checks; no code below tests
 * any of those.
 */
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Zenmenia API server (the real backend can't be had): a small, working,
 * in-memory implementation of the /v1 API that the app's Retrofit interface (ZenmeniaApi) calls,
 * served by the JDK HttpServer on 127.0.0.1. Every answer is computed from the state stored here
 * and what was sent. Sign-in accepts the unsigned ID tokens built by {@link #googleIdToken}; a Play
 * purchase verifies only after a test called {@link #registerPurchase}. Speech recognition and
 * formatting are computed plainly from what was sent: transcription reads the microphone stand-in's
 * audio as the words spoken, or describes other audio (language, byte count, duration); formatting
 * applies simple text rules per tone.
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ZoneOffset UTC = ZoneOffset.UTC;
    private static final Pattern DEVICE_PATH = Pattern.compile("v1/me/devices/(\\d+)");
    private static final Set<String> ROUTES = Set.of(
            "GET v1/me", "PATCH v1/me", "DELETE v1/me/account", "GET v1/me/subscription",
            "GET v1/me/usage", "GET v1/me/devices", "DELETE v1/me/devices/{id}", "DELETE v1/auth/session",
            "POST v1/payments/googleplay/verify", "POST v1/stats/sessions", "GET v1/stats",
            "GET v1/stats/heatmap", "GET v1/dictionary/events", "POST v1/dictionary/events",
            "GET v1/snippets/events", "POST v1/snippets/events", "GET v1/tones", "POST v1/transcribe",
            "POST v1/format");
    private static final Set<String> OPS = Set.of("add", "edit", "delete");
    /** The server's catalogue of formatting tones (configuration data): id, name. */
    private static final String[][] TONES = {
            {"none", "None"}, {"formal", "Formal"}, {"casual", "Casual"}, {"concise", "Concise"}};
    private static final int FREE_LIMIT = 2000, PRO_LIMIT = 1_000_000;

    private final HttpServer http;
    private final ExecutorService pool;
    // All state below is guarded by `this`.
    private final Map<String, User> users = new HashMap<>();            // email -> user
    private final Map<String, Session> sessions = new HashMap<>();      // token -> session
    private final Map<String, String> purchases = new HashMap<>();      // purchase token -> product id
    private final Map<String, String> purchaseOwners = new HashMap<>(); // purchase token -> email
    private long nextDeviceId = 1, nextEventId = 1;
    private final Map<String, ApiError> failures = new HashMap<>();     // route -> error its next request answers

    private static final class User {
        final String email;
        String firstName, lastName, provider, photoUrl;
        final List<Device> devices = new ArrayList<>();
        final List<Event> dictionary = new ArrayList<>(), snippets = new ArrayList<>();
        final Map<String, Stat> stats = new LinkedHashMap<>(); // client_id -> stat
        String proProduct;                                    // set by a verified purchase
        Instant proSince;

        User(String email) { this.email = email; }
    }

    private static final class Device {
        final long id;
        final String platform, deviceId;
        Instant lastSeen;

        Device(long id, String platform, String deviceId) { this.id = id; this.platform = platform; this.deviceId = deviceId; }
    }

    private record Session(String token, String email, Long deviceId) {}

    private record Event(long id, JsonObject json) {}

    private record Stat(String clientId, int words, long durationMs, Instant at, String recordedAt) {
        double wpm() { return words / (durationMs / 60000.0); }
        LocalDate day() { return at.atZone(UTC).toLocalDate(); }
    }

    private record Part(String filename, byte[] data) {}

    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) { super(message); this.status = status; }
    }

    // ---------------------------------------------------------------- lifecycle and host hooks

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "zenmenia-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** E.g. {@code http://127.0.0.1:41234/}; always ends with '/'. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    /** Creates the user if needed and returns a new session token (the host's Apple browser step). */
    public synchronized String issueSession(String email, String provider) {
        User u = users.computeIfAbsent(email, User::new);
        if (u.provider == null) u.provider = provider;
        return newSession(email, null);
    }

    /** Marks a Play purchase token valid for that product; only a test's own call does this. */
    public synchronized void registerPurchase(String purchaseToken, String productId) {
        purchases.put(purchaseToken, productId);
    }

    private volatile boolean hearsNothing;

    /** The next v1/transcribe recognises no speech and answers an empty text; only a test's own call does this. */
    public void hearNothingOnce() {
        hearsNothing = true;
    }

    /** The unsigned ID token the Google sign-in stand-in hands out and this server accepts. */
    public static String googleIdToken(String email, String firstName, String lastName) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "https://accounts.google.com");
        payload.addProperty("sub", stableId(email));
        payload.addProperty("email", email);
        payload.addProperty("given_name", firstName);
        payload.addProperty("family_name", lastName);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The third segment is fixed text rather than a signature over the first two, and the
        // payload lacks the aud, exp and iat claims a Google ID token carries.
        return b64.encodeToString(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".stand-in";
    }

    /** The user's stored session stats: client_id, word_count, duration_ms, recorded_at. */
    public synchronized List<Map<String, Object>> sessionStats(String email) {
        User u = users.get(email);
        List<Map<String, Object>> out = new ArrayList<>();
        if (u != null) for (Stat s : u.stats.values()) {
            out.add(Map.of("client_id", s.clientId, "word_count", s.words,
                    "duration_ms", s.durationMs, "recorded_at", s.recordedAt));
        }
        return out;
    }

    public synchronized int deviceCount(String email) {
        User u = users.get(email);
        return u == null ? 0 : u.devices.size();
    }

    public synchronized boolean hasUser(String email) { return users.containsKey(email); }

    /** The next request to [route] ("GET v1/stats") answers [status] with [message]: a test's way to see the app's error path. */
    public synchronized void failNext(String route, int status, String message) { failures.put(route, new ApiError(status, message)); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        long started = System.nanoTime();
        try {
            int status;
            JsonElement out;
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
                out = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders(), body, started);
                status = out == null ? 204 : 200;
            } catch (ApiError e) {
                status = e.status;
                out = error(e.getMessage());
            } catch (JsonParseException | IllegalArgumentException | DateTimeException e) {
                status = 400;
                out = error("bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = error(e.toString());
            }
            if (out == null) {
                ex.sendResponseHeaders(204, -1);
                return;
            }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    /** Returns the JSON answer, or null for 204 No Content. */
    private synchronized JsonElement route(String method, String path, Map<String, String> q,
                                           Headers headers, byte[] body, long started) {
        if (path.equals("v1/auth/google") && method.equals("POST")) return authGoogle(json(body));
        Matcher device = DEVICE_PATH.matcher(path);
        String key = method + " " + (device.matches() ? "v1/me/devices/{id}" : path);
        if (!ROUTES.contains(key)) throw new ApiError(404, "not found: " + method + " /" + path);
        ApiError failure = failures.remove(key);
        if (failure != null) throw failure;
        Session s = authenticate(headers);
        User u = users.get(s.email);
        return switch (key) {
            case "GET v1/me" -> me(u);
            case "PATCH v1/me" -> updateName(u, json(body));
            case "DELETE v1/me/account" -> deleteAccount(u);
            case "GET v1/me/subscription" -> subscription(u);
            case "GET v1/me/usage" -> usage(u);
            case "GET v1/me/devices" -> devices(u);
            case "DELETE v1/me/devices/{id}" -> deleteDevice(u, Long.parseLong(device.group(1)));
            case "DELETE v1/auth/session" -> { sessions.remove(s.token); yield null; }
            case "POST v1/payments/googleplay/verify" -> verifyPurchase(u, json(body));
            case "POST v1/stats/sessions" -> pushStats(u, json(body));
            case "GET v1/stats" -> stats(u, q.getOrDefault("period", "week"));
            case "GET v1/stats/heatmap" -> heatmap(u, q);
            case "GET v1/dictionary/events" -> pull(u.dictionary, q);
            case "POST v1/dictionary/events" -> push(u.dictionary, json(body));
            case "GET v1/snippets/events" -> pull(u.snippets, q);
            case "POST v1/snippets/events" -> push(u.snippets, json(body));
            case "GET v1/tones" -> tones();
            case "POST v1/transcribe" -> {
                JsonObject o = transcribe(headers.getFirst("Content-Type"), body, started);
                if (hearsNothing) o.addProperty("text", "");
                hearsNothing = false;
                yield o;
            }
            case "POST v1/format" -> format(json(body));
            default -> throw new ApiError(404, "not found: " + key);
        };
    }

    private Session authenticate(Headers headers) {
        String auth = headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) throw new ApiError(401, "missing session token");
        Session s = sessions.get(auth.substring("Bearer ".length()).trim());
        if (s == null || !users.containsKey(s.email)) throw new ApiError(401, "invalid session token");
        return s;
    }

    // ---------------------------------------------------------------- account, devices, purchases

    private JsonElement authGoogle(JsonObject req) {
        String idToken = str(req, "id_token", true), deviceId = str(req, "device_id", true);
        String platform = str(req, "platform", false);
        JsonObject claims = googleClaims(idToken);
        String email = claims.get("email").getAsString();
        User u = users.computeIfAbsent(email, User::new);
        u.provider = "google";
        if (str(claims, "given_name", false) != null) u.firstName = str(claims, "given_name", false);
        if (str(claims, "family_name", false) != null) u.lastName = str(claims, "family_name", false);
        if (str(claims, "picture", false) != null) u.photoUrl = str(claims, "picture", false);
        Device d = u.devices.stream().filter(x -> x.deviceId.equals(deviceId)).findFirst().orElse(null);
        if (d == null) u.devices.add(d = new Device(nextDeviceId++, platform == null ? "android" : platform, deviceId));
        d.lastSeen = now();
        JsonObject o = new JsonObject();
        o.addProperty("session_token", newSession(email, d.id));
        return o;
    }

    /** Structure check only (no signature): three parts, Google issuer, an email claim; else 401. */
    private static JsonObject googleClaims(String idToken) {
        try {
            String[] parts = idToken.split("\\.", -1);
            if (parts.length == 3) {
                JsonObject c = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String iss = str(c, "iss", false), email = str(c, "email", false);
                // Google also writes iss as accounts.google.com without the scheme; a token with
                // that form is refused here.
                if ("https://accounts.google.com".equals(iss) && email != null && !email.isBlank()) return c;
            }
        } catch (RuntimeException ignored) {
            // falls through to 401
        }
        throw new ApiError(401, "invalid id_token");
    }

    private String newSession(String email, Long deviceId) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, new Session(token, email, deviceId));
        return token;
    }

    private static JsonObject me(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("provider", u.provider);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("photo_url", u.photoUrl);
        return o;
    }

    private static JsonObject updateName(User u, JsonObject req) {
        String first = str(req, "first_name", true), last = str(req, "last_name", true);
        u.firstName = first;
        u.lastName = last;
        return me(u);
    }

    private JsonElement deleteAccount(User u) {
        users.remove(u.email);
        sessions.values().removeIf(s -> s.email.equals(u.email));
        purchaseOwners.values().removeIf(u.email::equals);
        return null;
    }

    private static JsonObject devices(User u) {
        JsonArray list = new JsonArray();
        for (Device d : u.devices) {
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("platform", d.platform);
            o.addProperty("device_id", d.deviceId);
            o.addProperty("last_seen_at", iso(d.lastSeen));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("devices", list);
        return o;
    }

    private JsonElement deleteDevice(User u, long id) {
        if (!u.devices.removeIf(d -> d.id == id)) throw new ApiError(404, "no such device: " + id);
        sessions.values().removeIf(s -> s.deviceId != null && s.deviceId == id);
        return null;
    }

    /** Pro lasts 30 days from verification (365 when the product id contains "yearly"). */
    private static Instant proEnd(User u) {
        return u.proSince.plus(u.proProduct.contains("yearly") ? 365 : 30, ChronoUnit.DAYS);
    }

    private static boolean isPro(User u) { return u.proProduct != null && now().isBefore(proEnd(u)); }

    private static JsonObject subscription(User u) {
        boolean pro = isPro(u);
        JsonObject o = new JsonObject();
        o.addProperty("plan", pro ? "pro" : "free");
        o.addProperty("source", pro ? "google_play" : null);
        o.addProperty("status", pro ? "active" : "none");
        o.addProperty("current_period_end", pro ? iso(proEnd(u)) : null);
        o.addProperty("cancel_at_period_end", false);
        return o;
    }

    /** Valid only for a pair given to registerPurchase; a token, once verified, belongs to that user. */
    private JsonObject verifyPurchase(User u, JsonObject req) {
        String token = str(req, "purchase_token", true), product = str(req, "product_id", true);
        String owner = purchaseOwners.get(token);
        if (!product.equals(purchases.get(token)) || (owner != null && !owner.equals(u.email))) {
            throw new ApiError(400, "invalid purchase");
        }
        if (owner == null) {
            purchaseOwners.put(token, u.email);
            u.proProduct = product;
            u.proSince = now();
        }
        JsonObject o = new JsonObject();
        o.addProperty("plan", "pro");
        o.addProperty("status", "active");
        o.addProperty("expires_at", iso(proEnd(u)));
        return o;
    }

    private static JsonObject usage(User u) {
        YearMonth month = YearMonth.now(UTC);
        JsonObject o = new JsonObject();
        o.addProperty("used", u.stats.values().stream()
                .filter(s -> YearMonth.from(s.day()).equals(month)).mapToInt(Stat::words).sum());
        o.addProperty("limit", isPro(u) ? PRO_LIMIT : FREE_LIMIT);
        o.addProperty("resets_at", iso(month.plusMonths(1).atDay(1).atStartOfDay(UTC).toInstant()));
        return o;
    }

    // ---------------------------------------------------------------- session stats

    /** Stores the sessions; a client_id this user already sent is ignored (idempotent). */
    private static JsonElement pushStats(User u, JsonObject req) {
        List<Stat> parsed = new ArrayList<>();
        for (JsonElement e : array(req, "sessions")) {
            JsonObject o = object(e);
            String recordedAt = str(o, "recorded_at", true);
            parsed.add(new Stat(str(o, "client_id", true), (int) num(o, "word_count"), num(o, "duration_ms"),
                    parseTime(recordedAt), recordedAt));
        }
        for (Stat s : parsed) u.stats.putIfAbsent(s.clientId, s);
        return null;
    }

    /*
     * Stats rules. Period: day = last 24 hours, week = last 7 days, month = last 30 days, all = everything (from now, UTC).
     * wpm of a session = word_count / minutes (sessions with duration 0 are skipped for wpm);
     * avg_wpm = mean, best_wpm = max (0 when none); chart = mean wpm per UTC day with sessions.
     * streak/current_streak = consecutive days with a session ending today, or yesterday if none today;
     * best_streak = longest such run ever. Gamification uses all-time stats:
     *   rank: Beginner (0 words), Writer (1000), Author (10000), Master (50000); progress = share of
     *     the way to the next rank (1 at Master);
     *   freezes_available = best_streak / 7;
     *   achievements: first_session (>= 1 session), streak_7 (best streak >= 7), words_10000;
     *   challenge words_today: progress = words recorded today (UTC), target 500;
     *   milestones words_1000/10000/100000: progress = min(1, total / target);
     *   personal_records: best wpm, longest session duration, most words in one day.
     */
    private static final long[] RANK_WORDS = {0, 1000, 10000, 50000};
    private static final String[] RANK_NAMES = {"Beginner", "Writer", "Author", "Master"};
    private static final String[] RANK_ICONS = {"seedling", "pen", "book", "crown"};
    private static final long[] MILESTONES = {1000, 10000, 100000};

    private static JsonObject stats(User u, String period) {
        Instant now = now();
        Instant from = switch (period) {
            case "day" -> now.minus(1, ChronoUnit.DAYS);
            case "week" -> now.minus(7, ChronoUnit.DAYS);
            case "month" -> now.minus(30, ChronoUnit.DAYS);
            case "all" -> Instant.MIN;
            default -> throw new ApiError(400, "period must be day, week, month or all");
        };
        List<Stat> all = new ArrayList<>(u.stats.values());
        List<Stat> in = all.stream().filter(s -> !s.at.isBefore(from)).toList();
        DoubleSummaryStatistics wpm = wpm(in);
        TreeMap<LocalDate, List<Stat>> inByDay = byDay(in), allByDay = byDay(all);
        JsonArray chart = new JsonArray();
        inByDay.forEach((day, list) -> {
            JsonObject p = new JsonObject();
            p.addProperty("date", day.toString());
            p.addProperty("wpm", round(wpm(list).getAverage()));
            chart.add(p);
        });
        LocalDate today = now.atZone(UTC).toLocalDate();
        int streak = currentStreak(allByDay.navigableKeySet(), today);
        JsonObject o = new JsonObject();
        o.addProperty("total_words", in.stream().mapToInt(Stat::words).sum());
        o.addProperty("avg_wpm", round(wpm.getAverage()));
        o.addProperty("best_wpm", round(wpm.getCount() == 0 ? 0 : wpm.getMax()));
        o.addProperty("sessions", in.size());
        o.addProperty("streak", streak);
        o.add("chart", chart);
        o.add("gamification", gamification(all, allByDay, streak, today));
        return o;
    }

    private static JsonObject gamification(List<Stat> all, TreeMap<LocalDate, List<Stat>> byDay, int streak,
                                           LocalDate today) {
        long total = all.stream().mapToLong(Stat::words).sum();
        int best = bestStreak(byDay.navigableKeySet());
        int level = 0;
        while (level + 1 < RANK_WORDS.length && total >= RANK_WORDS[level + 1]) level++;
        boolean top = level == RANK_WORDS.length - 1;
        JsonObject rank = new JsonObject();
        rank.addProperty("level", level + 1);
        rank.addProperty("name", RANK_NAMES[level]);
        rank.addProperty("icon", RANK_ICONS[level]);
        rank.addProperty("progress", top ? 1.0 : round2((total - RANK_WORDS[level])
                / (double) (RANK_WORDS[level + 1] - RANK_WORDS[level])));
        rank.addProperty("next_rank_name", top ? null : RANK_NAMES[level + 1]);

        JsonArray achievements = new JsonArray();
        achievements.add(achievement("first_session", "First session", "Record your first dictation", !all.isEmpty()));
        achievements.add(achievement("streak_7", "Week streak", "Dictate 7 days in a row", best >= 7));
        achievements.add(achievement("words_10000", "10,000 words", "Dictate 10,000 words", total >= 10000));

        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", "words_today");
        challenge.addProperty("description", "Dictate 500 words today");
        challenge.addProperty("progress", byDay.getOrDefault(today, List.of()).stream().mapToInt(Stat::words).sum());
        challenge.addProperty("target", 500);
        JsonArray challenges = new JsonArray();
        challenges.add(challenge);

        JsonArray milestones = new JsonArray();
        for (long target : MILESTONES) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "words_" + target);
            m.addProperty("name", String.format(Locale.ROOT, "%,d words", target));
            m.addProperty("total_words", target);
            m.addProperty("progress", round2(Math.min(1.0, total / (double) target)));
            milestones.add(m);
        }

        DoubleSummaryStatistics wpm = wpm(all);
        JsonObject records = new JsonObject();
        records.addProperty("best_wpm", round(wpm.getCount() == 0 ? 0 : wpm.getMax()));
        records.addProperty("longest_session_ms", all.stream().mapToLong(Stat::durationMs).max().orElse(0));
        records.addProperty("most_words_day", byDay.values().stream()
                .mapToInt(l -> l.stream().mapToInt(Stat::words).sum()).max().orElse(0));

        JsonObject g = new JsonObject();
        g.add("rank", rank);
        g.addProperty("current_streak", streak);
        g.addProperty("best_streak", best);
        g.addProperty("freezes_available", best / 7);
        g.add("achievements", achievements);
        g.add("challenges", challenges);
        g.add("milestones", milestones);
        g.add("personal_records", records);
        return g;
    }

    private static JsonObject achievement(String id, String name, String description, boolean unlocked) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("description", description);
        a.addProperty("unlocked", unlocked);
        return a;
    }

    private static DoubleSummaryStatistics wpm(List<Stat> stats) {
        return stats.stream().filter(s -> s.durationMs > 0).mapToDouble(Stat::wpm).summaryStatistics();
    }

    private static TreeMap<LocalDate, List<Stat>> byDay(List<Stat> stats) {
        TreeMap<LocalDate, List<Stat>> m = new TreeMap<>();
        for (Stat s : stats) m.computeIfAbsent(s.day(), d -> new ArrayList<>()).add(s);
        return m;
    }

    private static int currentStreak(Set<LocalDate> days, LocalDate today) {
        LocalDate d = days.contains(today) ? today : today.minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    private static int bestStreak(Set<LocalDate> days) {
        int best = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : new TreeSet<>(days)) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        return best;
    }

    private static JsonObject heatmap(User u, Map<String, String> q) {
        YearMonth now = YearMonth.now(UTC);
        YearMonth month = YearMonth.of(
                q.containsKey("year") ? Integer.parseInt(q.get("year")) : now.getYear(),
                q.containsKey("month") ? Integer.parseInt(q.get("month")) : now.getMonthValue());
        JsonArray days = new JsonArray();
        byDay(new ArrayList<>(u.stats.values())).forEach((day, list) -> {
            if (!YearMonth.from(day).equals(month)) return;
            JsonObject d = new JsonObject();
            d.addProperty("date", day.toString());
            d.addProperty("words", list.stream().mapToInt(Stat::words).sum());
            d.addProperty("sessions", list.size());
            days.add(d);
        });
        JsonObject o = new JsonObject();
        o.add("days", days);
        return o;
    }

    // ---------------------------------------------------------------- dictionary / snippet sync

    private static JsonObject pull(List<Event> log, Map<String, String> q) {
        long since = q.containsKey("since_id") ? Long.parseLong(q.get("since_id")) : 0;
        JsonArray events = new JsonArray();
        for (Event e : log) if (e.id > since) events.add(e.json);
        JsonObject o = new JsonObject();
        o.add("events", events);
        o.add("last_event_id", lastId(log));
        return o;
    }

    /** Appends every event (all or none: each needs op add/edit/delete and an id); stamps time and id. */
    private JsonObject push(List<Event> log, JsonObject req) {
        List<JsonObject> accepted = new ArrayList<>();
        for (JsonElement el : array(req, "events")) {
            JsonObject src = object(el);
            String op = str(src, "op", true);
            if (!OPS.contains(op)) throw new ApiError(400, "op must be add, edit or delete");
            JsonObject ev = new JsonObject();
            ev.addProperty("op", op);
            ev.addProperty("id", str(src, "id", true));
            for (String k : List.of("text", "replacement", "name", "content")) ev.addProperty(k, str(src, k, false));
            JsonElement auto = src.get("is_auto_learned");
            if (auto != null && !auto.isJsonNull() && !(auto.isJsonPrimitive() && auto.getAsJsonPrimitive().isBoolean())) {
                throw new ApiError(400, "is_auto_learned must be a boolean");
            }
            ev.add("is_auto_learned", auto == null ? JsonNull.INSTANCE : auto);
            accepted.add(ev);
        }
        String stamp = iso(now());
        for (JsonObject ev : accepted) {
            long id = nextEventId++;
            ev.addProperty("timestamp", stamp);
            ev.addProperty("event_id", String.valueOf(id));
            log.add(new Event(id, ev));
        }
        JsonObject o = new JsonObject();
        o.addProperty("applied", accepted.size());
        o.add("last_event_id", lastId(log));
        return o;
    }

    private static JsonElement lastId(List<Event> log) {
        return log.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(log.get(log.size() - 1).id);
    }

    // ---------------------------------------------------------------- tones, transcription, formatting

    private static JsonObject tones() {
        JsonArray list = new JsonArray();
        for (String[] t : TONES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("name", t[1]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("tones", list);
        return o;
    }

    /**
     * No recognition: audio from the microphone stand-in reads back as the words spoken into it;
     * other audio gets a text describing what arrived — main language, audio size, stated duration.
     */
    private static JsonObject transcribe(String contentType, byte[] body, long started) {
        Map<String, Part> parts = multipart(contentType, body);
        Part file = parts.get("file");
        if (file == null) throw new ApiError(400, "missing file part");
        String language = field(parts, "main_language");
        long durationMs = Long.parseLong(field(parts, "recording_duration_ms").trim());
        String seconds = BigDecimal.valueOf(durationMs).movePointLeft(3).stripTrailingZeros().toPlainString();
        String spoken = MicrophoneStandIn.wordsIn(file.data);
        String text = spoken != null ? spoken : "[" + language + "] " + file.data.length + " bytes of audio, " + seconds + " s";
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("raw_text", text);
        o.addProperty("provider", "stand-in");
        o.addProperty("latency_ms", (System.nanoTime() - started) / 1_000_000);
        return o;
    }

    private static String field(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        if (p == null) throw new ApiError(400, "missing " + name + " part");
        return new String(p.data, StandardCharsets.UTF_8);
    }

    /** Minimal multipart/form-data parser: parts by name, each with its filename (or null) and bytes. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType;
        Matcher bm = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(type);
        if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !bm.find()) {
            throw new ApiError(400, "expected multipart/form-data with a boundary");
        }
        String boundary = bm.group(1) != null ? bm.group(1) : bm.group(2);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new ApiError(400, "multipart boundary not found");
        pos += delimiter.length;
        while (!(pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) throw new ApiError(400, "malformed multipart part");
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) throw new ApiError(400, "unterminated multipart part");
            Matcher name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(disposition(headers));
            Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(disposition(headers));
            if (!name.find()) throw new ApiError(400, "multipart part without a name");
            parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : null,
                    Arrays.copyOfRange(body, headerEnd + 4, end)));
            pos = end + next.length;
        }
        return parts;
    }

    private static String disposition(String headers) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                return line.substring(colon + 1);
            }
        }
        return "";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Plain text rules, no language model: none keeps the text; formal capitalises the first letter
     * and ends with a period (unless it already ends with . ! or ?); casual lowercases; concise
     * collapses whitespace and trims. translate prefixes "[target_language] ".
     */
    private static JsonObject format(JsonObject req) {
        String text = str(req, "text", true), tone = str(req, "tone_id", true);
        String result = switch (tone) {
            case "none" -> text;
            case "formal" -> {
                String t = text.strip();
                if (t.isEmpty()) yield t;
                t = t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1);
                yield t.matches("(?s).*[.!?]") ? t : t + ".";
            }
            case "casual" -> text.toLowerCase(Locale.ROOT);
            case "concise" -> text.replaceAll("\\s+", " ").strip();
            default -> throw new ApiError(400, "unknown tone: " + tone);
        };
        JsonElement translate = req.get("translate");
        if (translate != null && !translate.isJsonNull() && !translate.isJsonPrimitive()) {
            throw new ApiError(400, "translate must be a boolean");
        }
        if (translate != null && !translate.isJsonNull() && translate.getAsBoolean()) {
            result = "[" + str(req, "target_language", true) + "] " + result;
        }
        JsonObject o = new JsonObject();
        o.addProperty("text", result);
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject json(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new ApiError(400, "expected a JSON object");
        return e.getAsJsonObject();
    }

    private static JsonObject object(JsonElement e) {
        if (!e.isJsonObject()) throw new ApiError(400, "expected a JSON object");
        return e.getAsJsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) throw new ApiError(400, "missing array " + key);
        return e.getAsJsonArray();
    }

    private static String str(JsonObject o, String key, boolean required) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            if (required) throw new ApiError(400, "missing " + key);
            return null;
        }
        if (!e.isJsonPrimitive()) throw new ApiError(400, key + " must be a string");
        return e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        long v = Long.parseLong(str(o, key, true));
        if (v < 0) throw new ApiError(400, key + " must not be negative");
        return v;
    }

    private static Instant parseTime(String s) {
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeException e) {
            return LocalDateTime.parse(s).toInstant(UTC); // no offset given: taken as UTC
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static Instant now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS); }

    private static String iso(Instant t) { return t == null ? null : t.toString(); }

    private static double round(double v) { return Math.round(v * 10) / 10.0; }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static String stableId(String email) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, h).toString().substring(0, 21);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
