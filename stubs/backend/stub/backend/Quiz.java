// Stand-in for the app's backend: the quiz, its sessions from a schedule and the clock, a question bank, answers checked, awards and rankings.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import stub.backend.BackendServer.Refusal;
import stub.backend.BackendServer.Req;
import stub.backend.State.Device;
import stub.backend.State.Token;

import static stub.backend.State.map;

/**
 * Today's sessions come from quiz.json: id yyyymmdd*10+n, status 1 waiting / 2 running / 3 ended.
 * In the running session a device gets up to total questions until its first wrong answer; a
 * correct answer (isCorrect 1) pays answerAward, a wrong or late one wrongAward, a finished run pays
 * the session award, and the day's correct count unlocks the cumulative tiers.
 */
class Quiz {
    private final State state;
    private final List<String[]> schedule = new ArrayList<>();
    private final int total, limitTime, answerAward, wrongAward, sessionAward, perCorrect;
    private final Tier[] tiers;
    private final Question[] bank;
    private final Random random = new Random();
    private final Map<String, Run> runs = new HashMap<>();
    private final Map<Long, Join> joins = new HashMap<>();
    private final Map<LocalDate, Map<String, Score>> scores = new HashMap<>();
    private final Set<String> tierClaims = new HashSet<>();
    private final Map<String, Token> tierTokens = new HashMap<>();
    private long nextJoinId;

    static class Question {
        String title;
        List<String> options;
        int answer;
    }

    static class Tier {
        long id;
        int cumulative;
        int award;
    }

    /** One device's run in one session. */
    static class Run {
        int asked, answered, correct;
        boolean failed, awardClaimed;
        final Set<Integer> used = new HashSet<>();
        Token token;
    }

    static class Join {
        long id;
        String deviceId;
        Run run;
        int question;
        long issuedAt;
        boolean answered;
    }

    /** One device's day: correct answers, current and best consecutive run, and when each was reached. */
    static class Score {
        String deviceId;
        int correct, streak, best;
        long correctAt, bestAt;
    }

    Quiz(State state) {
        this.state = state;
        JsonObject config = BackendServer.data("quiz.json");
        for (JsonElement s : config.getAsJsonArray("sessions")) {
            schedule.add(BackendServer.GSON.fromJson(s, String[].class));
        }
        total = config.get("total").getAsInt();
        limitTime = config.get("limitTime").getAsInt();
        answerAward = config.get("answerAward").getAsInt();
        wrongAward = config.get("wrongAward").getAsInt();
        sessionAward = config.get("sessionAward").getAsInt();
        perCorrect = config.get("sessionAwardPerCorrect").getAsInt();
        tiers = BackendServer.GSON.fromJson(config.get("tiers"), Tier[].class);
        bank = BackendServer.GSON.fromJson(config.get("bank"), Question[].class);
    }

    /** Today's sessions as {activityId, startTime, endTime}. */
    private List<long[]> sessions() {
        LocalDate today = state.today();
        List<long[]> list = new ArrayList<>();
        for (int i = 0; i < schedule.size(); i++) {
            long id = Long.parseLong(today.toString().replace("-", "")) * 10 + i + 1;
            list.add(new long[]{id, time(today, schedule.get(i)[0]), time(today, schedule.get(i)[1])});
        }
        return list;
    }

    private long time(LocalDate day, String hhmm) {
        return "24:00".equals(hhmm) ? state.dayStart(day.plusDays(1))
                : day.atTime(LocalTime.parse(hhmm)).atZone(state.clock.getZone()).toEpochSecond();
    }

    private int status(long[] s) {
        long now = state.now();
        return now < s[1] ? 1 : now < s[2] ? 2 : 3;
    }

    private boolean finished(Run run, long[] s) {
        return run.failed || run.answered >= total || status(s) == 3;
    }

    private Score score(String deviceId) {
        return scores.computeIfAbsent(state.today(), k -> new HashMap<>()).computeIfAbsent(deviceId, id -> {
            Score sc = new Score();
            sc.deviceId = id;
            return sc;
        });
    }

    Object list(Req r) {
        List<Object> list = new ArrayList<>();
        for (long[] s : sessions()) {
            Run run = runs.get(r.deviceId() + "/" + s[0]);
            boolean joined = run != null && run.asked > 0;
            boolean award = joined && !run.awardClaimed && finished(run, s);
            list.add(map("activityId", s[0], "startTime", s[1], "endTime", s[2], "status", status(s),
                    "hasJoin", joined ? 1 : 0, "hasAward", award ? 1 : 0,
                    "startCountdown", s[1] - state.now(), "endCountdown", s[2] - state.now()));
        }
        return map("list", list);
    }

    Object get(Req r) {
        long[] session = null;
        for (long[] s : sessions()) {
            session = session == null && status(s) == 2 ? s : session;
        }
        if (session == null) {
            throw new Refusal(-22, "当前没有进行中的答题");
        }
        Run run = runs.computeIfAbsent(r.deviceId() + "/" + session[0], k -> new Run());
        if (run.failed || run.asked >= total || run.used.size() >= bank.length) {
            throw new Refusal(-23, "本场答题已结束，请等待下一场");
        }
        int q;
        do {
            q = random.nextInt(bank.length);
        } while (run.used.contains(q));
        run.used.add(q);
        run.asked++;
        Join join = new Join();
        join.id = ++nextJoinId;
        join.deviceId = r.deviceId();
        join.run = run;
        join.question = q;
        join.issuedAt = state.now();
        joins.put(join.id, join);
        return map("joinId", join.id, "limitTime", limitTime, "questionTitle", bank[q].title,
                "questionOption", bank[q].options, "questionId", q + 1L, "currentCount", run.asked, "total", total);
    }

