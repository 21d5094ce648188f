// Stand-in for the app's backend: the in-memory state per deviceId and the rules of records, gold, activities and withdrawals.
package stub.backend;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import stub.backend.BackendServer.Refusal;
import stub.backend.BackendServer.Req;

/**
 * Money is yuan with 2 decimals, gold whole numbers, times epoch seconds, days in the clock's zone.
 * Award tokens are handed out by participate (or the quiz) and credited once, times the multiple,
 * by claim.
 */
class State {
    Clock clock = Clock.systemDefaultZone();
    String baseUrl;
    /** The newest version of the app (/app/version): the app's own unless set. */
    String newestVersion = "v1.8.1";
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject startup = BackendServer.data("startup.json");
    private final Map<String, Activity> activities = new LinkedHashMap<>();
    private final long proportion;
    private final double[] templates;
    private long nextRecordId;
    private long nextTradeSn;

    State() {
        JsonObject config = BackendServer.data("activities.json");
        proportion = config.get("proportion").getAsLong();
        templates = BackendServer.GSON.fromJson(config.get("withdrawalTemplateList"), double[].class);
        for (Activity a : BackendServer.GSON.fromJson(config.get("activities"), Activity[].class)) {
            activities.put(a.activityType, a);
        }
    }

    static class Device {
        final String id;
        String nickName;
        String portrai;
        String sessionId;
        final Map<String, String> info = new HashMap<>();
        final Map<Long, Record> records = new LinkedHashMap<>();
        /** Gold movements: {time, amount}; credits positive, withdrawals negative. */
        final List<long[]> ledger = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> events = new ArrayList<>();
        /** Claim times per activity type, and the unclaimed token handed out per type. */
        final Map<String, List<Long>> claims = new HashMap<>();
        final Map<String, Token> pending = new HashMap<>();
        LocalDate lastSign;
        int streak;
        /** Streak at the last box claim: the box opens again continuityCondition days later. */
        int boxBase;

        Device(String id) {
            this.id = id;
        }
    }

    static class Record {
        long id;
        long creatTime;
        int categoryType;
        int categoryCode;
        String categoryName;
        double amount;
        String remark;
        int bookId;
        transient long addedAt;
    }

    static class Withdrawal {
        String title = "兑换现金";
        int status;
        double amount;
        String tradeSn;
        String statusTips;
        long operatorTime;
        String errorMessage;
        transient long gold;
    }

    static class Activity {
        String activityType;
        long activityId;
        String activityName;
        String activityDescribe;
        int award;
        int[] dayAwards;
        int[] playAwards;
        int limit;
        String per;
        String needs;
        String child;
        String url;
        int continuityCondition;
        boolean list;
    }

    static class Token {
        final String id = UUID.randomUUID().toString().replace("-", "");
        String deviceId;
        int award;
        /** The activity whose count the claim uses up, or null for quiz awards. */
        Activity activity;
        Runnable onClaim;
        long created;
        boolean claimed;
    }

    // ---------------------------------------------------------------- time, devices, tokens

    long now() {
        return clock.millis() / 1000;
    }

    LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(clock.getZone()).toLocalDate();
    }

    LocalDate today() {
        return date(now());
    }

    long dayStart(LocalDate day) {
        return day.atStartOfDay(clock.getZone()).toEpochSecond();
    }

    Device device(Req r) {
        return devices.computeIfAbsent(r.deviceId(), Device::new);
    }

    String name(String deviceId) {
        Device d = devices.get(deviceId);
        return d != null && d.nickName != null ? d.nickName
                : "用户" + deviceId.substring(Math.max(0, deviceId.length() - 4));
    }

    Token token(Device d, int award, Activity activity, Runnable onClaim) {
        Token t = new Token();
        t.deviceId = d.id;
        t.award = award;
        t.activity = activity;
        t.onClaim = onClaim;
        t.created = now();
        tokens.put(t.id, t);
        return t;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- start-up, device, user

    Object startup(Req r) {
        return startup;
    }

    void setSwitch(int switchId, int status) {
        for (com.google.gson.JsonElement e : startup.getAsJsonArray("switchConfigResponseList")) {
            if (e.getAsJsonObject().get("switchId").getAsInt() == switchId) {
                e.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    Object activate(Req r) {
        Device d = device(r);
        for (String key : new String[]{"oaid", "androidId", "imei"}) {
            d.info.put(key, r.str(key, ""));
        }
        return true;
    }

    Object buried(Req r) {
        device(r).events.add(map("method", r.str("method", ""), "data", r.str("data", ""), "time", now()));
        return true;
    }

    Object login(Req r) {
        r.need("code", "缺少微信授权码");
        Device d = device(r);
        boolean newUser = d.nickName == null;
        if (newUser) {
            d.nickName = name(d.id);
            d.portrai = baseUrl + "/icon/avatar-" + Integer.toHexString(d.id.hashCode()) + ".png";
        }
        d.sessionId = UUID.randomUUID().toString();
        return map("newUser", newUser, "sessionId", d.sessionId, "nickName", d.nickName, "portrai", d.portrai, "sex", 0);
    }

    Object logout(Req r) {
        device(r).sessionId = null;
        return true;
    }

    Object identify(Req r) {
        Device d = device(r);
        String front = r.need("positivePhoto", "请上传身份证正面照片");
        String back = r.need("negativePhoto", "请上传身份证反面照片");
        d.info.put("positivePhoto", front);
        d.info.put("negativePhoto", back);
        for (String key : new String[]{"userName", "idNo", "handheldPhoto"}) {
            d.info.put(key, r.str(key, ""));
        }
        return true;
    }

    Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Refusal(10400, "请选择要上传的图片");
        }
        String name = r.fileNames.get("file");
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "")
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        uploads.put(path, file);
        device(r).info.put("lastUpload", path);
        return path;
    }

    // ---------------------------------------------------------------- records

    Object addRecord(Req r) {
        Record rec = new Record();
        fill(rec, r);
        rec.id = ++nextRecordId;
        rec.addedAt = now();
        device(r).records.put(rec.id, rec);
        return 1;
    }

    Object editRecord(Req r) {
        fill(own(r), r);
        return 1;
    }

    Object deleteRecord(Req r) {
        device(r).records.remove(own(r).id);
        return 1;
    }

    private Record own(Req r) {
        Record rec = device(r).records.get(r.lng("id", 0));
        if (rec == null) {
            throw new Refusal(10404, "记录不存在");
        }
        return rec;
    }

    private void fill(Record rec, Req r) {
        double amount = round2(r.dbl("amount", 0));
        int type = r.integer("categoryType", -1);
        if (!(amount > 0)) {
            throw new Refusal(10400, "请输入正确的金额");
        }
        if (type != 0 && type != 1) {
            throw new Refusal(10400, "收支类型不正确");
        }
        long time = r.lng("createTime", 0);
        rec.creatTime = time > 0 ? time : now();
        rec.categoryType = type;
        rec.categoryCode = r.integer("categoryCode", 0);
        rec.categoryName = r.str("categoryName", "");
        rec.amount = amount;
        rec.remark = r.str("remark", "");
        rec.bookId = r.integer("bookId", 0);
    }

    private YearMonth month(Req r) {
        long choice = r.lng("choiceTime", 0);
        return YearMonth.from(date(choice > 0 ? choice : now()));
    }

    /** The month of choiceTime: totals, then the days that have records, newest first. */
    Object monthDetail(Req r) {
        YearMonth month = month(r);
        TreeMap<LocalDate, List<Record>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Record rec : device(r).records.values()) {
            if (YearMonth.from(date(rec.creatTime)).equals(month)) {
                days.computeIfAbsent(date(rec.creatTime), k -> new ArrayList<>()).add(rec);
            }
        }
        double income = 0, expense = 0;
        List<Object> everyDay = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Record>> day : days.entrySet()) {
            List<Record> recs = day.getValue();
            recs.sort(Comparator.comparingLong((Record x) -> x.creatTime).thenComparingLong(x -> x.id).reversed());
            List<Record> in = new ArrayList<>(), out = new ArrayList<>();
            double dayIn = 0, dayOut = 0;
            for (Record rec : recs) {
                if (rec.categoryType == 0) {
                    in.add(rec);
                    dayIn += rec.amount;
                } else {
                    out.add(rec);
                    dayOut += rec.amount;
                }
            }
            income += dayIn;
            expense += dayOut;
            everyDay.add(map("currentTime", dayStart(day.getKey()), "totalIncome", round2(dayIn),
                    "totalExpenditure", round2(dayOut), "incomeRecordDetailList", in, "expenditureRecordDetailList", out));
        }
        return map("totalIncome", round2(income), "totalExpenditure", round2(expense), "everyDetailList", everyDay);
    }

    /** The month of choiceTime for one categoryType: a point per day, categories by sum, total, daily average. */
    Object statistics(Req r) {
        YearMonth month = month(r);
        int type = r.integer("categoryType", -1);
        if (type != 0 && type != 1) {
            throw new Refusal(10400, "收支类型不正确");
        }
        double[] perDay = new double[month.lengthOfMonth()];
        Map<Integer, Map<String, Object>> perCategory = new HashMap<>();
        double total = 0;
        for (Record rec : device(r).records.values()) {
            LocalDate day = date(rec.creatTime);
            if (rec.categoryType != type || !YearMonth.from(day).equals(month)) {
                continue;
            }
            perDay[day.getDayOfMonth() - 1] += rec.amount;
            total += rec.amount;
            Map<String, Object> row = perCategory.computeIfAbsent(rec.categoryCode, code -> map("categoryType", type,
                    "categoryCode", code, "categoryName", rec.categoryName, "totalAmount", 0.0));
            row.put("totalAmount", round2((Double) row.get("totalAmount") + rec.amount));
        }
        List<Object> chart = new ArrayList<>();
        for (int i = 0; i < perDay.length; i++) {
            chart.add(map("dateTime", dayStart(month.atDay(i + 1)), "amount", (float) round2(perDay[i])));
        }
        List<Map<String, Object>> rank = new ArrayList<>(perCategory.values());
        rank.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("totalAmount")).reversed());
        return map("recordChartList", chart, "rankList", rank, "totalAmount", round2(total),
                "averageAmount", round2(total / perDay.length));
    }

    // ---------------------------------------------------------------- gold and claims

    long balance(Device d) {
        long sum = 0;
        for (long[] move : d.ledger) {
            sum += move[1];
        }
        return sum;
    }

    Object capital(Req r) {
        Device d = device(r);
        long today = 0, frozen = 0;
        for (long[] move : d.ledger) {
            if (move[1] > 0 && date(move[0]).equals(today())) {
                today += move[1];
            }
        }
        for (Withdrawal w : d.withdrawals) {
            frozen += w.status == 0 ? w.gold : 0;
        }
        return map("totalAward", balance(d), "todayAward", today, "frozenAward", frozen,
                "proportion", proportion, "withdrawalTemplateList", templates);
    }

    /** Credits an award token once, times multiple (1 to 3), to the device it was handed to. */
    Object claim(Req r) {
        Device d = device(r);
        Token t = tokens.get(r.need("awardToken", "缺少奖励凭证"));
        int multiple = r.integer("multiple", 1);
        if (t == null || !t.deviceId.equals(d.id)) {
            throw new Refusal(10404, "奖励凭证无效");
        }
        if (t.claimed) {
            throw new Refusal(10901, "奖励已领取");
        }
        if (multiple < 1 || multiple > 3) {
            throw new Refusal(10400, "奖励倍数不正确");
        }
        if (t.activity != null && remaining(d, t.activity) <= 0) {
            throw new Refusal(10901, "今日次数已用完");
        }
        t.claimed = true;
        d.ledger.add(new long[]{now(), (long) t.award * multiple});
        if (t.onClaim != null) {
            t.onClaim.run();
        }
        return true;
    }

    // ---------------------------------------------------------------- activities

    private Activity activity(Req r) {
        Activity a = activities.get(r.need("activityType", "缺少活动类型"));
        if (a == null) {
            throw new Refusal(10404, "活动不存在");
        }
        return a;
    }

    /** The sign-in streak as of today: kept while the last sign was today or yesterday. */
    int streak(Device d) {
        LocalDate today = today();
        return today.equals(d.lastSign) || today.minusDays(1).equals(d.lastSign) ? d.streak : 0;
    }

    /** Days still to sign before the box opens (0 or less: open). */
    int boxLeft(Device d, Activity box) {
        int streak = streak(d);
        return box.continuityCondition - (streak - (streak == 0 ? 0 : d.boxBase));
    }

    /** Plays of the parent activity still wanted today before this child opens (0 or less: open). */
    int playsLeft(Device d, Activity child) {
        for (Activity parent : activities.values()) {
            if (child.activityType.equals(parent.child)) {
                return child.continuityCondition - usedToday(d, parent);
            }
        }
        return child.continuityCondition;
    }

    private int usedToday(Device d, Activity a) {
        int n = 0;
        for (long time : d.claims.getOrDefault(a.activityType, new ArrayList<>())) {
            n += date(time).equals(today()) ? 1 : 0;
        }
        return n;
    }

    private boolean needsMet(Device d, Activity a) {
        if ("record_today".equals(a.needs)) {
            return d.records.values().stream().anyMatch(rec -> date(rec.addedAt).equals(today()));
        } else if ("withdrawal".equals(a.needs)) {
            return !d.withdrawals.isEmpty();
        } else if ("signed_today".equals(a.needs)) {
            return today().equals(d.lastSign);
        } else if ("box_ready".equals(a.needs)) {
            return streak(d) > 0 && boxLeft(d, a) <= 0;
        } else if ("parent_plays".equals(a.needs)) {
            return playsLeft(d, a) <= 0;
        }
        return true;
    }

    /** How many more times the device may take this activity now. */
    int remaining(Device d, Activity a) {
        if (!needsMet(d, a)) {
            return 0;
        }
        if ("none".equals(a.per)) {
            return 1;
        }
        int used = "day".equals(a.per) ? usedToday(d, a) : d.claims.getOrDefault(a.activityType, new ArrayList<>()).size();
        return Math.max(0, a.limit - used);
    }

    private Map<String, Object> taskInfo(Activity a) {
        return map("activityUrl", a.url == null ? "" : a.url.replace("{base}", baseUrl), "activityIcon", baseUrl + "/icon/" + a.activityType + ".png",
                "activityType", a.activityType, "activityId", a.activityId,
                "activityName", a.activityName, "activityDescribe", a.activityDescribe);
    }

    Object taskList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (a.list) {
                list.add(taskInfo(a));
            }
        }
        return list;
    }

    Object detail(Req r) {
        Device d = device(r);
        Activity a = activity(r);
        Map<String, Object> info = taskInfo(a);
        Activity box = a.child == null ? null : activities.get(a.child);
        Map<String, Object> child = box == null ? null : map("award", box.award, "childActivityId", box.activityId,
                "childActivityType", box.activityType, "continuityCondition", box.continuityCondition);
        info.put("continuity", a.dayAwards != null ? streak(d) : usedToday(d, a));
        info.put("canParticipateCount", remaining(d, a));
        info.put("nextExtraAwardLimit", box == null ? 0 : a.dayAwards != null ? boxLeft(d, box) : playsLeft(d, box));
        info.put("childActivity", child);
        info.put("childActivityList", child == null ? new ArrayList<>() : List.of(child));
        return info;
    }

    /**
     * The prize waiting for the device: its unclaimed token for this activity, or a new one while
     * the activity allows; award 0 and no token when it does not. continuity is the sign-in streak
     * once today's sign is counted, else the ordinal of this play today.
     */
    Object participate(Req r) {
        Device d = device(r);
        Activity a = activity(r);
        int left = remaining(d, a);
        boolean signedToday = today().equals(d.lastSign);
        int continuity = a.dayAwards != null ? streak(d) + (signedToday ? 0 : 1) : usedToday(d, a) + 1;
        Token t = d.pending.get(a.activityType);
        if (left > 0 && (t == null || t.claimed || !date(t.created).equals(today()))) {
            int[] awards = a.dayAwards != null ? a.dayAwards : a.playAwards;
            int award = awards != null ? awards[(continuity - 1) % awards.length] : a.award;
            t = token(d, award, a, () -> claimed(d, a));
            d.pending.put(a.activityType, t);
        }
        boolean prize = left > 0 && t != null;
        return map("award", prize ? t.award : 0, "activityId", a.activityId, "awardToken", prize ? t.id : null,
                "continuity", continuity, "canParticipateCount", left);
    }

    private void claimed(Device d, Activity a) {
        d.claims.computeIfAbsent(a.activityType, k -> new ArrayList<>()).add(now());
        d.pending.remove(a.activityType);
        if (a.dayAwards != null) {
            int streak = streak(d);
            d.boxBase = streak == 0 ? 0 : d.boxBase;
            d.streak = streak + 1;
            d.lastSign = today();
        }
        if ("box_ready".equals(a.needs)) {
            d.boxBase = streak(d);
        }
    }

    // ---------------------------------------------------------------- withdrawals

    /** withdrawalQuota is gold: quota / proportion must be a template (yuan) and within the balance. */
    Object withdraw(Req r) {
        Device d = device(r);
        double quota = r.dbl("withdrawalQuota", 0);
        if (!(quota > 0)) {
            throw new Refusal(10400, "请选择兑换金额");
        }
        boolean template = false;
        for (double yuan : templates) {
            template |= Math.abs(yuan * proportion - quota) < 0.5;
        }
        if (!template) {
            throw new Refusal(10901, "兑换金额不正确");
        }
        long gold = Math.round(quota);
        if (gold > balance(d)) {
            throw new Refusal(10901, "金豆不足");
        }
        d.ledger.add(new long[]{now(), -gold});
        Withdrawal w = new Withdrawal();
        w.amount = round2((double) gold / proportion);
        w.gold = gold;
        w.tradeSn = String.format("W%s%06d", today().toString().replace("-", ""), ++nextTradeSn);
        w.statusTips = "审核中";
        w.operatorTime = now();
        d.withdrawals.add(0, w);
        return true;
    }

    void review(Device d, int index, int status, String statusTips, String errorMessage) {
        Withdrawal w = d.withdrawals.get(index);
        if (w.status == 0 && (status == 1 || status == 2)) {
            d.ledger.add(new long[]{now(), w.gold});
        }
        w.status = status;
        w.statusTips = statusTips;
        w.errorMessage = errorMessage;
        w.operatorTime = now();
    }

    Object withdrawals(Req r) {
        return device(r).withdrawals;
    }
}
