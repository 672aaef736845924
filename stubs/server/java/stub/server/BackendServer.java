// Stands in for the app's backend (every endpoint the app calls), its COS upload target and its TTS service, on the JDK HTTP server.
package stub.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The app's backend on 127.0.0.1: {@code POST <path>} endpoints answering the envelope {code, msg, data} after the
 * header signature (and, off the public paths, the token) check; {@code PUT/GET /cos/<bucket>/<key>} for uploads;
 * {@code GET /changeVoice/sounds/<id>.wav} for the voice packs; {@code POST /tts} for text-to-speech.
 * Data files are read from stubs/server/data (relative to the project root, the working directory of Maven runs).
 */
public final class BackendServer {
    private static final Path DATA = Path.of("stubs", "server", "data");
    private static final String BUCKET = "voices", PHONE = "1[3-9]\\d{9}", ORDER_RESULT = "/order/{orderNo}/result";
    private static final Pattern ORDER_RESULT_PATH = Pattern.compile("/order/([^/]+)/result");
    private static final Set<String> PROVINCES = Set.of("11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33",
            "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82");

    /** A refused call: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** One call of an endpoint: its JSON body, the token sent, its user (null if none) and the path parameter. */
    record Call(JSONObject body, String token, State.User user, String param) {
    }

    interface Endpoint {
        Object answer(Call c) throws Exception;
    }