    /** result is the option's text, its letter, or {"choice":"A",...}; late answers (limitTime + 5 s) are wrong. */
    Object answer(Req r) {
        Join join = joins.get(r.lng("joinId", 0));
        if (join == null || !join.deviceId.equals(r.deviceId())) {
            throw new Refusal(10404, "答题记录不存在");
        }
        if (join.answered) {
            throw new Refusal(10901, "这道题已经答过了");
        }
        join.answered = true;
        Run run = join.run;
        run.answered++;
        Question q = bank[join.question];
        String letter = String.valueOf((char) ('A' + q.answer));
        String result = r.str("result", "").trim();
        String choice = result;
        try {
            JsonElement json = JsonParser.parseString(result);
            choice = json.isJsonObject() && json.getAsJsonObject().has("choice")
                    ? json.getAsJsonObject().get("choice").getAsString() : result;
        } catch (RuntimeException notJson) {
            // plain option text
        }
        boolean inTime = state.now() - join.issuedAt <= limitTime + 5;
        boolean correct = inTime && (choice.equals(q.options.get(q.answer)) || choice.equalsIgnoreCase(letter));
        Score sc = score(join.deviceId);
        Token token = null;
        if (correct) {
            run.correct++;
            sc.correct++;
            sc.correctAt = state.now();
            if (++sc.streak > sc.best) {
                sc.best = sc.streak;
                sc.bestAt = state.now();
            }
            token = state.token(state.device(r), answerAward, null, null);
        } else {
            run.failed = true;
            sc.streak = 0;
            token = state.token(state.device(r), wrongAward, null, null);
        }
        return map("isCorrect", correct ? 1 : 0, "correctAnswer", letter + ". " + q.options.get(q.answer),
                "cumulativeCorrect", sc.correct, "isContinue", !run.failed && run.asked < total ? 1 : 0,
                "message", correct ? "回答正确" : inTime ? "很遗憾，回答错误" : "答题超时",
                "awardToken", token == null ? null : token.id, "award", token == null ? 0 : token.award);
    }

    /** specialType "1": the award of a finished run in session id; "2": cumulative tier id, once a day. */
    Object special(Req r) {
        Device d = state.device(r);
        long id = r.lng("id", 0);
        String type = r.need("specialType", "缺少奖励类型");
        Token t;
        if ("1".equals(type)) {
            long[] session = null;
            for (long[] s : sessions()) {
                session = s[0] == id ? s : session;
            }
            Run run = session == null ? null : runs.get(d.id + "/" + id);
            if (run == null || run.asked == 0) {
                throw new Refusal(10901, "您还没有参加这场答题");
            }
            if (run.awardClaimed) {
                throw new Refusal(10901, "本场奖励已领取");
            }
            if (!finished(run, session)) {
                throw new Refusal(10901, "本场答题还没结束");
            }
            if (run.token == null) {
                run.token = state.token(d, sessionAward + perCorrect * run.correct, null, () -> run.awardClaimed = true);
            }
            t = run.token;
        } else if ("2".equals(type)) {
            Tier tier = null;
            for (Tier x : tiers) {
                tier = x.id == id ? x : tier;
            }
            if (tier == null) {
                throw new Refusal(10404, "奖励不存在");
            }
            int correct = score(d.id).correct;
            String key = d.id + "/" + state.today() + "/" + id;
            if (correct < tier.cumulative) {
                throw new Refusal(10901, "今天只答对" + correct + "题，还差" + (tier.cumulative - correct) + "题");
            }
            if (tierClaims.contains(key)) {
                throw new Refusal(10901, "今天已领取");
            }
            t = tierTokens.get(key);
            if (t == null) {
                t = state.token(d, tier.award, null, () -> tierClaims.add(key));
                tierTokens.put(key, t);
            }
        } else {
            throw new Refusal(10400, "奖励类型不正确");
        }
        return map("awardToken", t.id, "award", t.award);
    }

    Object cumulative(Req r) {
        List<Object> list = new ArrayList<>();
        for (Tier t : tiers) {
            boolean claimed = tierClaims.contains(r.deviceId() + "/" + state.today() + "/" + t.id);
            list.add(map("id", t.id, "cumulative", t.cumulative, "award", t.award, "status", claimed ? 1 : 2));
        }
        return map("cumulativeCount", score(r.deviceId()).correct, "list", list);
    }

    /** Today's boards: correct answers, and best consecutive run; the caller's own row is never null. */
    Object rank(Req r) {
        int size = r.integer("size", 10);
        List<Score> day = new ArrayList<>(scores.getOrDefault(state.today(), new HashMap<>()).values());
        Map<String, Object> out = map();
        board(out, "continuity", day, sc -> sc.best, sc -> sc.bestAt, r.deviceId(), size);
        board(out, "cumulative", day, sc -> sc.correct, sc -> sc.correctAt, r.deviceId(), size);
        return out;
    }

    private void board(Map<String, Object> out, String name, List<Score> day, ToIntFunction<Score> score,
                       ToLongFunction<Score> at, String me, int size) {
        List<Score> ranked = new ArrayList<>();
        for (Score sc : day) {
            if (score.applyAsInt(sc) > 0) {
                ranked.add(sc);
            }
        }
        ranked.sort(Comparator.comparingInt(score).reversed().thenComparingLong(at));
        List<Object> rows = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            Score sc = ranked.get(i);
            Map<String, Object> row = map("rank", i + 1, "name", state.name(sc.deviceId), "score", score.applyAsInt(sc));
            if (i < size) {
                rows.add(row);
            }
            mine = sc.deviceId.equals(me) ? row : mine;
        }
        out.put(name + "Rank", mine != null ? mine : map("rank", ranked.size() + 1, "name", state.name(me), "score", 0));
        out.put(name + "RankList", rows);
    }
}
