// Stand-in for the app's backend (api.example:6010 and its upload hosts), which can't be had here:
// the state it keeps in memory, and the seed an operator would load (backend/seed.json).
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    /** Files the server hands out and serves back; all reach this server through the proxy. */
    static final String BASE = "http://api.example:6010";

    // ---- what seed.json holds ----
    static final class Seed {
        List<Task> tasks;
        List<Province> cities;
        List<Trait> traits;
        List<Integer> withdrawTiers;
        List<Integer> rechargeTiers;
        int firstWithdrawTier;
        String signMoney;
        String tipMoney;
        String defaultThumb;
        String feedbackReply;
        String[] welcomeNotice;
        Map<String, String> links;
        Map<String, String> share;
        Map<String, String[]> pages;
        Demo demoUser;
    }

    static final class Task {
        String id, type, taskNo, title, title_seo, intro, price, thumb, logo, slogan, shareUrl;
        String task_require, task_select, answer, place, oldUrl;
        int countAll;
        long endIn;
        List<String> samplePic;
        List<Map<String, String>> ruleItems;
        transient int countNow;
        transient long startTime, endTime;
    }

    static final class Province {
        String province;
        List<City> cities;
    }

    static final class City {
        String cid, cname;
    }

    static final class Trait {
        String id, title, kind;
        List<Option> options;
    }

    static final class Option {
        String id, title;
    }

    static final class Demo {
        String mobile, password, fundPassword, nickname, money, wxOpenid, wxNickname, wxThumb;
        String entryContent;
        List<String> entryPhotos;
    }

    // ---- state ----
    static final class User {
        String id, mobile, password, fundPwd, nickname, thumb, sex = "0", type;
        String tradeAccount = "", realname = "", cityCid, wechatfs;
        String qq, wx, wxNickname, wxThumb;
        LocalDate birthday, lastSign;
        long money, created, modified, lastLogin;
        final Map<String, String> traits = new HashMap<>();
        Map<String, String> address;
    }

    /** A user's take on a task: status "0" joined, "1" done, "2" failed; money earned in cents. */
    static final class Part {
        String userId, status;
        long money, time;
    }

    static final class Work {
        String id, taskId, userId, content;
        List<String> photos;
        long time, tips;
        final List<String> tippers = new ArrayList<>();
    }

    static final class Comment {
        String id, workId, userId, content;
        long time;
        boolean read;
    }

    static final class Notice {
        String id, userId, title, content;
        long time;
        boolean read;
    }

    /** flow "1" income, "0" expense; earning = counts as income in the wallet's totals. */
    static final class Bill {
        String userId, title, note, type, flow;
        long money, time;
        boolean earning;
    }

    static final class Feedback {
        String userId, content;
        long time;
    }

    static final class Code {
        String code;
        long time;
    }

    static final class Report {
        String userId, objId, objType, type, content;
        long time;
    }

    final Seed seed;
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Map<String, Part>> parts = new HashMap<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 10000;

    Store() {
        Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8);
        seed = new Gson().fromJson(in, Seed.class);
        long now = now();
        for (Task t : seed.tasks) {
            t.startTime = now - 86400;
            t.endTime = now + t.endIn;
            tasks.put(t.id, t);
        }
        Demo d = seed.demoUser;
        if (d != null) {
            User u = newUser(d.mobile, d.password, d.nickname, "0");
            u.fundPwd = d.fundPassword;
            u.wx = d.wxOpenid;
            u.wxNickname = d.wxNickname;
            u.wxThumb = d.wxThumb;
            credit(u, cents(d.money), "账户初始余额", "系统赠送", "演示账户的初始余额", false);
            Work w = new Work();
            w.id = newId();
            w.taskId = firstTaskOfType("2").id;
            w.userId = u.id;
            w.content = d.entryContent;
            w.photos = d.entryPhotos;
            w.time = now;
            works.put(w.id, w);
            join(tasks.get(w.taskId), u, "0", 0);
        }
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    Task firstTaskOfType(String type) {
        for (Task t : tasks.values()) if (type.equals(t.type)) return t;
        return null;
    }

    User newUser(String mobile, String password, String nickname, String type) {
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.type = type;
        u.thumb = seed.defaultThumb;
        u.created = u.modified = u.lastLogin = now();
        users.put(u.id, u);
        notice(u, seed.welcomeNotice[0], seed.welcomeNotice[1]);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    User byOauth(String type, String openid) {
        for (User u : users.values()) if (openid.equals("0".equals(type) ? u.qq : u.wx)) return u;
        return null;
    }

    void notice(User u, String title, String content) {
        Notice n = new Notice();
        n.id = newId();
        n.userId = u.id;
        n.title = title;
        n.content = content;
        n.time = now();
        notices.put(n.id, n);
    }

    Part part(Task t, User u) {
        Map<String, Part> m = parts.get(t.id);
        return m == null ? null : m.get(u.id);
    }

    Part join(Task t, User u, String status, long money) {
        Part p = new Part();
        p.userId = u.id;
        p.status = status;
        p.money = money;
        p.time = now();
        parts.computeIfAbsent(t.id, k -> new LinkedHashMap<>()).put(u.id, p);
        if (!"2".equals(status)) t.countNow++;
        return p;
    }

    void credit(User u, long money, String title, String type, String note, boolean earning) {
        u.money += money;
        bill(u, "1", money, title, type, note).earning = earning;
    }

    void debit(User u, long money, String title, String type, String note) {
        u.money -= money;
        bill(u, "0", money, title, type, note);
    }

    private Bill bill(User u, String flow, long money, String title, String type, String note) {
        Bill b = new Bill();
        b.userId = u.id;
        b.flow = flow;
        b.money = money;
        b.title = title;
        b.type = type;
        b.note = note;
        b.time = now();
        bills.add(b);
        return b;
    }

    /** Stores a data-URI (or bare Base64) image and returns the name it is served under. */
    String saveImage(String dataUri) {
        String b64 = dataUri.substring(dataUri.indexOf(',') + 1);
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(b64);
        String name = newId() + (bytes.length > 1 && (bytes[0] & 0xff) == 0xff ? ".jpg" : ".png");
        files.put(name, bytes);
        return name;
    }

    static long cents(String money) {
        return new BigDecimal(money.trim()).movePointRight(2).longValueExact();
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }
}