    private final State state = new State();
    private final JSONObject app, shop;
    private final List<String> words = new ArrayList<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<Long, byte[]> soundFiles = new ConcurrentHashMap<>();
    private final String merchantKey = State.hex(16);
    private KeyPair alipayKey;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        app = JSON.parseObject(Files.readString(DATA.resolve("app.json")));
        shop = JSON.parseObject(Files.readString(DATA.resolve("products.json")));
        for (String w : Files.readAllLines(DATA.resolve("words.txt")))
            if (!w.isBlank() && !w.startsWith("#")) words.add(letters(w));
        endpoints.put("/public/getAppInitialData", this::initialData);
        endpoints.put("/promote/douyin/public/reportActivate", this::reportActivate);
        endpoints.put("/public/getSmsCode", this::smsCode);
        endpoints.put("/user/public/loginBySMS", this::loginBySms);
        endpoints.put("/user/public/loginByWechat", c -> refuseLogin(c, "code", "微信"));
        endpoints.put("/user/public/loginByQQ", c -> refuseLogin(c, "accessToken", "QQ"));
        endpoints.put("/user/public/loginByHuawei", c -> refuseLogin(c, "code", "华为帐号"));
        endpoints.put("/user/getUserInfo", c -> userInfo(c.user()));
        endpoints.put("/user/logout", this::logout);
        endpoints.put("/user/cancelAccount", this::cancelAccount);
        endpoints.put("/user/userAppSwitch", c -> new JSONObject().fluentPut("isIdVerified", c.user().idVerified));
        endpoints.put("/basic/v2/idCardValidation", this::idCardValidation);
        endpoints.put("/apps/change/voice/public/sounds", this::sounds);
        endpoints.put("/apps/change/voice/mark/sounds", this::mark);
        endpoints.put("/apps/change/voice/mark/sounds/list", this::markedSounds);
        endpoints.put("/apps/change/voice/user/sounds/list", this::userSounds);
        endpoints.put("/apps/change/voice/user/sounds/modifyName", this::rename);
        endpoints.put("/apps/change/voice/user/sounds/remove", this::remove);
        endpoints.put("/apps/change/voice/save/user/sounds", this::save);
        endpoints.put("/public/getUploadTempKey", this::uploadKey);
        endpoints.put("/basic/auditText", this::auditText);
        endpoints.put("/basic/auditAudio", this::auditAudio);
        endpoints.put("/public/getAppProductListV5", this::products);
        endpoints.put("/order/createPreOrder", this::preOrder);
        endpoints.put("/order/wechat/payOrder", this::wechatPay);
        endpoints.put("/order/v2/alipay/payOrder", this::alipay);
        endpoints.put("/order/huawei/payOrder", this::huaweiPay);
        endpoints.put(ORDER_RESULT, this::orderResult);
        endpoints.put("/public/addUserFeedback", this::feedback);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The server's state, for tests: SMS codes, users, orders (a test may set {@code paid}), uploads, feedback. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/cos/") && method.equals("PUT")) {
                putObject(ex, path.substring(5), in);
            } else if (path.startsWith("/cos/") && method.equals("GET")) {
                byte[] b;
                synchronized (state) {
                    b = state.objects.get(path.substring(5));
                }
                send(ex, b == null ? 404 : 200, contentType(path), b == null ? new byte[0] : b);
            } else if (path.startsWith("/changeVoice/sounds/") && method.equals("GET")) {
                byte[] b = soundFile(path.substring(20));
                send(ex, b == null ? 404 : 200, "audio/wav", b == null ? new byte[0] : b);
            } else if (path.equals("/tts") && method.equals("POST")) {
                tts(ex, new String(in, StandardCharsets.UTF_8));
            } else if (method.equals("POST")) {
                api(ex, path, new String(in, StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String raw) throws IOException {
        Matcher m = ORDER_RESULT_PATH.matcher(path);
        String route = m.matches() ? ORDER_RESULT : path, param = m.matches() ? m.group(1) : null;
        synchronized (state) {
            state.calls.add(route);
        }
        Endpoint endpoint = endpoints.get(route);
        if (endpoint == null) {
            sendJson(ex, 404, envelope(404, "接口不存在", null));
            return;
        }
        JSONObject answer;
        try {
            // the bodiless path-parameter route is signed over the JSON of its parameter
            String signed = param == null ? raw : new JSONObject().fluentPut("orderNo", param).toJSONString();
            if (!signOk(route, signed, ex.getRequestHeaders())) throw new Fail(403, "sign error");
            JSONObject body;
            try {
                body = raw.isBlank() ? new JSONObject() : JSON.parseObject(raw);
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) throw new Fail(400, "请求体不是JSON对象");
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (state) {
                State.User user = state.userOf(token);
                if (user == null && !route.contains("/public/")) throw new Fail(401, "请先登录");
                answer = envelope(0, "成功", endpoint.answer(new Call(body, token, user, param)));
            }
        } catch (Fail f) {
            System.out.println("[backend] " + route + " -> " + f.code + " " + f.getMessage());
            answer = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(500, "服务器错误", null);
        }
        sendJson(ex, 200, answer);
    }

    private static boolean signOk(String route, String body, Headers headers) {
        String timestamp = headers.getFirst("timestamp"), sign = headers.getFirst("sign");
        if (timestamp == null || sign == null || !timestamp.matches("\\d+")) return false;
        byte[] expected = hex(digest("SHA-256", route + "\n" + body + "\n" + timestamp)).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, sign.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- start-up, device, account

    private Object initialData(Call c) {
        JSONObject dictionary = new JSONObject().fluentPut("apps.change-voice.voiceType", app.getJSONArray("voiceTypes"));
        return new JSONObject().fluentPut("appDictionary", dictionary).fluentPut("appConfig", app.getJSONObject("appConfig"));
    }

    private Object reportActivate(Call c) {
        JSONObject device = new JSONObject();
        for (String k : List.of("oaid", "androidId", "bdId", "ua")) device.put(k, c.body().getString(k));
        boolean known = state.activations.stream().anyMatch(d -> same(d, device, "oaid") || same(d, device, "androidId"));
        if (!known) state.activations.add(device.fluentPut("time", State.now()));
        return null;
    }

    private static boolean same(JSONObject a, JSONObject b, String key) {
        String v = a.getString(key);
        return v != null && !v.isEmpty() && v.equals(b.getString(key));
    }

    private Object smsCode(Call c) {
        String phone = phone(c.body(), "phoneNumber");
        State.Sms last = state.sms.get(phone);
        if (last != null && State.now() - last.sentAt < State.SMS_INTERVAL) throw new Fail(429, "发送过于频繁，请稍后再试");
        String code = String.format("%06d", State.RANDOM.nextInt(1_000_000));
        state.sms.put(phone, new State.Sms(code));
        // no SMS gateway: the code goes to the server's log
        System.out.println("[backend] SMS code for " + phone + ": " + code + " (valid 5 minutes)");
        return null;
    }

    private Object loginBySms(Call c) {
        String phone = phone(c.body(), "phone"), code = text(c.body(), "smsCode");
        State.Sms sms = state.sms.get(phone);
        if (sms == null) throw new Fail(400, "请先获取验证码");
        if (State.now() - sms.sentAt > State.SMS_TTL) {
            state.sms.remove(phone);
            throw new Fail(400, "验证码已过期");
        }
        if (!sms.code.equals(code)) {
            if (++sms.tries >= 5) state.sms.remove(phone);
            throw new Fail(400, "验证码错误");
        }
        state.sms.remove(phone);
        State.User user = state.userByPhone(phone);
        if (user == null) user = state.addUser(phone, 1);
        return new JSONObject().fluentPut("jwt", state.newToken(user.id)).fluentPut("userInfo", userInfo(user));
    }

    /** The WeChat, QQ and Huawei sign-ins can only be checked by their providers, which this machine can't reach. */
    private Object refuseLogin(Call c, String credential, String provider) {
        text(c.body(), credential);
        throw new Fail(503, provider + "登录暂不可用：无法连接" + provider + "服务器校验授权");
    }

    private Object logout(Call c) {
        state.tokens.remove(c.token());
        return null;
    }

    private Object cancelAccount(Call c) {
        state.removeUser(c.user());
        return null;
    }

    /** The user object as the app stores it ("LoginInfo"); the membership follows from the user's paid orders. */
    private JSONObject userInfo(State.User u) {
        long expire = 0;
        boolean forever = false;
        for (State.Order o : state.orders.values()) {
            if (o.userId != u.id || !o.paid) continue;
            int days = product(o.productId).getIntValue("vipCycle");
            if (days == 0) forever = true;
            else expire = Math.max(expire, o.createdAt) + days * 86_400_000L;
        }
        String status = forever || expire > State.now() ? "已开通" : expire > 0 ? "已过期" : "未开通";
        return new JSONObject().fluentPut("userId", u.id).fluentPut("nickname", u.nickname).fluentPut("avatar", u.avatar)
                .fluentPut("accountSourceType", u.accountSourceType).fluentPut("memberStatusStr", status)
                .fluentPut("memberExpireTime", forever ? 0 : expire).fluentPut("isForeverVip", forever);
    }

    private Object idCardValidation(Call c) {
        String name = text(c.body(), "name"), id = text(c.body(), "idCardNo");
        boolean valid = name.matches("[\\u4e00-\\u9fa5·]{2,20}") && validIdNumber(id);
        if (valid) c.user().idVerified = true;
        return new JSONObject().fluentPut("isValid", valid);
    }

    /** A mainland resident ID number: 18 characters, a province code, a real date of birth, the MOD 11-2 check digit. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]") || !PROVINCES.contains(id.substring(0, 2))) return false;
        try {
            LocalDate born = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (born.getYear() < 1900 || born.isAfter(LocalDate.now())) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---------------------------------------------------------------- voice packs, collections, my voices

    private Object sounds(Call c) {
        long type = number(c.body(), "voiceType");
        if (label(type) == null) throw new Fail(400, "分类不存在");
        Map<Long, Long> marked = c.user() == null ? Map.of() : state.marks.getOrDefault(c.user().id, Map.of());
        List<JSONObject> all = new ArrayList<>();
        for (Object o : app.getJSONArray("sounds")) {
            JSONObject s = (JSONObject) o;
            if (s.getLongValue("voiceType") == type) all.add(soundJson(s, marked.get(s.getLong("id"))));
        }
        return page(all, c.body());
    }

    private Object mark(Call c) {
        JSONObject sound = sound(number(c.body(), "soundId"));
        Boolean marked = c.body().getBoolean("isMarked");
        if (sound == null) throw new Fail(404, "音频不存在");
        if (marked == null) throw new Fail(400, "isMarked不能为空");
        Map<Long, Long> mine = state.marks.computeIfAbsent(c.user().id, k -> new HashMap<>());
        if (marked) mine.putIfAbsent(sound.getLong("id"), State.now());
        else mine.remove(sound.getLong("id"));
        return null;
    }

    private Object markedSounds(Call c) {
        List<Map.Entry<Long, Long>> mine = new ArrayList<>(state.marks.getOrDefault(c.user().id, Map.of()).entrySet());
        mine.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        return page(mine.stream().map(e -> soundJson(sound(e.getKey()), e.getValue())).collect(Collectors.toList()), c.body());
    }

    private JSONObject soundJson(JSONObject s, Long markedAt) {
        JSONObject j = new JSONObject().fluentPut("id", s.getLong("id")).fluentPut("title", s.getString("title"))
                .fluentPut("url", baseUrl() + "changeVoice/sounds/" + s.getLong("id") + ".wav")
                .fluentPut("seconds", s.getIntValue("seconds")).fluentPut("typeName", label(s.getLongValue("voiceType")))
                .fluentPut("isMarked", markedAt != null);
        return markedAt == null ? j : j.fluentPut("collectionTime", markedAt);
    }

    private JSONObject sound(long id) {
        for (Object o : app.getJSONArray("sounds")) if (((JSONObject) o).getLongValue("id") == id) return (JSONObject) o;
        return null;
    }

    private String label(long voiceType) {
        for (Object o : app.getJSONArray("voiceTypes"))
            if (((JSONObject) o).getLongValue("value") == voiceType) return ((JSONObject) o).getString("label");
        return null;
    }

    /** A voice pack's audio: its title spoken in its voice, filling exactly its length in seconds. */
    private byte[] soundFile(String name) {
        Matcher m = Pattern.compile("(\\d+)\\.wav").matcher(name);
        JSONObject s = m.matches() ? sound(Long.parseLong(m.group(1))) : null;
        if (s == null) return null;
        return soundFiles.computeIfAbsent(s.getLong("id"), id -> {
            JSONObject voice = app.getJSONObject("ttsVoices").getJSONObject(s.getString("voice"));
            byte[] speech = Audio.speak(s.getString("title"), voice.getDoubleValue("pitch"), voice.getDoubleValue("speed"));
            return Audio.wav(Audio.fit(speech, s.getIntValue("seconds")));
        });
    }

    private Object userSounds(Call c) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        List<JSONObject> all = new ArrayList<>();
        for (int i = state.voices.size() - 1; i >= 0; i--) {
            State.Voice v = state.voices.get(i);
            if (v.userId != c.user().id) continue;
            all.add(new JSONObject().fluentPut("id", v.id).fluentPut("soundName", v.soundName).fluentPut("url", v.url)
                    .fluentPut("seconds", v.seconds)
                    .fluentPut("remark", f.format(Instant.ofEpochMilli(v.createdAt).atZone(ZoneId.systemDefault()))));
        }
        return page(all, c.body());
    }

    private Object rename(Call c) {
        State.Voice v = myVoice(c);
        String name = text(c.body(), "soundName");
        if (name.length() > 30) throw new Fail(400, "名称不能超过30个字");
        if (bannedWord(name) != null) throw new Fail(400, "名称含有违规内容");
        v.soundName = name;
        return null;
    }

    private Object remove(Call c) {
        state.voices.remove(myVoice(c));
        return null;
    }

    private State.Voice myVoice(Call c) {
        long id = number(c.body(), "id");
        for (State.Voice v : state.voices) if (v.id == id && v.userId == c.user().id) return v;
        throw new Fail(404, "语音不存在");
    }

    private Object save(Call c) {
        String name = text(c.body(), "soundName"), url = text(c.body(), "url");
        Integer seconds = c.body().getInteger("seconds");
        if (name.length() > 50) throw new Fail(400, "名称不能超过50个字");
        if (uploaded(url) == null) throw new Fail(400, "音频地址无效");
        if (seconds == null || seconds < 0) throw new Fail(400, "seconds格式不正确");
        return new JSONObject().fluentPut("id", state.addVoice(c.user().id, name, url, seconds).id);
    }

    // ---------------------------------------------------------------- uploads (COS stand-in) and audits

    private Object uploadKey(Call c) {
        String file = text(c.body(), "fileName");
        String name = file.substring(file.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) throw new Fail(400, "fileName格式不正确");
        String key = "biansheng/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + State.hex(8) + "-" + name;
        // tmpSecretId, tmpSecretKey and sessionToken are random hex, not temporary credentials
        // from Tencent Cloud's STS, and the region is "local". Only this server's /cos/ route
        // takes the upload, and putObject checks none of these values.
        return new JSONObject().fluentPut("key", key).fluentPut("bucketName", BUCKET).fluentPut("region", "local")
                .fluentPut("tmpSecretId", "AKID" + State.hex(16)).fluentPut("tmpSecretKey", State.hex(16))
                .fluentPut("sessionToken", State.hex(32)).fluentPut("currentUtcSeconds", Instant.now().getEpochSecond());
    }

    private void putObject(HttpExchange ex, String path, byte[] content) throws IOException {
        // No authorization header or signature is checked on the PUT, unlike a COS bucket. Any
        // body under a bucket/key path is kept in memory and served back by the GET branch of
        // exchange.
        if (!path.matches("[^/]+/.+")) {
            send(ex, 400, "text/plain", "bucket/key expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (state) {
            state.objects.put(path, content);
        }
        ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", content)) + "\"");
        send(ex, 200, "text/plain", new byte[0]);
    }

    /** The bytes of an object uploaded to this server, by its URL (null for anything else). */
    private byte[] uploaded(String url) {
        String prefix = baseUrl() + "cos/";
        return url.startsWith(prefix) ? state.objects.get(url.substring(prefix.length())) : null;
    }

    private Object auditText(Call c) {
        String word = bannedWord(text(c.body(), "text"));
        return new JSONObject().fluentPut("pass", word == null)
                .fluentPut("riskDescription", word == null ? "" : "内容含有违规词“" + word + "”，请修改后重试");
    }

    private Object auditAudio(Call c) {
        byte[] audio = uploaded(text(c.body(), "audioUrl"));
        if (audio == null) throw new Fail(404, "音频不存在");
        boolean pass = Audio.kind(audio) != null;
        return new JSONObject().fluentPut("pass", pass).fluentPut("riskDescription", pass ? "" : "文件不是有效的音频");
    }

    private String bannedWord(String text) {
        String plain = letters(text);
        for (String w : words) if (plain.contains(w)) return w;
        return null;
    }

    /** Lower-case letters and digits of s: spaces and punctuation between the characters of a word don't hide it. */
    private static String letters(String s) {
        StringBuilder b = new StringBuilder();
        s.toLowerCase().codePoints().filter(Character::isLetterOrDigit).forEach(b::appendCodePoint);
        return b.toString();
    }

    // ---------------------------------------------------------------- products and orders (they stay unpaid)

    private Object products(Call c) {
        long type = number(c.body(), "productType"), place = number(c.body(), "showPlaceType");
        List<JSONObject> all = new ArrayList<>();
        for (Object o : shop.getJSONArray("products")) if (((JSONObject) o).getLongValue("productType") == type) all.add((JSONObject) o);
        if (place == 1) return productList(all, "支付宝");   // the guide's offer: a flat list, paid with Alipay
        if (place != 3) throw new Fail(400, "showPlaceType不支持");
        JSONArray groups = new JSONArray();
        for (Object payType : shop.getJSONArray("payTypes"))
            groups.add(new JSONObject().fluentPut("payTypeStr", payType).fluentPut("productList", productList(all, (String) payType)));
        return groups;
    }

    private static JSONArray productList(List<JSONObject> products, String payType) {
        JSONArray list = new JSONArray();
        for (JSONObject p : products) {
            if (!p.getJSONArray("payTypes").contains(payType)) continue;
            JSONObject item = new JSONObject(new LinkedHashMap<>(p));
            item.remove("payTypes");
            list.add(item);
        }
        return list;
    }

    private JSONObject product(long id) {
        for (Object o : shop.getJSONArray("products")) if (((JSONObject) o).getLongValue("productId") == id) return (JSONObject) o;
        return null;
    }

    private Object preOrder(Call c) {
        JSONObject p = product(number(c.body(), "productId"));
        if (p == null) throw new Fail(404, "商品不存在");
        if (userInfo(c.user()).getBooleanValue("isForeverVip")) throw new Fail(400, "您已是永久会员，无需购买");
        long amount = p.getLongValue("firstPayPrice") > 0 ? p.getLongValue("firstPayPrice") : p.getLongValue("payPrice");
        String no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", State.RANDOM.nextInt(1_000_000));
        state.orders.put(no, new State.Order(no, c.user().id, p.getLongValue("productId"), amount));
        return new JSONObject().fluentPut("orderNo", no);
    }

    private State.Order payable(Call c, String payType) {
        State.Order o = state.orders.get(text(c.body(), "orderNo"));
        if (o == null || o.userId != c.user().id) throw new Fail(404, "订单不存在");
        if (o.paid) throw new Fail(400, "订单已支付");
        if (!product(o.productId).getJSONArray("payTypes").contains(payType)) throw new Fail(400, "该商品不支持" + payType + "支付");
        o.payType = payType;
        return o;
    }

    /** The request the WeChat app needs to pay (APP pay, signed with this merchant's key). */
    private Object wechatPay(Call c) {
        payable(c, "微信");
        JSONObject w = shop.getJSONObject("wechat");
        // The prepay id is random hex rather than one issued by WeChat Pay's unified order, and
        // merchantKey is a fresh random value for each server run. So, unlike a real merchant
        // backend, this sign matches no key registered with WeChat, and the WeChat app cannot
        // complete the payment.
        Map<String, String> p = new TreeMap<>(Map.of("appid", w.getString("appId"), "partnerid", w.getString("partnerId"),
                "prepayid", "wx" + State.hex(14), "package", "Sign=WXPay", "noncestr", State.hex(16),
                "timestamp", String.valueOf(Instant.now().getEpochSecond())));
        String sign = hex(digest("MD5", join(p, false) + "&key=" + merchantKey)).toUpperCase();
        return new JSONObject().fluentPut("appId", p.get("appid")).fluentPut("partnerId", p.get("partnerid"))
                .fluentPut("prepayId", p.get("prepayid")).fluentPut("packageValue", p.get("package"))
                .fluentPut("nonceStr", p.get("noncestr")).fluentPut("timeStamp", p.get("timestamp")).fluentPut("sign", sign);
    }

    /** The order string the Alipay SDK pays (signType 1), signed SHA256withRSA with this merchant's key. */
    private Object alipay(Call c) throws Exception {
        State.Order o = payable(c, "支付宝");
        JSONObject biz = new JSONObject().fluentPut("out_trade_no", o.orderNo)
                .fluentPut("total_amount", String.format("%d.%02d", o.amount / 100, o.amount % 100))
                .fluentPut("subject", product(o.productId).getString("productName")).fluentPut("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>(Map.of("app_id", shop.getJSONObject("alipay").getString("appId"),
                "biz_content", biz.toJSONString(), "charset", "utf-8", "method", "alipay.trade.app.pay", "sign_type", "RSA2",
                "timestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "version", "1.0"));
        // The RSA key pair is generated on the first Alipay order and kept only in memory for this
        // run. Alipay checks the sign against the public key the merchant registered, so it would
        // not accept this order string.
        if (alipayKey == null) alipayKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(alipayKey.getPrivate());
        rsa.update(join(p, false).getBytes(StandardCharsets.UTF_8));
        p.put("sign", Base64.getEncoder().encodeToString(rsa.sign()));
        return new JSONObject().fluentPut("signType", 1).fluentPut("body", join(p, true));
    }

    /** A Huawei purchase: its purchase data can't be checked here (no HMS IAP service), so it is refused. */
    private Object huaweiPay(Call c) {
        c.user();
        throw new Fail(400, "华为支付凭据无法校验");
    }

    private Object orderResult(Call c) {
        State.Order o = state.orders.get(c.param());
        if (o == null || o.userId != c.user().id) throw new Fail(404, "订单不存在");
        JSONObject result = new JSONObject().fluentPut("orderNo", o.orderNo).fluentPut("payStatus", o.paid ? 1 : 0)
                .fluentPut("payType", o.payType).fluentPut("productId", o.productId).fluentPut("amount", o.amount);
        return new JSONObject().fluentPut("orderResult", result).fluentPut("userInfo", userInfo(c.user()));
    }

    private static String join(Map<String, String> params, boolean encode) {
        return params.entrySet().stream()
                .map(e -> e.getKey() + "=" + (encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue()))
                .collect(Collectors.joining("&"));
    }

    // ---------------------------------------------------------------- feedback, TTS

    /** Feedback as FeedbackActivity checks it: a type 1..4, content, and a mobile number to reply to; 106 = log in first. */
    private Object feedback(Call c) {
        if (c.user() == null) throw new Fail(106, "请先登录");
        long type = number(c.body(), "feedbackType");
        String content = text(c.body(), "feedbackContent"), contact = text(c.body(), "contact");
        if (type < 1 || type > 4) throw new Fail(400, "反馈类型不正确");
        if (content.length() > 500) throw new Fail(400, "反馈内容不能超过500个字");
        if (!contact.matches(PHONE)) throw new Fail(400, "请输入正确的手机号码");
        state.feedback.add(new JSONObject().fluentPut("userId", c.user().id).fluentPut("feedbackType", type)
                .fluentPut("feedbackContent", content).fluentPut("contact", contact).fluentPut("time", State.now()));
        return null;
    }

    private void tts(HttpExchange ex, String raw) throws IOException {
        JSONObject req;
        try {
            req = JSON.parseObject(raw);
        } catch (RuntimeException e) {
            req = null;
        }
        String text = req == null ? null : req.getString("text");
        JSONObject voice = req == null || req.getString("voiceType") == null ? null
                : app.getJSONObject("ttsVoices").getJSONObject(req.getString("voiceType"));
        String error = text == null || letters(text).isEmpty() ? "text is empty"
                : text.length() > 500 ? "text is longer than 500 characters"
                : voice == null ? "unknown voiceType"
                : voice.getString("lang").equals("en") && !text.matches("(?s).*[A-Za-z].*") ? "text is not English"
                : voice.getString("lang").equals("ja") && !text.matches("(?s).*[\\u3040-\\u30ff].*") ? "text is not Japanese"
                : null;
        if (error != null) {
            sendJson(ex, 400, new JSONObject().fluentPut("msg", error));
            return;
        }
        send(ex, 200, "audio/wav", Audio.wav(Audio.speak(text, voice.getDoubleValue("pitch"), voice.getDoubleValue("speed"))));
    }

    // ---------------------------------------------------------------- helpers

    private static String text(JSONObject body, String key) {
        String v = body.getString(key);
        if (v == null || v.isBlank()) throw new Fail(400, key + "不能为空");
        return v.trim();
    }

    private static long number(JSONObject body, String key) {
        try {
            return Long.parseLong(text(body, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, key + "格式不正确");
        }
    }

    private static String phone(JSONObject body, String key) {
        String phone = text(body, key);
        if (!phone.matches(PHONE)) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    /** One page of a list; page numbers start at 1 (0 and below give the first page). */
    private static <T> List<T> page(List<T> all, JSONObject body) {
        long num = Math.max(1, number(body, "pageNum")), size = number(body, "pageSize");
        if (size < 1 || size > 100) throw new Fail(400, "pageSize须在1到100之间");
        int from = (int) Math.min(all.size(), Math.min(num - 1, all.size()) * size);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return Map.of("wav", "audio/wav", "mp3", "audio/mpeg", "ogg", "audio/ogg", "m4a", "audio/mp4", "pcm", "audio/L16")
                .getOrDefault(ext, "application/octet-stream");
    }

    private static byte[] digest(String algorithm, Object input) {
        try {
            byte[] b = input instanceof byte[] ? (byte[]) input : input.toString().getBytes(StandardCharsets.UTF_8);
            return MessageDigest.getInstance(algorithm).digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
