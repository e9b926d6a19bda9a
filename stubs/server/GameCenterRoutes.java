/*
 * Stand-in server paths of the game-centre API (GBaseApi, GCLoginApi): the start config of the
 * apps the game centre knows (this project's app, from its ig_game_config asset, and any a test
 * adds), accounts and the login token chain (token -> g_token -> ticket -> open_id), the eCPM and
 * notice reports, the seven-day sign-in, and pay orders. The pay service's cashier is a stand-in
 * that leaves every order unpaid; only a test's own setPaid marks one paid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GameCenterRoutes {
    /** Start config by app id: what the operators issued (tests may change it). */
    public static final Map<String, JsonObject> APPS = new ConcurrentHashMap<>();
    private static final Map<String, String[]> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> G_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> TICKETS = new ConcurrentHashMap<>();
    private static final Map<String, LocalDate> FIRST_SEEN = new ConcurrentHashMap<>();
    /** Reports received: eCPM by member, notices shown by id. */
    public static final Map<String, String> ECPM = new ConcurrentHashMap<>();
    public static final Map<String, String> NOTICES_SHOWN = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    /** Seven-day sign-in by member: the days claimed, in order. */
    private static final Map<String, java.util.List<LocalDate>> SIGNS = new ConcurrentHashMap<>();
    private static final int[] SIGN_COINS = {10, 20, 30, 0, 50, 60, 0};

    static void register() {
        loadProjectApp(new File("001_com/src/main/assets/ig_game_config"));
        StandInServer.route("/x/gapp/start", GameCenterRoutes::start);
        StandInServer.route("/x/gapp/account/login", GameCenterRoutes::accountLogin);
        StandInServer.route("/x/gapp/account/pwd", request -> {
            String member = TOKENS.get(String.valueOf(request.param("token")));
            if (member == null) {
                return StandInServer.fail(10001, "token失效");
            }
            if (!String.valueOf(request.param("pwd")).matches("[A-Za-z0-9]{6,20}")) {
                return StandInServer.fail(10011, "密码格式错误");
            }
            ACCOUNTS.values().stream().filter(a -> a[1].equals(member)).forEach(a -> a[0] = request.param("pwd"));
            return StandInServer.ok(null);
        });
        StandInServer.route("/x/gapp/market/token", request -> {
            String uid = request.param("market_uid");
            if (isEmpty(uid) || isEmpty(request.param("market_token"))) {
                return StandInServer.fail(10002, "渠道用户无效");
            }
            JsonObject data = new JsonObject();
            data.addProperty("mid", "m" + md5(request.param("app_id") + uid).substring(0, 12));
            data.addProperty("token", issue(TOKENS, data.get("mid").getAsString()));
            data.addProperty("market_uid", uid);
            data.addProperty("market_token", request.param("market_token"));
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/g-token", request -> exchange(TOKENS, request.param("token"), G_TOKENS, "g_token", 10001, "token失效"));
        StandInServer.route("/x/gapp/ticket", request -> {
            String member = G_TOKENS.get(String.valueOf(request.param("g_token")));
            if (member == null) {
                return StandInServer.fail(10002, "g_token无效");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", StandInServer.BASE + "/x/gapp/game?ticket=" + issue(TICKETS, member));
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/open-id", request -> {
            String member = TICKETS.get(String.valueOf(request.param("ticket")));
            if (member == null) {
                return StandInServer.fail(10002, "ticket无效");
            }
            JsonObject data = new JsonObject();
            data.addProperty("open_id", md5(request.param("app_id") + ":" + member));
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/ecpm/report", request -> {
            ECPM.put(String.valueOf(G_TOKENS.get(String.valueOf(request.param("g_token")))), request.param("cpm"));
            return StandInServer.ok(null);
        });
        StandInServer.route("/x/gapp/notice/list", request -> {
            JsonObject app = APPS.get(String.valueOf(request.param("app_id")));
            JsonObject data = new JsonObject();
            data.add("list", app != null && app.has("notices") ? app.get("notices") : new JsonArray());
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/notice/show", request -> {
            NOTICES_SHOWN.put(request.param("notice_id"), String.valueOf(G_TOKENS.get(String.valueOf(request.param("g_token")))));
            return StandInServer.ok(null);
        });
        StandInServer.route("/x/gapp/sign/info", request -> sign(request, false));
        StandInServer.route("/x/gapp/sign/do", request -> sign(request, true));
        StandInServer.route("/x/gapp/pay/order", GameCenterRoutes::payOrder);
        StandInServer.route("/x/pay/cashier", request -> new StandInServer.Response(200,
                ("<html><body><h3>收银台</h3><p>订单 " + request.param("order_id") + " 待支付</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8"));
        StandInServer.route("/x/gapp/pay/query", request -> {
            JsonObject order = ORDERS.get(String.valueOf(request.param("order_id")));
            return order == null ? StandInServer.fail(10004, "订单不存在") : StandInServer.ok(order);
        });
    }

    /** The member the request's g_token was issued to, or null. */
    static String member(StandInServer.Request request) {
        return G_TOKENS.get(String.valueOf(request.param("g_token")));
    }

    /** The member a ticket was issued to, or null. */
    static String ticketMember(String ticket) {
        return TICKETS.get(ticket);
    }

    /** Marks an order paid, as the pay service would after a real payment; for tests only. */
    public static void setPaid(String orderId) {
        ORDERS.get(orderId).addProperty("paid", true);
    }

    /** The start config: the app's issued config with the user's active days (since first seen). */
    private static Object start(StandInServer.Request request) {
        JsonObject app = APPS.get(String.valueOf(request.param("app_id")));
        if (app == null) {
            return StandInServer.fail(10002, "应用不存在");
        }
        JsonObject data = app.deepCopy();
        data.remove("notices");
        LocalDate first = FIRST_SEEN.computeIfAbsent(request.param("app_id") + "/" + request.param("tuid"), k -> LocalDate.now());
        data.getAsJsonObject("gappConfig").getAsJsonObject("configBeen")
                .addProperty("ACTIVE_DAYS", LocalDate.now().toEpochDay() - first.toEpochDay());
        return StandInServer.ok(data);
    }

    /** Logs an account in; an account not seen before is made with this password. */
    private static Object accountLogin(StandInServer.Request request) {
        String account = request.param("account");
        String pwd = request.param("pwd");
        if (isEmpty(account) || pwd == null || !pwd.matches("[A-Za-z0-9]{6,20}")) {
            return StandInServer.fail(10010, "账号或密码错误");
        }
        String[] entry = ACCOUNTS.computeIfAbsent(request.param("app_id") + "/" + account,
                k -> new String[]{pwd, String.valueOf(100000 + ACCOUNTS.size())});
        if (!entry[0].equals(pwd)) {
            return StandInServer.fail(10010, "账号或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("member_id", entry[1]);
        data.addProperty("token", issue(TOKENS, entry[1]));
        return StandInServer.ok(data);
    }

    /**
     * The seven days from the member's first claim: coins, or a multiplier (days 4 and 7); today is
     * the next unclaimed day, or the day claimed today. claim takes today's reward once a day.
     */
    private static Object sign(StandInServer.Request request, boolean claim) {
        String member = G_TOKENS.get(String.valueOf(request.param("g_token")));
        if (member == null) {
            return StandInServer.fail(10001, "请先登录");
        }
        java.util.List<LocalDate> days = SIGNS.computeIfAbsent(member, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        boolean claimedToday = !days.isEmpty() && days.get(days.size() - 1).equals(LocalDate.now());
        if (claim) {
            if (claimedToday || days.size() >= SIGN_COINS.length) {
                return StandInServer.fail(10005, "今日已领取");
            }
            days.add(LocalDate.now());
            claimedToday = true;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < SIGN_COINS.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("times", SIGN_COINS[i] == 0 ? 2 : 0);
            day.addProperty("coinNum", String.valueOf(SIGN_COINS[i]));
            day.addProperty("isReward", i < days.size() ? 1 : 0);
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("today", Math.min(claimedToday ? days.size() - 1 : days.size(), SIGN_COINS.length - 1));
        data.add("list", list);
        return StandInServer.ok(data);
    }

    private static Object payOrder(StandInServer.Request request) {
        String member = G_TOKENS.get(String.valueOf(request.param("g_token")));
        if (member == null) {
            return StandInServer.fail(10001, "请先登录");
        }
        int amount;
        try {
            amount = Integer.parseInt(request.param("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return StandInServer.fail(10003, "金额错误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("member_id", member);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        ORDERS.put(order.get("order_id").getAsString(), order);
        JsonObject data = order.deepCopy();
        data.addProperty("cashier_url", StandInServer.BASE + "/x/pay/cashier?order_id=" + order.get("order_id").getAsString());
        return StandInServer.ok(data);
    }

    private static Object exchange(Map<String, String> from, String key, Map<String, String> to, String field, int code, String msg) {
        String member = key == null ? null : from.get(key);
        if (member == null) {
            return StandInServer.fail(code, msg);
        }
        JsonObject data = new JsonObject();
        data.addProperty(field, issue(to, member));
        return StandInServer.ok(data);
    }

    private static String issue(Map<String, String> into, String member) {
        String value = UUID.randomUUID().toString().replace("-", "");
        into.put(value, member);
        return value;
    }

    /**
     * Registers an app with the game centre: its config issued from its ids (as ig_game_config
     * lists them), the ad settings empty until set.
     */
    public static JsonObject addApp(Map<String, String> ids) {
        JsonObject config = new JsonObject();
        for (String key : new String[]{"GAME_APP_ID", "APP_ACCOUNT_ID", "NATIVE_ID", "VERSION_APP_ID", "WX_LOGIN_APP_ID", "WX_LOGIN_APP_SECRET", "PROTOCOL_USER_URL", "PROTOCOL_PRIVACY_URL"}) {
            if (ids.containsKey(key)) {
                config.addProperty(key, ids.get(key));
            }
        }
        config.addProperty("APP_NAME_CN", ids.getOrDefault("APP_NAME_EN", ""));
        config.addProperty("GAME_SOURCE", "gc");
        config.addProperty("PAY_RESULT_QUERY_URL", StandInServer.BASE + "/x/gapp/pay/query");
        JsonObject gapp = new JsonObject();
        gapp.addProperty("version", "1");
        gapp.add("configBeen", config);
        JsonObject adConfig = new JsonObject();
        adConfig.addProperty("category", "wbhz");
        adConfig.addProperty("extra", "{}");
        JsonObject app = new JsonObject();
        app.add("gappConfig", gapp);
        app.add("ad_config", adConfig);
        app.add("ad_reward_config", new JsonArray());
        app.addProperty("risk", 0);
        app.addProperty("cheat_check_risk", 0);
        APPS.put(ids.get("GAME_APP_ID"), app);
        return app;
    }

    private static void loadProjectApp(File file) {
        try {
            Map<String, String> ids = new ConcurrentHashMap<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0 && eq < line.length() - 1) {
                    ids.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            if (ids.containsKey("GAME_APP_ID")) {
                addApp(ids);
            }
        } catch (Exception ignore) {
            // No project app config: only the apps a test adds are known.
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
