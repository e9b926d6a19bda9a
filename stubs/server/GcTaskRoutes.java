/*
 * Stand-in server paths of the game centre's task pages (CardsTaskApi, CouponApi): today's three
 * flip cards (box ad, reward video, KA ad; one of them is paid a day, into the member's coins) and
 * the withdraw page's sells. Today's sells go once a day each; a group sell pays one day a day,
 * in order, for that day's withdraw coupons. A new member holds WELCOME_COUPONS coupons. The
 * member is the one GameCenterRoutes issued the request's g_token to.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GcTaskRoutes {
    /** Card task id, coins, title, subtitle, button. */
    private static final String[][] CARDS = {
            {"11001", "50", "打开宝箱领金币", "打开宝箱广告即可领取", "去打开"},
            {"11002", "100", "看视频领金币", "完整观看一段视频", "去观看"},
            {"11004", "150", "体验应用领金币", "完成体验任务即可领取", "去体验"}};
    /** Today's sells: id, yuan. */
    private static final float[][] TODAY_SELLS = {{1, 0.3f}, {2, 0.5f}};
    /** Group sells: id, yuan a day, days, coupons a day. */
    private static final float[][] GROUP_SELLS = {{201, 2.1f, 3, 2}, {202, 2f, 5, 5}};
    static final int WELCOME_COUPONS = 3;
    private static final Map<String, Integer> COINS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> COUPONS = new ConcurrentHashMap<>();
    /** The card a member was paid for, by member/day. */
    private static final Map<String, Integer> CARD_PAID = new ConcurrentHashMap<>();
    /** The days a member withdrew a sell, by member/sell. */
    private static final Map<String, List<LocalDate>> TAKEN = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.route("/x/gapp/cards/list", request -> {
            String member = GameCenterRoutes.member(request);
            if (member == null) {
                return StandInServer.fail(10001, "请先登录");
            }
            JsonArray list = new JsonArray();
            for (String[] card : CARDS) {
                JsonObject task = new JsonObject();
                task.addProperty("taskId", Integer.parseInt(card[0]));
                task.addProperty("coin", Integer.parseInt(card[1]));
                task.addProperty("isFinish", card[0].equals(String.valueOf(CARD_PAID.get(today(member)))));
                task.addProperty("title", card[2]);
                task.addProperty("subTitle", card[3]);
                task.addProperty("button", card[4]);
                list.add(task);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("countDown", 86399 - LocalTime.now().toSecondOfDay());
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/cards/finish", request -> {
            String member = GameCenterRoutes.member(request);
            if (member == null) {
                return StandInServer.fail(10001, "请先登录");
            }
            String[] card = null;
            for (String[] c : CARDS) {
                card = c[0].equals(request.param("task_id")) ? c : card;
            }
            if (card == null || CARD_PAID.putIfAbsent(today(member), Integer.parseInt(card[0])) != null) {
                return StandInServer.ok(false);
            }
            COINS.merge(member, Integer.parseInt(card[1]), Integer::sum);
            return StandInServer.ok(true);
        });
        StandInServer.route("/x/gapp/cards/coin", request -> {
            String member = GameCenterRoutes.member(request);
            Integer paid = member == null ? null : CARD_PAID.get(today(member));
            if (paid == null) {
                return StandInServer.fail(10006, "今日翻卡任务未完成");
            }
            JsonObject data = new JsonObject();
            for (String[] card : CARDS) {
                if (card[0].equals(String.valueOf(paid))) {
                    data.addProperty("coinAdd", Integer.parseInt(card[1]));
                }
            }
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/coupon/sells", request -> {
            String member = GameCenterRoutes.member(request);
            if (member == null) {
                return StandInServer.fail(10003, "请重新登录");
            }
            int coins = COINS.getOrDefault(member, 0);
            JsonObject data = new JsonObject();
            data.addProperty("unitName", "金币");
            data.addProperty("totalAmount", coins);
            data.addProperty("rmbAmount", coins / 10000f);
            data.addProperty("couponCount", coupons(member));
            JsonArray today = new JsonArray();
            for (float[] sell : TODAY_SELLS) {
                JsonObject item = new JsonObject();
                item.addProperty("sellId", (int) sell[0]);
                item.addProperty("cashAmount", sell[1]);
                item.addProperty("count", taken(member, (int) sell[0]).contains(LocalDate.now()) ? 0 : 1);
                today.add(item);
            }
            data.add("todayCouponSells", today);
            JsonArray groups = new JsonArray();
            for (float[] sell : GROUP_SELLS) {
                List<LocalDate> days = taken(member, (int) sell[0]);
                boolean open = !days.contains(LocalDate.now());
                JsonObject group = new JsonObject();
                group.addProperty("sellId", (int) sell[0]);
                group.addProperty("cashAmount", sell[1] * sell[2]);
                group.addProperty("couponCount", (int) sell[3]);
                group.addProperty("isLock", days.size() >= sell[2] ? 1 : 0);
                group.addProperty("tips", (int) sell[2] + "天");
                JsonArray items = new JsonArray();
                for (int i = 0; i < sell[2]; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("amount", sell[1]);
                    item.addProperty("coupons", (int) sell[3]);
                    item.addProperty("status", i < days.size() ? 1 : 0);
                    item.addProperty("isLock", i > days.size() || (i == days.size() && !open) ? 1 : 0);
                    items.add(item);
                }
                group.add("itemSells", items);
                groups.add(group);
            }
            data.add("couponSells", groups);
            return StandInServer.ok(data);
        });
        StandInServer.route("/x/gapp/coupon/withdraw", GcTaskRoutes::withdraw);
    }

    /** Withdraws sell_id (a group sell: its day index, from 1) for the member. */
    private static Object withdraw(StandInServer.Request request) {
        String member = GameCenterRoutes.member(request);
        if (member == null) {
            return StandInServer.fail(10003, "请重新登录");
        }
        int sellId = parse(request.param("sell_id"));
        List<LocalDate> days = taken(member, sellId);
        JsonObject data = new JsonObject();
        for (float[] sell : TODAY_SELLS) {
            if (sell[0] == sellId) {
                if (days.contains(LocalDate.now())) {
                    return StandInServer.fail(600015, "今日已提现，明天再来");
                }
                days.add(LocalDate.now());
                data.addProperty("tomorrowCash", sell[1]);
                return StandInServer.ok(data);
            }
        }
        for (float[] sell : GROUP_SELLS) {
            if (sell[0] != sellId) {
                continue;
            }
            int day = parse(request.param("index")) - 1;
            if (day < days.size() || day >= sell[2]) {
                return StandInServer.fail(600016, "该天已提现");
            }
            if (day > days.size() || days.contains(LocalDate.now())) {
                return StandInServer.fail(600018, "第" + (day + 1) + "天的提现还未解锁");
            }
            int own = coupons(member);
            if (own < sell[3]) {
                data.addProperty("needCoupon", (int) sell[3]);
                data.addProperty("ownCoupon", own);
                return StandInServer.envelope(600017, "提现券不足", data);
            }
            COUPONS.put(member, own - (int) sell[3]);
            days.add(LocalDate.now());
            data.addProperty("tomorrowCash", sell[1]);
            return StandInServer.ok(data);
        }
        return StandInServer.fail(600016, "没有这个提现商品");
    }

    private static int coupons(String member) {
        return COUPONS.computeIfAbsent(member, k -> WELCOME_COUPONS);
    }

    private static List<LocalDate> taken(String member, int sellId) {
        return TAKEN.computeIfAbsent(member + "/" + sellId, k -> new CopyOnWriteArrayList<>());
    }

    private static String today(String member) {
        return member + "/" + LocalDate.now();
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
