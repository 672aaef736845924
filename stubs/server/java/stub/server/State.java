// Stands in for the backend's database: users, tokens, SMS codes, orders, saved and collected voices, stored uploads, feedback.
package stub.server;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

/**
 * In-memory state of one server. Handlers change it under its lock; tests read it (and may mark an order paid)
 * through the public members.
 */
public final class State {
    static final long SMS_TTL = 5 * 60_000L, SMS_INTERVAL = 60_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    public static final class User {
        public final long id;
        public final String phone;
        public final int accountSourceType;
        public final long createdAt = now();
        public String nickname;
        public String avatar = "";
        public boolean idVerified;

        User(long id, String phone, int accountSourceType) {
            this.id = id;
            this.phone = phone;
            this.accountSourceType = accountSourceType;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    public static final class Order {
        public final String orderNo;
        public final long userId, productId, amount, createdAt = now();
        public String payType;
        /** Set only by a test: no payment channel reaches this server. The membership runs from createdAt. */
        public volatile boolean paid;

        Order(String orderNo, long userId, long productId, long amount) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.productId = productId;
            this.amount = amount;
        }
    }

    /** A voice the user saved ("my voices"). */
    public static final class Voice {
        public final long id, userId, createdAt = now();
        public final String url;
        public final int seconds;
        public String soundName;

        Voice(long id, long userId, String soundName, String url, int seconds) {
            this.id = id;
            this.userId = userId;
            this.soundName = soundName;
            this.url = url;
            this.seconds = seconds;
        }
    }

    static final class Sms {
        final String code;
        final long sentAt = now();
        int tries;

        Sms(String code) {
            this.code = code;
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Voice> voices = new ArrayList<>();
    /** userId -> (soundId -> time of collecting). */
    public final Map<Long, Map<Long, Long>> marks = new HashMap<>();
    /** Uploaded objects by "bucket/key". */
    public final Map<String, byte[]> objects = new HashMap<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    public final List<JSONObject> activations = new ArrayList<>();
    /** The API routes called, in order. */
    public final List<String> calls = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    private long nextUserId = 100001, nextVoiceId = 1;

    /** The last SMS code sent to phone (null if none is pending). */
    public synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User addUser(String phone, int source) {
        User u = new User(nextUserId++, phone, source);
        users.put(u.id, u);
        return u;
    }

    Voice addVoice(long userId, String name, String url, int seconds) {
        Voice v = new Voice(nextVoiceId++, userId, name, url, seconds);
        voices.add(v);
        return v;
    }

    String newToken(long userId) {
        String t = hex(24);
        tokens.put(t, userId);
        return t;
    }

    User userOf(String token) {
        Long id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    void removeUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        voices.removeIf(v -> v.userId == u.id);
        marks.remove(u.id);
    }

    /** The server's clock (real time, also under a test host that fakes System.currentTimeMillis). */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return BackendServer.hex(b);
    }
}
