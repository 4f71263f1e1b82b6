// Stand-in for the app's backend (api.example:6010 and its upload hosts), which can't be had here:
// one handler per path the app calls, working on the state in Store.
package backend;

import backend.Store.Bill;
import backend.Store.Comment;
import backend.Store.Notice;
import backend.Store.Part;
import backend.Store.Task;
import backend.Store.Trait;
import backend.Store.User;
import backend.Store.Work;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.BASE;
import static backend.Store.cents;
import static backend.Store.now;
import static backend.Store.yuan;

final class Api {

    interface Handler {
        Reply handle(Req r);
    }

    /** A success: returnNo (normally "0000"), the content, and whether content goes out encrypted. */
    static final class Reply {
        String no = "0000";
        Object content;
        boolean encrypted;
    }

    /** A refusal: its returnNo and the Chinese message the screen toasts. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String no;

        Fail(String no, String message) {
            super(message, null, false, false);
            this.no = no;
        }
    }

    static final class Req {
        final Map<String, String> p;
        final Map<String, String> form;

        Req(Map<String, String> params, Map<String, String> form) {
            this.p = params;
            this.form = form;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The img[0], img[1], ... form fields of the direct uploads. */
        List<String> images() {
            List<String> l = new ArrayList<>();
            for (int i = 0; form.containsKey("img[" + i + "]"); i++) l.add(form.get("img[" + i + "]"));
            return l;
        }
    }

    private static final long CODE_TTL = 600;
    private static final String UNSET = "未设置";

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    private final Store.Seed seed;
    private final SecureRandom random = new SecureRandom();

    Api(Store store) {
        this.store = store;
        this.seed = store.seed;
        accountRoutes();
        profileRoutes();
        moneyRoutes();
        messageRoutes();
        taskRoutes();
        rewardRoutes();
    }

    // ---------------------------------------------------------------- account

    private void accountRoutes() {
        routes.put("user/userSendCode", r -> {
            String mobile = r.s("mobile"), type = r.s("type");
            check(mobile.matches("\\d{11}"), "手机号码格式不正确");
            User u = store.byMobile(mobile);
            if ("0".equals(type)) check(u == null, "该手机号已注册");
            if (Arrays.asList("2", "4", "5").contains(type)) check(u != null, "该手机号未注册");
            Store.Code c = new Store.Code();
            c.code = String.format("%06d", random.nextInt(1000000));
            c.time = now();
            store.codes.put(mobile, c);
            Reply reply = enc(obj("code", c.code));
            reply.no = c.code; // two older screens read the code from returnNo
            return reply;
        });
        routes.put("user/userRegist", r -> {
            String mobile = r.s("mobile"), password = r.s("password");
            check(mobile.matches("\\d{11}"), "手机号码格式不正确");
            check(store.byMobile(mobile) == null, "该手机号已注册");
            check(password.length() >= 6, "密码不能少于6位");
            useCode(mobile, r.s("code"));
            return enc(record(store.newUser(mobile, password, "用户" + mobile.substring(7), "0")));
        });
        routes.put("user/userLogin", r -> {
            User u = store.byMobile(r.s("account"));
            check(u != null, "该手机号未注册");
            check(u.password != null && u.password.equals(r.s("password")), "密码错误");
            u.lastLogin = now();
            return enc(record(u));
        });
        routes.put("user/captchasLogin", r -> {
            User u = store.byMobile(r.s("mobile"));
            check(u != null, "该手机号未注册");
            useCode(u.mobile, r.s("code"));
            u.lastLogin = now();
            return enc(record(u));
        });
        // Six keys: log in (or sign up) with QQ ("0") / WeChat ("1"). With `account`: link to that user.
        routes.put("user/authLogin", r -> {
            String type = r.s("type"), openid = r.s("userid"), nick = r.s("nickName"), thumb = r.s("thumb");
            check(type.equals("0") || type.equals("1"), "授权类型错误");
            check(!openid.isEmpty(), "授权信息错误");
            User other = store.byOauth(type, openid);
            User u;
            if (r.p.containsKey("account")) {
                u = user(r);
                check(other == null || other == u, type.equals("0") ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
            } else if (other != null) {
                u = other;
            } else {
                u = store.newUser(null, null, nick.isEmpty() ? "新用户" : nick, type.equals("0") ? "1" : "2");
                if (!thumb.isEmpty()) u.thumb = thumb;
            }
            if (type.equals("0")) {
                u.qq = openid;
            } else {
                u.wx = openid;
                u.wxNickname = nick;
                u.wxThumb = thumb;
            }
            u.lastLogin = now();
            return enc(record(u));
        });
        routes.put("user/authStatus", r -> {
            User u = user(r);
            return ok(obj("isAuthQq", u.qq != null ? 1 : 0, "isAuthWechat", u.wx != null ? 1 : 0));
        });
        // flag "0": account = user id, old password checked. flag "1": account = mobile after an SMS code.
        // type "0"/"2": login password; "1"/"3": pay password.
        routes.put("user/userUpdatePwd", r -> {
            String type = r.s("type"), pwd = r.s("password");
            boolean fund = type.equals("1") || type.equals("3");
            check(!pwd.isEmpty(), "新密码不能为空");
            if (fund) check(pwd.matches("\\d{6}"), "交易密码须为6位数字");
            else check(pwd.length() >= 6, "密码不能少于6位");
            User u;
            if ("1".equals(r.s("flag"))) {
                u = store.byMobile(r.s("account"));
                check(u != null, "该手机号未注册");
                useCode(u.mobile, null);
            } else {
                u = user(r);
                if (fund) check(u.fundPwd != null, "请先设置交易密码");
                String old = fund ? u.fundPwd : u.password;
                check(old != null && old.equals(r.s("oldPassword")), fund ? "原交易密码错误" : "原密码错误");
            }
            if (fund) u.fundPwd = pwd;
            else u.password = pwd;
            return ok(null);
        });
        routes.put("user/getUserStatus", r -> {
            User u = user(r);
            return ok(obj("isSign", LocalDate.now().equals(u.lastSign) ? 1 : 0, "isPerfectData", perfect(u) ? 1 : 0));
        });
        routes.put("user/userSign", r -> {
            User u = user(r);
            check(!LocalDate.now().equals(u.lastSign), "今天已经签到过了");
            u.lastSign = LocalDate.now();
            store.credit(u, cents(seed.signMoney), "每日签到", "签到奖励", "每日签到获得奖励", true);
            return ok(null);
        });
        routes.put("user/userGetInfo", r -> enc(record(user(r))));
        routes.put("user/setMobile", r -> {
            User u = user(r);
            String mobile = r.s("mobile");
            check(mobile.matches("\\d{11}"), "手机号码格式不正确");
            check(!mobile.equals(u.mobile), "新手机号与当前手机号相同");
            check(store.byMobile(mobile) == null, "该手机号已被绑定");
            useCode(mobile, null);
            u.mobile = mobile;
            return touched(u);
        });
        routes.put("user/setTradeAccount", r -> {
            User u = user(r);
            check(!r.s("realname").isEmpty(), "请输入收款人姓名");
            check(!r.s("tradeAccount").isEmpty(), "请输入支付宝账号");
            u.realname = r.s("realname");
            u.tradeAccount = r.s("tradeAccount");
            return touched(u);
        });
        routes.put("user/userSetFundPwd", r -> {
            User u = user(r);
            check(u.fundPwd == null, "交易密码已设置");
            check(r.s("fundPassword").matches("\\d{6}"), "交易密码须为6位数字");
            u.fundPwd = r.s("fundPassword");
            return ok(null);
        });
        routes.put("user/validateFundPwd", r -> {
            User u = user(r);
            check(u.fundPwd != null, "请先设置交易密码");
            check(u.fundPwd.equals(r.s("fundPwd")), "交易密码错误");
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- profile

    private void profileRoutes() {
        routes.put("user/setNickName", r -> {
            User u = user(r);
            String nick = r.s("nickName");
            check(!nick.isEmpty(), "请输入昵称");
            check(nick.length() <= 16, "昵称不能超过16个字");
            u.nickname = nick;
            return touched(u);
        });
        routes.put("user/setSex", r -> {
            User u = user(r);
            check(Arrays.asList("0", "1", "2").contains(r.s("sex")), "请选择性别");
            u.sex = r.s("sex");
            return touched(u);
        });
        routes.put("user/setBirthday", r -> {
            User u = user(r);
            LocalDate day = parseDate(r.s("birthday"));
            check(!day.isAfter(LocalDate.now()), "生日不能晚于今天");
            u.birthday = day;
            return touched(u);
        });
        routes.put("user/setAddress", r -> {
            User u = user(r);
            check(city(r.s("addressid")) != null, "城市不存在");
            u.cityCid = r.s("addressid");
            return touched(u);
        });
        routes.put("user/queryAddress", r -> {
            Map<String, String> a = user(r).address;
            return enc(a != null ? a : obj("detail", "", "mobile", "", "truename", "", "tel", "", "postcode", ""));
        });
        routes.put("user/saveAddress", r -> {
            User u = user(r);
            check(!r.s("detail").isEmpty(), "收货地址不能为空");
            check(!r.s("truename").isEmpty(), "收货人不能为空");
            check(!r.s("mobile").isEmpty(), "手机号不能为空");
            u.address = obj("detail", r.s("detail"), "mobile", r.s("mobile"), "truename", r.s("truename"),
                    "tel", r.s("tel"), "postcode", r.s("postcode"));
            return ok(null);
        });
        routes.put("user/setHeadThumb", r -> {
            User u = user(r);
            List<String> imgs = r.images();
            check(!imgs.isEmpty(), "请选择图片");
            u.thumb = BASE + "/upload/" + store.saveImage(imgs.get(0));
            return touched(u);
        });
        routes.put("user/setUserWechatfs", r -> {
            User u = user(r);
            check(r.s("wechatfs").matches("\\d{1,6}"), "请输入正确的微信好友数");
            check(!r.images().isEmpty(), "请上传好友数截图");
            store.saveImage(r.images().get(0));
            u.wechatfs = String.valueOf(Integer.parseInt(r.s("wechatfs")));
            return ok(null);
        });
        routes.put("user/shareDetails", r -> {
            User u = user(r);
            Map<String, String> m = new LinkedHashMap<>(seed.share);
            m.put("shareUrl", m.get("shareUrl") + "?aid=" + u.id);
            return ok(m);
        });
        routes.put("user/getUserCharacteristics", r -> {
            User u = user(r);
            List<Object> rows = new ArrayList<>();
            for (Trait t : seed.traits) rows.add(obj("id", t.id, "title", t.title, "content", traitValue(u, t)));
            return ok(rows);
        });
        routes.put("user/getCharacteristicsInfo", r -> {
            User u = user(r);
            Trait t = null;
            for (Trait x : seed.traits) if (x.id.equals(r.s("spid")) && x.options != null) t = x;
            check(t != null, "特征不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Option o : t.options) {
                rows.add(obj("id", o.id, "title", o.title, "status", o.id.equals(u.traits.get(t.id)) ? 1 : 0));
            }
            return ok(rows);
        });
        routes.put("user/setUserCharacteristics", r -> {
            User u = user(r);
            for (Trait t : seed.traits) {
                if (t.options == null) continue;
                for (Store.Option o : t.options) {
                    if (o.id.equals(r.s("spid"))) {
                        u.traits.put(t.id, o.id);
                        return touched(u);
                    }
                }
            }
            throw fail("选项不存在");
        });
        routes.put("common/getCityAll", r -> ok(obj("items", seed.cities)));
        routes.put("common/getAboutUs", r -> ok(obj("page", seed.links.get("aboutUs"))));
        routes.put("common/getAgreement", r -> ok(obj("page", seed.links.get("agreement"))));
        routes.put("common/getHelpCenter", r -> ok(obj("page", seed.links.get("helpCenter"))));
    }

    // ---------------------------------------------------------------- money

    private void moneyRoutes() {
        routes.put("funds/myWallet", r -> {
            User u = user(r);
            long today = 0, all = 0;
            long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            for (Bill b : store.bills) {
                if (!b.userId.equals(u.id) || !b.earning) continue;
                all += b.money;
                if (b.time >= midnight) today += b.money;
            }
            return ok(obj("money", yuan(u.money), "interestToday", yuan(today), "interestAll", yuan(all)));
        });
        routes.put("funds/myBill", r -> {
            User u = user(r);
            String status = r.s("status");
            List<Object> items = new ArrayList<>();
            for (int i = store.bills.size() - 1; i >= 0; i--) {
                Bill b = store.bills.get(i);
                if (!b.userId.equals(u.id)) continue;
                if (status.equals("1") && !b.flow.equals("1") || status.equals("2") && !b.flow.equals("0")) continue;
                items.add(obj("title", b.title, "note", b.note, "type", b.type, "flow", b.flow,
                        "money", yuan(b.money), "timeline", "" + b.time));
            }
            return ok(page(items, r));
        });
        routes.put("funds/withdrawStatus", r -> {
            User u = user(r);
            boolean first = firstWithdraw(u);
            List<Object> items = new ArrayList<>();
            for (int m : seed.withdrawTiers) {
                boolean can = u.money >= m * 100L && (m != seed.firstWithdrawTier || first);
                items.add(obj("money", m, "canWithdraw", can ? 1 : 0));
            }
            return ok(obj("isFirst", first ? 1 : 0, "items", items));
        });
        routes.put("funds/withdraw", r -> {
            User u = user(r);
            check(u.wx != null, "请先绑定微信");
            long money = amount(r.s("money"), seed.withdrawTiers, "请选择提现金额");
            check(money != seed.firstWithdrawTier * 100L || firstWithdraw(u), seed.firstWithdrawTier + "元提现仅限首次");
            check(!r.s("realname").isEmpty(), "请输入真实姓名");
            check(u.money >= money, "余额不足");
            store.debit(u, money, "微信提现", "提现", "提现到微信（" + r.s("realname") + "）");
            store.notice(u, "提现成功", "您申请的" + yuan(money) + "元提现已转入微信零钱。");
            return ok(null);
        });
        routes.put("funds/getWechatInfo", r -> {
            User u = user(r);
            check(u.wx != null, "未绑定微信");
            return ok(obj("openid", u.wx, "nickname", u.wxNickname, "thumb", u.wxThumb));
        });
        routes.put("funds/checkPhoneRecharge", r -> {
            User u = user(r);
            String mobile = r.s("mobile");
            check(mobile.matches("\\d{11}"), "手机号码格式不正确");
            check(u.money >= amount(r.s("money"), seed.rechargeTiers, "请选择充值金额"), "余额不足");
            boolean can = mobile.matches("1[3-9]\\d{9}");
            return ok(obj("phonePlace", can ? "中国大陆" : "", "isRecharge", can ? 1 : 0));
        });
        routes.put("funds/phoneRecharge", r -> {
            User u = user(r);
            String mobile = r.s("mobile");
            check(mobile.matches("1[3-9]\\d{9}"), "该手机号不可充值");
            long money = amount(r.s("money"), seed.rechargeTiers, "请选择充值金额");
            check(u.money >= money, "余额不足");
            store.debit(u, money, "话费充值", "充值", "为" + mobile + "充值话费" + yuan(money) + "元");
            store.notice(u, "充值成功", "已为" + mobile + "充值话费" + yuan(money) + "元。");
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- notices, comment notices, feedback

    private void messageRoutes() {
        routes.put("user/noticeStatus", r -> {
            User u = user(r);
            boolean notice = false;
            for (Notice n : store.notices.values()) notice |= n.userId.equals(u.id) && !n.read;
            boolean comment = false;
            for (Comment c : store.comments.values()) comment |= !c.read && author(c).id.equals(u.id);
            return ok(obj("isHaveNotice", notice ? 1 : 0, "isHaveComment", comment ? 1 : 0, "isHaveFeedback", 0));
        });
        routes.put("user/commonNotice", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            for (Notice n : reversed(store.notices.values())) {
                if (n.userId.equals(u.id)) {
                    items.add(obj("id", n.id, "title", n.title, "content", n.content, "timeline", "" + n.time, "isRead", n.read ? 1 : 0));
                }
            }
            return ok(page(items, r));
        });
        routes.put("user/markNotice", r -> {
            Notice n = store.notices.get(r.s("noticeId"));
            check(n != null && n.userId.equals(user(r).id), "消息不存在");
            n.read = true;
            return ok(null);
        });
        routes.put("user/deleteNotice", r -> {
            User u = user(r);
            int deleted = 0;
            for (String id : r.s("noticeIds").split(",")) {
                Notice n = store.notices.get(id.trim());
                if (n != null && n.userId.equals(u.id)) {
                    store.notices.remove(n.id);
                    deleted++;
                }
            }
            check(deleted > 0, "请选择要删除的消息");
            return ok(null);
        });
        routes.put("rewardTask/myComment", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            for (Comment c : reversed(store.comments.values())) {
                if (author(c).id.equals(u.id) && !c.userId.equals(u.id)) items.add(commentNotice(c, c.read));
            }
            return ok(page(items, r));
        });
        routes.put("rewardTask/partakeComment", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            for (Comment c : reversed(store.comments.values())) {
                if (c.userId.equals(u.id) && !author(c).id.equals(u.id)) items.add(commentNotice(c, true));
            }
            return ok(page(items, r));
        });
        routes.put("rewardTask/markComment", r -> {
            Comment c = store.comments.get(r.s("commentId"));
            check(c != null && author(c).id.equals(user(r).id), "评论不存在");
            c.read = true;
            return ok(null);
        });
        routes.put("feedback/query", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            for (int i = store.feedback.size() - 1; i >= 0; i--) {
                Store.Feedback f = store.feedback.get(i);
                if (f.userId.equals(u.id)) items.add(obj("uname", u.nickname, "content", f.content, "timeline", "" + f.time));
            }
            return enc(page(items, r));
        });
        routes.put("feedback/send", r -> {
            User u = user(r);
            check(r.s("content").length() >= 12, "反馈不能少于12个字");
            Store.Feedback f = new Store.Feedback();
            f.userId = u.id;
            f.content = r.s("content");
            f.time = now();
            store.feedback.add(f);
            return enc(obj("msg", seed.feedbackReply));
        });
    }

    // ---------------------------------------------------------------- tasks

    private void taskRoutes() {
        routes.put("task/taskList", r -> {
            User u = user(r);
            List<Object> items = new ArrayList<>();
            if ("1".equals(r.s("status"))) {
                List<Task> mine = new ArrayList<>();
                for (Task t : store.tasks.values()) if (store.part(t, u) != null) mine.add(t);
                mine.sort(Comparator.comparingLong((Task t) -> store.part(t, u).time).reversed());
                for (Task t : mine) {
                    items.add(obj("id", t.id, "type", t.type, "title", t.title, "thumb", t.thumb,
                            "interest", yuan(earned(t, u)), "status", status(t, u)));
                }
            } else {
                for (Task t : store.tasks.values()) {
                    if (t.endTime > now() && store.part(t, u) == null) {
                        items.add(obj("id", t.id, "type", t.type, "title", t.title, "thumb", t.thumb, "price", t.price,
                                "countAll", "" + t.countAll, "countNow", "" + t.countNow));
                    }
                }
            }
            return ok(page(items, r));
        });
        routes.put("task/taskInfo", r -> {
            User u = user(r);
            Task t = task(r.s("taskId"));
            return ok(obj("id", t.id, "status", status(t, u), "type", t.type, "taskNo", t.taskNo, "title", t.title,
                    "title_seo", t.title_seo, "intro", t.intro, "price", t.price, "thumb", t.thumb, "logo", t.logo,
                    "slogan", t.slogan, "shareUrl", t.shareUrl, "task_require", t.task_require, "task_select", t.task_select,
                    "startTime", "" + t.startTime, "endTime", "" + t.endTime, "place", t.place, "oldUrl", t.oldUrl,
                    "countAll", "" + t.countAll, "countNow", "" + t.countNow,
                    "samplePic", t.samplePic != null ? t.samplePic : new ArrayList<>(),
                    "ruleItems", t.ruleItems != null ? t.ruleItems : new ArrayList<>()));
        });
        routes.put("task/interestRanking", r -> {
            user(r);
            Task t = task(r.s("taskId"));
            List<Part> ps = new ArrayList<>(store.parts.getOrDefault(t.id, new HashMap<>()).values());
            ps.sort(Comparator.comparingLong((Part p) -> p.time).reversed());
            List<Object> items = new ArrayList<>();
            for (Part p : ps) {
                User who = store.users.get(p.userId);
                items.add(obj("thumb", who.thumb, "nickname", who.nickname, "money", yuan(p.money), "timeline", "" + p.time));
            }
            return ok(page(items, r));
        });
        routes.put("task/task_submit", r -> {
            User u = user(r);
            Task t = task(r.s("taskId"));
            check("3".equals(t.type), "该任务不是答题任务");
            check(store.part(t, u) == null, "您已参与过该任务");
            check(t.endTime > now(), "任务已结束");
            check(t.countNow < t.countAll, "任务名额已满");
            check(!r.s("answer").isEmpty(), "请选择答案");
            if (!r.s("answer").equalsIgnoreCase(t.answer)) {
                store.join(t, u, "2", 0);
                throw fail("回答错误，任务失败");
            }
            long price = cents(t.price);
            store.join(t, u, "1", price);
            store.credit(u, price, "答题任务：" + t.title, "任务佣金", "答对题目获得佣金", true);
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- reward (打赏) tasks and their entries

    private void rewardRoutes() {
        routes.put("rewardTask/partake", r -> {
            User u = user(r);
            Task t = task(r.s("taskId"));
            List<String> imgs = r.images();
            check("2".equals(t.type), "该任务不是打赏任务");
            check(store.part(t, u) == null, "您已发布过作品");
            check(t.endTime > now(), "任务已结束");
            check(t.countNow < t.countAll, "参与名额已满");
            check(!r.s("content").isEmpty(), "请输入发布内容");
            check(r.s("content").length() <= 70, "内容不能超过70个字");
            check(!imgs.isEmpty(), "图片数量不能为空");
            check(imgs.size() <= 4, "最多上传4张图片");
            Work w = new Work();
            w.id = store.newId();
            w.taskId = t.id;
            w.userId = u.id;
            w.content = r.s("content");
            w.photos = new ArrayList<>();
            for (String img : imgs) w.photos.add(BASE + "/upload/thumbnail/" + store.saveImage(img));
            w.time = now();
            store.works.put(w.id, w);
            store.join(t, u, "0", 0);
            return ok(null);
        });
        routes.put("rewardTask/actorList", r -> {
            user(r);
            Task t = task(r.s("taskId"));
            List<Work> ranked = ranked(t);
            List<Work> shown = new ArrayList<>(ranked);
            if ("1".equals(r.s("flag"))) shown.sort(Comparator.comparingLong((Work w) -> w.time).reversed());
            List<Object> items = new ArrayList<>();
            for (Work w : shown) {
                User a = store.users.get(w.userId);
                if (!a.nickname.contains(r.s("nickName"))) continue;
                items.add(obj("taskoId", w.id, "content", w.content, "ranking", "" + (ranked.indexOf(w) + 1),
                        "nickname", a.nickname, "thumb", a.thumb, "timeline", "" + w.time,
                        "commentCount", commentCount(w), "commentList", tipperNames(w), "rewardCount", w.tippers.size(),
                        "rankingMoney", 0f, "rewardMoney", w.tips / 100f, "awardOther", 0f, "photo", w.photos));
            }
            return ok(page(items, r));
        });
        // With taskoId: that entry. With taskId: the caller's own entry in the task (none: no content).
        routes.put("rewardTask/actorInfo", r -> {
            User u = user(r);
            Work w = null;
            if (r.p.containsKey("taskoId")) {
                w = store.works.get(r.s("taskoId"));
                check(w != null, "作品不存在");
            } else {
                Task t = task(r.s("taskId"));
                for (Work x : store.works.values()) if (x.taskId.equals(t.id) && x.userId.equals(u.id)) w = x;
                if (w == null) return ok(null);
            }
            Task t = store.tasks.get(w.taskId);
            User a = store.users.get(w.userId);
            return ok(obj("taskoId", w.id, "content", w.content, "thumb", a.thumb, "nickname", a.nickname,
                    "timeline", "" + w.time, "commentCount", "" + commentCount(w), "rewardCount", "" + w.tippers.size(),
                    "commentList", tipperNames(w), "ranking", ranked(t).indexOf(w) + 1, "rankingMoney", 0f,
                    "rewardMoney", w.tips / 100f, "awardOther", 0d, "isFinished", t.endTime <= now() ? 1 : 0,
                    "shareTitle", a.nickname + "参加了「" + t.title + "」，快来为TA打赏", "shareUrl", t.shareUrl + "?taskoId=" + w.id,
                    "shareImg", w.photos.get(0).replace("/thumbnail", ""), "shareDesc", w.content, "mobile", a.mobile,
                    "photo", w.photos));
        });
        routes.put("rewardTask/commentList", r -> {
            user(r);
            Work w = work(r.s("taskoId"));
            List<Object> items = new ArrayList<>();
            for (Comment c : reversed(store.comments.values())) {
                if (!c.workId.equals(w.id)) continue;
                User who = store.users.get(c.userId);
                items.add(obj("id", c.id, "nickname", who.nickname, "content", c.content, "timeline", "" + c.time,
                        "thumb", who.thumb, "status", "1"));
            }
            return ok(page(items, r));
        });
        routes.put("rewardTask/comment", r -> {
            User u = user(r);
            Work w = work(r.s("taskoId"));
            check(!r.s("content").isEmpty(), "评论内容不能为空");
            Comment c = new Comment();
            c.id = store.newId();
            c.workId = w.id;
            c.userId = u.id;
            c.content = r.s("content");
            c.time = now();
            c.read = w.userId.equals(u.id);
            store.comments.put(c.id, c);
            return ok(null);
        });
        routes.put("rewardTask/reward", r -> {
            User u = user(r);
            Work w = work(r.s("taskoId"));
            User a = store.users.get(w.userId);
            long tip = cents(seed.tipMoney);
            check(a != u, "不能给自己的作品打赏");
            check(!w.tippers.contains(u.id), "您已打赏过该作品");
            check(store.tasks.get(w.taskId).endTime > now(), "任务已结束");
            if (u.money < tip) throw new Fail("0416", "余额不足");
            store.debit(u, tip, "打赏作品", "打赏", "为" + a.nickname + "的作品打赏");
            store.credit(a, tip, "作品收到打赏", "收到打赏", u.nickname + "打赏了您的作品", true);
            w.tippers.add(0, u.id);
            w.tips += tip;
            return ok(null);
        });
        routes.put("rewardTask/report", r -> {
            User u = user(r);
            String objId = r.s("objId"), objType = r.s("objType");
            check(objType.equals("1") ? store.works.containsKey(objId)
                    : objType.equals("2") && store.comments.containsKey(objId), "举报对象不存在");
            check(r.s("type").matches("[0-5]"), "请选择举报类型");
            for (Store.Report x : store.reports) {
                check(!(x.userId.equals(u.id) && x.objId.equals(objId) && x.objType.equals(objType)), "您已举报过");
            }
            Store.Report rep = new Store.Report();
            rep.userId = u.id;
            rep.objId = objId;
            rep.objType = objType;
            rep.type = r.s("type");
            rep.content = r.s("content");
            rep.time = now();
            store.reports.add(rep);
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- helpers

    static Reply ok(Object content) {
        Reply r = new Reply();
        r.content = content;
        return r;
    }

    static Reply enc(Object content) {
        Reply r = ok(content);
        r.encrypted = true;
        return r;
    }

    private Reply touched(User u) {
        u.modified = now();
        return ok(null);
    }

    static Fail fail(String message) {
        return new Fail("1001", message);
    }

    static void check(boolean condition, String message) {
        if (!condition) throw fail(message);
    }

    /** A Map that keeps the key order; null values are left out of the JSON. */
    static <V> Map<String, V> obj(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            @SuppressWarnings("unchecked") V v = (V) kv[i + 1];
            m.put((String) kv[i], v);
        }
        return m;
    }

    private static Map<String, Object> page(List<Object> all, Req r) {
        int no = Math.max(1, toInt(r.s("pageNo"), 1)), size = Math.max(1, toInt(r.s("pageSize"), 10));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = Math.min(all.size(), from + size);
        return obj("allPages", Math.max(1, (all.size() + size - 1) / size), "currentPages", "" + no,
                "items", new ArrayList<>(all.subList(from, to)));
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static <T> List<T> reversed(Iterable<T> items) {
        List<T> l = new ArrayList<>();
        for (T t : items) l.add(0, t);
        return l;
    }

    private User user(Req r) {
        User u = store.users.get(r.s("account"));
        if (u == null) throw new Fail("1002", "用户不存在，请重新登录");
        return u;
    }

    private Task task(String idOrNo) {
        for (Task t : store.tasks.values()) if (t.id.equals(idOrNo) || idOrNo.equals(t.taskNo)) return t;
        throw fail("任务不存在");
    }

    private Work work(String id) {
        Work w = store.works.get(id);
        check(w != null, "作品不存在");
        return w;
    }

    private User author(Comment c) {
        return store.users.get(store.works.get(c.workId).userId);
    }

    /** Checks (code != null) and uses up the latest SMS code sent to the mobile. */
    private void useCode(String mobile, String code) {
        Store.Code c = store.codes.get(mobile);
        check(c != null && now() - c.time <= CODE_TTL, code == null ? "请先获取验证码" : "验证码错误或已过期");
        check(code == null || c.code.equals(code), "验证码错误或已过期");
        store.codes.remove(mobile);
    }

    private long amount(String money, List<Integer> tiers, String message) {
        try {
            long cents = cents(money);
            check(cents % 100 == 0 && tiers.contains((int) (cents / 100)), message);
            return cents;
        } catch (NumberFormatException | ArithmeticException e) {
            throw fail(message);
        }
    }

    private boolean firstWithdraw(User u) {
        for (Bill b : store.bills) if (b.userId.equals(u.id) && "提现".equals(b.type)) return false;
        return true;
    }

    /** The user's status in a task: "-1" not joined, "0" joined, "1" done, "2" failed. */
    private String status(Task t, User u) {
        Part p = store.part(t, u);
        if (p == null) return "-1";
        return "2".equals(t.type) && t.endTime <= now() ? "1" : p.status;
    }

    private long earned(Task t, User u) {
        if (!"2".equals(t.type)) return store.part(t, u).money;
        for (Work w : store.works.values()) if (w.taskId.equals(t.id) && w.userId.equals(u.id)) return w.tips;
        return 0;
    }

    /** The entries of a reward task by tips received, earlier entries first on a tie. */
    private List<Work> ranked(Task t) {
        List<Work> l = new ArrayList<>();
        for (Work w : store.works.values()) if (w.taskId.equals(t.id)) l.add(w);
        l.sort(Comparator.comparingInt((Work w) -> -w.tippers.size()).thenComparingLong(w -> w.time));
        return l;
    }

    private int commentCount(Work w) {
        int n = 0;
        for (Comment c : store.comments.values()) if (c.workId.equals(w.id)) n++;
        return n;
    }

    private String tipperNames(Work w) {
        if (w.tippers.isEmpty()) return null;
        List<String> names = new ArrayList<>();
        for (String id : w.tippers) names.add(store.users.get(id).nickname);
        return String.join(",", names);
    }

    private Map<String, Object> commentNotice(Comment c, boolean read) {
        Work w = store.works.get(c.workId);
        return obj("content", c.content, "timeline", "" + c.time, "isRead", read ? "1" : "0", "commentId", c.id,
                "taskoId", w.id, "photo", w.photos.get(0), "nickname", store.users.get(c.userId).nickname, "status", "1");
    }

    private Map<String, Object> record(User u) {
        Store.City city = city(u.cityCid);
        return obj("id", u.id, "mobile", u.mobile, "account", u.id, "nickname", u.nickname, "thumb", u.thumb,
                "sex", u.sex, "age", u.birthday == null ? "" : "" + Period.between(u.birthday, LocalDate.now()).getYears(),
                "money", yuan(u.money), "status", "1", "type", u.type, "terminalNo", "2", "tradeAccount", u.tradeAccount,
                "isSetFundPwd", u.fundPwd == null ? "0" : "1", "address", city == null ? "" : city.cname, "email", "",
                "gmtCreate", "" + u.created, "gmtModify", "" + u.modified, "lastLoginTime", "" + u.lastLogin);
    }

    private Store.City city(String cid) {
        for (Store.Province p : seed.cities) for (Store.City c : p.cities) if (c.cid.equals(cid)) return c;
        return null;
    }

    private String traitValue(User u, Trait t) {
        if ("sex".equals(t.kind)) return "1".equals(u.sex) ? "男" : "2".equals(u.sex) ? "女" : UNSET;
        if ("birthday".equals(t.kind)) return u.birthday == null ? UNSET : u.birthday.toString();
        if ("wechatfs".equals(t.kind)) return u.wechatfs == null ? UNSET : u.wechatfs;
        if ("city".equals(t.kind)) {
            for (Store.Province p : seed.cities) {
                for (Store.City c : p.cities) if (c.cid.equals(u.cityCid)) return p.province + " " + c.cname;
            }
            return UNSET;
        }
        for (Store.Option o : t.options) if (o.id.equals(u.traits.get(t.id))) return o.title;
        return UNSET;
    }

    private boolean perfect(User u) {
        for (Trait t : seed.traits) if (UNSET.equals(traitValue(u, t))) return false;
        return true;
    }

    /** A birthday as yyyyMMdd, yyyy-MM-dd, or a unix timestamp in seconds or milliseconds. */
    private static LocalDate parseDate(String s) {
        try {
            if (s.matches("(19|20)\\d{6}")) {
                try {
                    return LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE);
                } catch (RuntimeException notADate) {
                    // an early-1970s timestamp in seconds: read on
                }
            }
            if (s.matches("-?\\d+")) {
                long v = Long.parseLong(s);
                if (Math.abs(v) > 100_000_000_000L) v /= 1000;
                return Instant.ofEpochSecond(v).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw fail("生日格式不正确");
        }
    }
}
