/*
 * Stand-in server paths of the app's user domain (logins, SMS codes, binding a phone, the
 * new-member prize, account lookup) and tool domain (region and address of the caller). Requests
 * come as the app's ApiRequest sends them: types 1 and 2 as the form field params=Base64(XOR(json,
 * request key)), type 0 as a JSON body, a GET as query parameters. Encrypted requests are answered
 * encrypted, {"code":"<hex of XOR(envelope, response key)>"}. The keys are the ones the app's
 * settings give (ApiConfig.setupEncryptUtil). Accounts live in memory for the run; a game-centre
 * login (/login/qtt) keeps one account per member its ticket was issued to.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class UserToolRoutes {
    /** Request and response key of encryption types 1 and 2, as the app's ApiConfig sets them. */
    private static final String[][] KEYS = {
            {"ENCRYPT_KEY_TYPE1_A_PLACEHOLDER", "ENCRYPT_KEY_TYPE1_B_PLACEHOLDER"},
            {"ENCRYPT_KEY_TYPE2_A_PLACEHOLDER", "ENCRYPT_KEY_TYPE2_B_PLACEHOLDER"}};
    /** Code -1001 tells the app its login token is no longer valid. */
    private static final int TOKEN_INVALID = -1001;
    private static final int REFUSED = 1;
    /** The stand-in's SMS inbox: the last code sent to each mobile number. */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> BY_TOKEN = new ConcurrentHashMap<>();
    /** Uids that took their new-member prize. */
    private static final Set<String> PRIZED = ConcurrentHashMap.newKeySet();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    static void register() {
        route("/login/visitor", p -> login("visitor:" + str(p, "deviceid"), 0, "游客", ""));
        route("/login/mobile", p -> !smsMatches(p) ? StandInServer.fail(REFUSED, "验证码错误")
                : login("mobile:" + str(p, "mobile"), 1, mask(str(p, "mobile")), str(p, "mobile")));
        route("/login/quick", p -> str(p, "token").isEmpty() && str(p, "loginToken").isEmpty()
                ? StandInServer.fail(REFUSED, "一键登录失败")
                : login("quick:" + str(p, "token") + str(p, "loginToken"), 1, "本机号码", ""));
        route("/login/qtt", p -> {
            String member = GameCenterRoutes.ticketMember(str(p, "ticket"));
            return member == null ? StandInServer.fail(REFUSED, "授权失败")
                    : login("qtt:" + str(p, "platform") + ":" + member, 7,
                            str(p, "nickname").isEmpty() ? str(p, "platform") + "用户" : str(p, "nickname"), "");
        });
        route("/login/auto_by_token", p -> withAccount(p, account -> userInfo(account, str(p, "lt"), false)));
        route("/account/bind_mobile", p -> withAccount(p, account -> {
            if (!smsMatches(p)) {
                return StandInServer.fail(REFUSED, "验证码错误");
            }
            account.addProperty("mobile", str(p, "mobile"));
            account.getAsJsonArray("info").add(platform(1, mask(str(p, "mobile")), str(p, "mobile")));
            return userInfo(account, str(p, "lt"), false);
        }));
        route("/send_sms/send", p -> {
            if (!str(p, "mobile").matches("1\\d{10}")) {
                return StandInServer.fail(REFUSED, "手机号格式错误");
            }
            SMS.put(str(p, "mobile"), String.format("%04d", RANDOM.nextInt(10000)));
            JsonObject data = new JsonObject();
            data.addProperty("need_seconds", 60);
            return StandInServer.ok(data);
        });
        route("/account/get_new_prize", p -> withAccount(p, account -> {
            if (!PRIZED.add(str(account, "uid"))) {
                return StandInServer.fail(REFUSED, "奖励已领取");
            }
            return StandInServer.ok(new JsonObject());
        }));
        route("/account/accountname_isexists", p -> {
            boolean exists = false;
            for (JsonObject account : ACCOUNTS.values()) {
                for (var info : account.getAsJsonArray("info")) {
                    exists |= str(info.getAsJsonObject(), "account_name").equals(str(p, "accountname"))
                            && str(info.getAsJsonObject(), "user_type").equals(str(p, "usertype"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_exists", exists);
            return StandInServer.ok(data);
        });
        // The server listens on loopback only, so every caller's address is 127.0.0.1; the
        // stand-in places that address in one fixed region, named as a region database does.
        route("/tool/get_region", p -> {
            JsonObject location = new JsonObject();
            location.addProperty("province", "内蒙古自治区");
            location.addProperty("city", "呼和浩特市");
            location.addProperty("district", "新城区");
            location.addProperty("longitude", "111.66");
            location.addProperty("latitude", "40.83");
            location.addProperty("time", String.valueOf(System.currentTimeMillis()));
            JsonObject data = new JsonObject();
            data.addProperty("startTime", System.currentTimeMillis());
            data.addProperty("cacheTime", 30 * 60 * 1000L);
            data.add("location", location);
            return StandInServer.ok(data);
        });
        route("/tool/get_ip", p -> {
            JsonObject data = new JsonObject();
            data.addProperty("ip", "127.0.0.1");
            return StandInServer.ok(data);
        });
    }

    private static void route(String path, Function<JsonObject, String> answer) {
        StandInServer.route(path, encrypted(answer));
    }

    /** A handler that reads the request's params as the app sends them and seals the answer. */
    public static StandInServer.Handler encrypted(Function<JsonObject, String> answer) {
        return request -> {
            String body = request.text();
            if (body.startsWith("params=")) {
                byte[] sealed = Base64.getDecoder().decode(body.substring("params=".length()));
                for (String[] keys : KEYS) {
                    JsonObject params;
                    try {
                        params = JsonParser.parseString(new String(xor(sealed, keys[0]), StandardCharsets.UTF_8)).getAsJsonObject();
                    } catch (RuntimeException wrongKey) {
                        continue;
                    }
                    request.params = params;
                    StringBuilder hex = new StringBuilder();
                    for (byte b : xor(answer.apply(params).getBytes(StandardCharsets.UTF_8), keys[1])) {
                        hex.append(String.format("%02x", b));
                    }
                    return "{\"code\":\"" + hex + "\"}";
                }
                return StandInServer.fail(REFUSED, "无法解密");
            }
            return answer.apply(body.isEmpty() ? GSON.toJsonTree(request.query).getAsJsonObject() : request.json());
        };
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static boolean smsMatches(JsonObject params) {
        String sent = SMS.get(str(params, "mobile"));
        return sent != null && sent.equals(str(params, "sms_code")) && SMS.remove(str(params, "mobile"), sent);
    }

    private static JsonObject platform(int userType, String nickname, String accountName) {
        JsonObject info = new JsonObject();
        info.addProperty("user_type", String.valueOf(userType));
        info.addProperty("nickname", nickname);
        info.addProperty("account_name", accountName);
        info.addProperty("sex", "0");
        info.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        return info;
    }

    /** Logs in to the account kept under key, opening it on first use, with a new token. */
    private static String login(String key, int userType, String nickname, String mobile) {
        boolean[] opened = {false};
        JsonObject account = ACCOUNTS.computeIfAbsent(key, k -> {
            opened[0] = true;
            String uid = String.valueOf(100000 + ACCOUNTS.size());
            JsonObject created = new JsonObject();
            created.addProperty("uid", uid);
            created.addProperty("id", uid);
            created.addProperty("mobile", mobile);
            created.addProperty("create_time", System.currentTimeMillis() / 1000);
            JsonArray info = new JsonArray();
            info.add(platform(userType, userType == 0 ? nickname + uid : nickname, mobile));
            created.add("info", info);
            return created;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        BY_TOKEN.put(token, account);
        return userInfo(account, token, opened[0]);
    }

    private static String withAccount(JsonObject params, Function<JsonObject, String> answer) {
        JsonObject account = BY_TOKEN.get(str(params, "lt"));
        return account == null ? StandInServer.fail(TOKEN_INVALID, "登录已失效，请重新登录") : answer.apply(account);
    }

    private static String userInfo(JsonObject account, String token, boolean firstLogin) {
        JsonObject data = new JsonObject();
        data.add("userinfo", account);
        data.addProperty("login_token", token);
        data.addProperty("invite_code", Long.toString(Long.parseLong(str(account, "uid")) * 7919, 36).toUpperCase());
        data.addProperty("first_login", firstLogin ? "1" : "0");
        data.addProperty("is_lock", 0);
        data.addProperty("register_bonus", firstLogin ? 1 : 0);
        data.addProperty("is_member", 0);
        return StandInServer.ok(data);
    }
}
