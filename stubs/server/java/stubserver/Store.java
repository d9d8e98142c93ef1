// Part of the replacement server for the app's backend (stubs/server): the in-memory state and the rules
// that change it (users, sessions, SMS codes, money, investments, loans and repayments).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state lives here and every change goes through these methods. Callers hold the store's lock
 * (the server handles one request at a time against it). A rule that refuses throws {@link Fail}.
 */
public class Store {
    /** A refused request: code 9999 (business error) or 401 (not logged in), with a user-facing message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(9999, message);
        }
    }

    private static class Session {
        final String userId, ticket;
        long expires;

        Session(String userId, String ticket, long expires) {
            this.userId = userId;
            this.ticket = ticket;
            this.expires = expires;
        }
    }

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final long TOKEN_TTL = 2 * HOUR, TICKET_TTL = 30 * DAY, CODE_TTL = 10 * MINUTE;
    /** Overdue interest per day, on the overdue instalment's capital and interest. */
    static final double OVERDUE_RATE = 0.0005;
    /** A referrer's commission on what the users it referred have invested. */
    static final double REFERRAL_RATE = 0.005;
    public static final String NOT_LOGGED_IN = "您的账号已过期，请重新登录！";
    private static final Pattern RELATIVE_TIME = Pattern.compile("([+-])(\\d+)([dhm])");

    public final List<User> users = new ArrayList<>();
    public final List<Project> projects = new ArrayList<>();
    public final List<Loan> loans = new ArrayList<>();
    public final List<Investment> investments = new ArrayList<>();
    public final List<ReturnRow> returns = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** The seed file, for the catalogues that never change (news, articles, rates, cameras, vehicles, pages ...). */
    public JSONObject data;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> tickets = new HashMap<>();
    /** purpose:mobile → {code, expiry}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** userId:projectId → when the user last gave the project's password (project/validatePwd). */
    private final Map<String, Long> passwordChecks = new HashMap<>();
    private final Random random = new SecureRandom();
    private long seq = 100000;

    // ---------------------------------------------------------------- seed

    public static Store load(File file) throws IOException {
        Store s = new Store();
        s.seed(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)),
                System.currentTimeMillis());
        return s;
    }

    /** Takes the catalogue, then replays the seed's history through the same rules the requests use. */
    void seed(JSONObject root, long now) {
        resolveTimes(root, now);
        data = root;
        users.addAll(root.getJSONArray("users").toJavaList(User.class));
        for (User u : users) {
            u.passwordMd5 = md5(u.password);
            u.password = null;
        }
        projects.addAll(root.getJSONArray("projects").toJavaList(Project.class));
        loans.addAll(root.getJSONArray("loans").toJavaList(Loan.class));
        for (Object o : root.getJSONArray("history")) {
            JSONObject h = (JSONObject) o;
            long time = h.getLongValue("time");
            User u = user(h.getString("mobile"));
            switch (h.getString("action")) {
                case "topup": topup(u, h.getDoubleValue("amount"), time); break;
                case "withdraw": withdraw(u, h.getDoubleValue("amount"), time); break;
                case "invest":
                    invest(u, h.getString("projectId"), h.getString("amount"), h.getString("createPassword"),
                            h.getString("client"), time);
                    break;
                case "review": review(project(h.getString("projectId")), time); break;
                case "repay": repay(loan(h.getString("loanId")), false, time); break;
                case "message": message(u, h.getString("content"), time); break;
                default: throw new IllegalArgumentException("unknown seed action " + h);
            }
        }
        tick(now);
    }

    /** Seed times may be written relative to the start, e.g. "-30d", "+2h", "-15m". */
    static void resolveTimes(Object node, long now) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                Long t = relativeTime(e.getValue(), now);
                if (t != null) e.setValue(t);
                else resolveTimes(e.getValue(), now);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                Long t = relativeTime(a.get(i), now);
                if (t != null) a.set(i, t);
                else resolveTimes(a.get(i), now);
            }
        }
    }

    private static Long relativeTime(Object v, long now) {
        if (!(v instanceof String)) return null;
        Matcher m = RELATIVE_TIME.matcher((String) v);
        if (!m.matches()) return null;
        long unit = m.group(3).equals("d") ? DAY : m.group(3).equals("h") ? HOUR : MINUTE;
        long n = Long.parseLong(m.group(2)) * unit;
        return m.group(1).equals("-") ? now - n : now + n;
    }

    /** Bidding opens by itself once a waiting project's openTime has come. */
    public void tick(long now) {
        for (Project p : projects) {
            if (p.state == 1 && p.openTime != null && p.openTime <= now) p.state = 2;
        }
    }

    // ---------------------------------------------------------------- look-ups

    public User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User account(String accountId) {
        for (User u : users) if (u.id.equals(accountId)) return u;
        return null;
    }

    public Project project(String id) {
        for (Project p : projects) if (p.id.equals(id)) return p;
        return null;
    }

    public Project projectOfLoan(Loan loan) {
        for (Project p : projects) if (loan.id.equals(p.loanId)) return p;
        return null;
    }

    public Loan loan(String id) {
        for (Loan l : loans) if (l.id.equals(id)) return l;
        return null;
    }

    public Investment investment(String id) {
        for (Investment i : investments) if (i.id.equals(id)) return i;
        return null;
    }

    /** The first instalment still to repay, or null. */
    public Plan currentPlan(Loan loan) {
        for (Plan p : loan.plans) if (p.state == 1) return p;
        return null;
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ---------------------------------------------------------------- sign-up, passwords, sessions

    public boolean checkPassword(String mobile, String plain) {
        User u = user(mobile);
        return u != null && md5(plain).equals(u.passwordMd5);
    }

    public String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Issues a 6-digit code for a purpose (register, findPassword, p2p3, p2p4) and "sends" it to the log. */
    public String sendCode(String purpose, String mobile, long now) {
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, new String[]{code, String.valueOf(now + CODE_TTL)});
        lastCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    private void useCode(String purpose, String mobile, String code, long now) {
        String[] c = codes.get(purpose + ":" + mobile);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < now) {
            throw new Fail("验证码错误或已过期");
        }
        codes.remove(purpose + ":" + mobile);
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
    }

    private static void checkMd5(String md5) {
        if (md5 == null || !md5.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确");
    }

    /** Returns {token, ticket}. */
    public String[] register(String mobile, String md5, String smsCode, int userAuth, String recommendCode, String deviceId, long now) {
        if (user(mobile) != null) throw new Fail("该手机号已注册");
        checkMd5(md5);
        User referrer = null;
        if (recommendCode != null && !recommendCode.trim().isEmpty()) {
            for (User x : users) if (recommendCode.trim().equalsIgnoreCase(x.recommendCode)) referrer = x;
            if (referrer == null) throw new Fail("推荐人ID不存在");
        }
        useCode("register", mobile, smsCode, now);
        User u = new User();
        u.id = nextId("");
        u.mobile = mobile;
        u.passwordMd5 = md5.toLowerCase();
        u.userAuth = userAuth == 2 ? 2 : 1;
        u.registerTime = now;
        u.recommendCode = "YF" + u.id;
        if (referrer != null) u.referrerId = referrer.id;
        users.add(u);
        return signIn(u, deviceId, now);
    }

    public String[] login(String mobile, String md5, String deviceId, long now) {
        User u = user(mobile);
        if (u == null || md5 == null || !md5.equalsIgnoreCase(u.passwordMd5)) throw new Fail("手机号或密码错误");
        return signIn(u, deviceId, now);
    }

    private String[] signIn(User u, String deviceId, long now) {
        u.lastLoginTime = now;
        u.deviceId = deviceId;
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, new Session(u.id, ticket, now + TICKET_TTL));
        return new String[]{newToken(u.id, ticket, now), ticket};
    }

    private String newToken(String userId, String ticket, long now) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userId, ticket, now + TOKEN_TTL));
        return token;
    }

    /** The user a token belongs to, or null when it is unknown, logged out or expired. */
    public User byToken(String token, long now) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expires < now ? null : account(s.userId);
    }

    /** A fresh token for a valid ticket; earlier tokens stay valid until they expire. Returns {token, ticket}. */
    public String[] resignin(String ticket, long now) {
        Session s = ticket == null ? null : tickets.get(ticket);
        if (s == null || s.expires < now) throw new Fail(401, NOT_LOGGED_IN);
        s.expires = now + TICKET_TTL;
        return new String[]{newToken(s.userId, ticket, now), ticket};
    }

    /** Ends the ticket and every token issued under it (or just the token, if no ticket is known). */
    public void logout(String token, String ticket) {
        Session s = token == null ? null : sessions.remove(token);
        final String t = ticket != null && tickets.containsKey(ticket) ? ticket : s != null ? s.ticket : null;
        if (t == null) return;
        tickets.remove(t);
        sessions.values().removeIf(x -> t.equals(x.ticket));
    }

    public void resetPassword(String mobile, String md5, String smsCode, long now) {
        User u = user(mobile);
        if (u == null) throw new Fail("该手机号未注册");
        checkMd5(md5);
        useCode("findPassword", mobile, smsCode, now);
        u.passwordMd5 = md5.toLowerCase();
    }

    /** p2p/set_pass: both passwords in plain text. */
    public void changePassword(User u, String oldPlain, String newPlain) {
        if (oldPlain == null || !md5(oldPlain).equals(u.passwordMd5)) throw new Fail("原登录密码错误");
        if (newPlain == null || newPlain.length() < 6) throw new Fail("新密码至少6位");
        u.passwordMd5 = md5(newPlain);
    }

    /** p2p/gesture: the login password in plain text; type "0" turns the gesture lock off. */
    public void setGesture(User u, String plain, String type) {
        if (plain == null || !md5(plain).equals(u.passwordMd5)) throw new Fail("登录密码错误");
        u.gesture = !"0".equals(type);
    }

    /** p2p/set_dealpwd. A user without a trade password may set one with any old value. */
    public void changeDealPassword(User u, String oldPlain, String newPlain) {
        if (u.dealPassword != null && !u.dealPassword.equals(oldPlain)) throw new Fail("原交易密码错误");
        checkDealPassword(newPlain);
        u.dealPassword = newPlain;
    }

    private static void checkDealPassword(String p) {
        if (p == null || p.length() < 6) throw new Fail("交易密码至少6位");
    }

    /** p2p/reset_trans_code: a code sent with codetype 3 to the user's own phone. */
    public void resetDealPassword(User u, String phone, String newPlain, String code, long now) {
        if (!u.mobile.equals(phone)) throw new Fail("手机号与当前账户不符");
        checkDealPassword(newPlain);
        useCode("p2p3", phone, code, now);
        u.dealPassword = newPlain;
    }

    /** p2p/check_phone: step one of a phone change, a code sent (codetype 4) to the current phone. */
    public void checkPhone(User u, String code, long now) {
        useCode("p2p4", u.mobile, code, now);
        codes.put("checked:" + u.id, new String[]{"ok", String.valueOf(now + CODE_TTL)});
    }

    /** p2p/set_userphone: step two, a code sent (codetype 4) to the new phone. */
    public void changePhone(User u, String newPhone, String code, long now) {
        checkMobile(newPhone);
        if (user(newPhone) != null) throw new Fail("该手机号已被使用");
        String[] checked = codes.get("checked:" + u.id);
        if (checked == null || Long.parseLong(checked[1]) < now) throw new Fail("请先验证原手机号");
        useCode("p2p4", newPhone, code, now);
        codes.remove("checked:" + u.id);
        u.mobile = newPhone;
    }

    // ---------------------------------------------------------------- the account's set-up

    public void realName(User u, String realname, String idNo) {
        if (u.realname != null && u.idNo != null) throw new Fail("您已完成实名认证");
        if (realname == null || realname.trim().isEmpty()) throw new Fail("请输入真实姓名");
        if (idNo == null || !idNo.trim().matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
        idNo = idNo.trim().toUpperCase();
        LocalDate birth;
        try {
            birth = LocalDate.of(Integer.parseInt(idNo.substring(6, 10)), Integer.parseInt(idNo.substring(10, 12)),
                    Integer.parseInt(idNo.substring(12, 14)));
        } catch (RuntimeException e) {
            throw new Fail("身份证号格式不正确");
        }
        u.realname = realname.trim();
        u.idNo = idNo;
        u.birth = birth.toString();
        u.gender = (idNo.charAt(16) - '0') % 2 == 1 ? "M" : "F";
        u.age = String.valueOf(Period.between(birth, LocalDate.now()).getYears());
    }

    /** The depository account (account/open page); real-name data is taken from the form if not yet on file. */
    public void openAccount(User u, String realname, String idNo, long now) {
        if (u.accountNo != null) throw new Fail("您已开通存管账户");
        if (u.realname == null || u.idNo == null) realName(u, realname, idNo);
        u.accountNo = "6236" + String.format("%012d", ++seq);
        u.openAccountTime = now;
        message(u, "您的存管账户已开通，账号" + u.accountNo + "。", now);
    }

    public void bindCard(User u, String bankName, String cardNo, long now) {
        requireAccount(u);
        if (bankName == null || bankName.trim().isEmpty()) throw new Fail("请选择开户银行");
        if (cardNo == null || !cardNo.replace(" ", "").matches("\\d{16,19}")) throw new Fail("银行卡号格式不正确");
        u.bindCardBankName = bankName.trim();
        u.bindCardNo = cardNo.replace(" ", "");
        u.bindCardTime = now;
    }

    /** The lending authorisation (account/impower page). */
    public void authorize(User u) {
        requireAccount(u);
        u.autoInvest = true;
    }

    private static void requireAccount(User u) {
        if (u.accountNo == null) throw new Fail("请先开通存管账户");
    }

    public void markRiskNoticeRead(User u, long now) {
        u.readOrNot = "1";
        u.readTime = now;
    }

    public void assess(User u, String level, JSONObject flags, long now) {
        if (level == null || !level.trim().matches("[A-Da-d]")) throw new Fail("风险评估结果无效");
        u.assessmentLevel = level.trim().toUpperCase();
        u.assessmentTime = now;
        JSONObject audit = new JSONObject();
        audit.put("id", nextId("R"));
        audit.put("accountId", u.id);
        audit.put("auditTime", now);
        for (String k : new String[]{"realNameAuthentication", "eighteen", "eighty", "sourceOfFunds",
                "financialSituation", "lendToLoan", "healthOfFunds", "antiMoneyLaundering", "pass"}) {
            Object v = flags == null ? null : flags.get(k);
            audit.put(k, v != null && (v.toString().equalsIgnoreCase("true") || v.toString().equals("1")));
        }
        u.audit = audit;
    }

    // ---------------------------------------------------------------- money

    private Order order(User u, int type, double amount, long time, String projectId, String remark, String client) {
        Order o = new Order();
        o.id = nextId("D");
        o.accountId = u.id;
        o.orderType = type;
        o.amount = round(amount);
        o.tradeTime = time;
        o.projectId = projectId;
        o.remark = remark;
        o.client = client;
        o.realname = u.realname;
        o.mobile = u.mobile;
        o.balance = u.getBalance();
        o.availableBalance = u.availableBalance;
        orders.add(o);
        return o;
    }

    public void message(User u, String content, long time) {
        Message m = new Message();
        m.id = nextId("M");
        m.accountId = u.id;
        m.content = content;
        m.time = time;
        messages.add(m);
    }

    private static void checkAmount(double amount) {
        if (!(amount > 0) || Double.isInfinite(amount)) throw new Fail("请输入正确的金额");
    }

    public Order topup(User u, double amount, long time) {
        requireAccount(u);
        if (u.bindCardNo == null) throw new Fail("请先绑定银行卡");
        checkAmount(amount);
        u.availableBalance = round(u.availableBalance + amount);
        message(u, "您已成功充值" + money(amount) + "元。", time);
        return order(u, 1, amount, time, null, "充值", "ANDROID");
    }

    public Order withdraw(User u, double amount, long time) {
        requireAccount(u);
        if (u.bindCardNo == null) throw new Fail("请先绑定银行卡");
        checkAmount(amount);
        if (amount > u.availableBalance) throw new Fail("可用余额不足");
        u.availableBalance = round(u.availableBalance - amount);
        message(u, "您已成功提现" + money(amount) + "元至尾号" + tail(u.bindCardNo) + "的银行卡。", time);
        return order(u, 2, amount, time, null, "提现", "ANDROID");
    }

    /** project/validatePwd. */
    public void checkProjectPassword(String projectId, String password) {
        Project p = project(projectId);
        if (p == null) throw new Fail("项目不存在");
        if (p.createPassword != null && !p.createPassword.equals(password)) throw new Fail("出借密码错误");
    }

    /**
     * project/validatePwd by a signed-in user: for 24 hours that user may invest in the project without
     * sending its password again, as the app then goes straight to its invest screen.
     */
    public void validatePassword(User u, String projectId, String password, long now) {
        checkProjectPassword(projectId, password);
        if (u != null) passwordChecks.put(u.id + ":" + projectId, now);
    }

    /**
     * project/invest: the money moves from available to frozen until the project is disbursed; a project
     * that fills up waits for review (state 3), or is reviewed at once when it has autoReview.
     */
    public Investment invest(User u, String projectId, String amountText, String createPassword, String client, long time) {
        Project p = project(projectId);
        if (p == null) throw new Fail("项目不存在");
        requireAccount(u);
        if (p.state == 1) throw new Fail("项目尚未开标");
        if (p.state != 2) throw new Fail("该项目已停止出借");
        Long checked = passwordChecks.get(u.id + ":" + projectId);
        boolean recent = checked != null && time - checked < DAY && (createPassword == null || createPassword.isEmpty());
        if (p.investType == 3 && !recent) checkProjectPassword(projectId, createPassword);
        double amount = parse(amountText);
        if (!(amount > 0) || amount != Math.floor(amount)) throw new Fail("出借金额必须是正整数");
        double remain = round(p.amount - p.investAmount);
        if (amount > remain) throw new Fail("出借金额不能超过剩余可投金额" + money(remain) + "元");
        if (amount < p.minInvestAmount && amount < remain) throw new Fail("出借金额不能低于起投金额" + money(p.minInvestAmount) + "元");
        if (amount > u.availableBalance) throw new Fail("可用余额不足");
        u.availableBalance = round(u.availableBalance - amount);
        u.frozenBalance = round(u.frozenBalance + amount);
        p.investAmount = round(p.investAmount + amount);
        Investment inv = new Investment();
        inv.id = nextId("I");
        inv.projectId = p.id;
        inv.accountId = u.id;
        inv.amount = amount;
        inv.investTime = time;
        inv.client = client == null ? "ANDROID" : client;
        investments.add(inv);
        scheduleReturns(inv, p, time, 0);
        order(u, 3, amount, time, p.id, "出借" + p.name, inv.client);
        message(u, "您已成功出借" + p.name + "，金额" + money(amount) + "元。", time);
        if (p.investAmount >= p.amount) {
            p.state = 3;
            if (p.autoReview) review(p, time);
        }
        return inv;
    }

    /** The review of a full project: the loan is disbursed to the borrower and the schedules start. */
    public void review(Project p, long time) {
        if (p.state != 3) throw new Fail("项目未满标");
        Loan loan = loan(p.loanId);
        p.state = 4;
        p.reviewTime = time;
        loan.state = "3";
        loan.amount = p.investAmount;
        loan.term = p.months();
        loan.repayType = p.repayType;
        loan.plans.clear();
        List<double[]> rows = schedule(loan.amount, loan.rate, loan.term, loan.repayType);
        for (int i = 0; i < rows.size(); i++) {
            Plan pl = new Plan();
            pl.id = nextId("P");
            pl.loanId = loan.id;
            pl.sort = i + 1;
            pl.expectRepayDate = addMonths(time, (int) rows.get(i)[2]);
            pl.expectRepayCaptital = rows.get(i)[0];
            pl.expectRepayInterest = rows.get(i)[1];
            pl.fee = round(loan.amount * loan.fee / 100 * loan.term / rows.size());
            loan.plans.add(pl);
        }
        p.deadline = loan.plans.get(loan.plans.size() - 1).expectRepayDate;
        for (Investment inv : investments) {
            if (!inv.projectId.equals(p.id)) continue;
            User u = account(inv.accountId);
            u.frozenBalance = round(u.frozenBalance - inv.amount);
            scheduleReturns(inv, p, time, 1);
            message(u, p.name + "已满标放款，开始计息。", time);
        }
        User b = account(loan.borrowerId);
        if (b != null) {
            b.availableBalance = round(b.availableBalance + loan.amount);
            order(b, 4, loan.amount, time, p.id, "借款放款" + loan.loanNo, "SYSTEM");
            message(b, "您的借款" + loan.loanNo + "已放款" + money(loan.amount) + "元。", time);
        }
    }

    private void scheduleReturns(Investment inv, Project p, long start, int state) {
        returns.removeIf(r -> r.investId.equals(inv.id));
        List<double[]> rows = schedule(inv.amount, p.annualizeReturn, p.months(), p.repayType);
        for (int i = 0; i < rows.size(); i++) {
            ReturnRow r = new ReturnRow();
            r.id = nextId("H");
            r.investId = inv.id;
            r.accountId = inv.accountId;
            r.projectId = p.id;
            r.sort = i + 1;
            r.state = state;
            r.expectReturnDate = addMonths(start, (int) rows.get(i)[2]);
            r.expectReturnCaptital = rows.get(i)[0];
            r.expectReturnInterest = rows.get(i)[1];
            returns.add(r);
        }
    }

    /**
     * Instalments {capital, interest, month} by repayType: 1 monthly interest and the capital at the end,
     * 2 all at the end, 3 equal capital, 4 equal instalments, 5 equal capital with flat interest.
     */
    static List<double[]> schedule(double amount, double ratePercent, int months, int repayType) {
        List<double[]> rows = new ArrayList<>();
        double r = ratePercent / 100 / 12, left = amount;
        if (repayType == 2) {
            rows.add(new double[]{amount, round(amount * r * months), months});
            return rows;
        }
        double pmt = r == 0 ? amount / months : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
        for (int m = 1; m <= months; m++) {
            double interest = repayType == 1 || repayType == 5 ? amount * r : left * r;
            double capital = repayType == 1 ? 0 : repayType == 4 ? pmt - interest : amount / months;
            capital = m == months ? left : round(capital);
            left = round(left - capital);
            rows.add(new double[]{round(capital), round(interest), m});
        }
        return rows;
    }

    static long addMonths(long start, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- loans and repayment

    public Loan apply(User u, JSONObject form, long now) {
        double amount = parse(form.getString("amount"));
        int term = (int) parse(form.getString("term"));
        int type = (int) parse(form.getString("type"));
        checkAmount(amount);
        if (term < 1 || term > 36) throw new Fail("请选择借款期限");
        if (type != 1 && type != 2) throw new Fail("借款类型无效");
        Loan l = new Loan();
        l.id = nextId("L");
        l.loanNo = (type == 1 ? "YCD" : "YFD") + seq;
        l.state = "1";
        l.type = type;
        l.amount = amount;
        l.term = term;
        l.rate = parse(form.getString("rate"));
        l.fee = parse(form.getString("fee"));
        l.repayType = (int) parse(form.getString("repayType"));
        l.useOfProceeds = (int) parse(form.getString("useOfProceeds"));
        l.city = form.getString("city");
        l.applyTime = now;
        l.borrowerId = u.id;
        l.borrower = new JSONObject();
        l.borrower.put("id", u.id);
        l.borrower.put("name", u.realname);
        l.borrower.put("idNo", u.idNo);
        l.borrower.put("gender", u.gender);
        l.borrower.put("age", u.age);
        l.borrower.put("workCity", l.city);
        l.borrower.put("debt", 0);
        l.borrower.put("hasOtherLoans", false);
        loans.add(l);
        message(u, "您的借款申请" + l.loanNo + "已提交，金额" + money(amount) + "元。", now);
        return l;
    }

    public static int overdueDays(Plan p, long now) {
        return p.state == 1 && p.expectRepayDate < now ? (int) ((now - p.expectRepayDate + DAY - 1) / DAY) : 0;
    }

    private static double overdueFees(Plan p, long now) {
        return round((p.expectRepayCaptital + p.expectRepayInterest) * OVERDUE_RATE * overdueDays(p, now));
    }

    private Plan repayable(Loan loan) {
        Plan cur = currentPlan(loan);
        if (cur == null || !"3".equals(loan.state)) throw new Fail("该借款当前没有待还款项");
        return cur;
    }

    /** {captital, interest, fee, overdueFees, aheadRepayFees} of the current instalment, or of paying off early. */
    public double[] due(Loan loan, boolean ahead, long now) {
        Plan cur = repayable(loan);
        double capital = cur.expectRepayCaptital;
        if (ahead) {
            capital = 0;
            for (Plan p : loan.plans) if (p.state == 1) capital += p.expectRepayCaptital;
        }
        return new double[]{round(capital), cur.expectRepayInterest, cur.fee, overdueFees(cur, now),
                ahead ? round(capital * loan.aheadServiceCharge / 100) : 0};
    }

    /** What is left to repay on a loan: every pending instalment with its fee and overdue interest. */
    public double remaining(Loan loan, long now) {
        double sum = 0;
        for (Plan p : loan.plans) {
            if (p.state == 1) sum += p.expectRepayCaptital + p.expectRepayInterest + p.fee + overdueFees(p, now);
        }
        return round(sum);
    }

    /**
     * loan/repay and loan/aheadRepay: the borrower pays, the instalments are marked repaid and each
     * lender is credited its capital and interest (early repayment pays only the current period's interest).
     */
    public double repay(Loan loan, boolean ahead, long time) {
        Plan cur = repayable(loan);
        double[] due = due(loan, ahead, time);
        double total = round(due[0] + due[1] + due[2] + due[3] + due[4]);
        User b = account(loan.borrowerId);
        if (b == null || b.availableBalance < total) throw new Fail("可用余额不足，请先充值");
        Project p = projectOfLoan(loan);
        b.availableBalance = round(b.availableBalance - total);
        order(b, 6, total, time, p.id, (ahead ? "提前还款" : "第" + cur.sort + "期还款") + loan.loanNo, "ANDROID");
        message(b, "您的借款" + loan.loanNo + "已还款" + money(total) + "元。", time);
        Map<String, double[]> credit = new LinkedHashMap<>();
        for (Plan pl : loan.plans) {
            if (pl.state != 1 || (!ahead && pl != cur)) continue;
            pl.state = 2;
            pl.actualRepayDate = time;
            for (ReturnRow r : returns) {
                if (!r.projectId.equals(p.id) || r.sort != pl.sort || r.state != 1) continue;
                r.state = 2;
                r.actualReturnDate = time;
                r.actualReturnCaptital = r.expectReturnCaptital;
                r.actualReturnInterest = pl == cur ? r.expectReturnInterest : 0;
                double[] c = credit.get(r.investId);
                if (c == null) credit.put(r.investId, c = new double[2]);
                c[0] += r.actualReturnCaptital;
                c[1] += r.actualReturnInterest;
            }
        }
        for (Map.Entry<String, double[]> e : credit.entrySet()) {
            User u = account(investment(e.getKey()).accountId);
            double amount = round(e.getValue()[0] + e.getValue()[1]);
            u.availableBalance = round(u.availableBalance + amount);
            order(u, 5, amount, time, p.id, "回款" + p.name, "SYSTEM");
            message(u, p.name + "回款" + money(amount) + "元，其中本金" + money(e.getValue()[0]) + "元，收益"
                    + money(e.getValue()[1]) + "元。", time);
        }
        if (currentPlan(loan) == null) {
            loan.state = "4";
            p.state = 5;
            p.closeTime = time;
        }
        return total;
    }

    // ---------------------------------------------------------------- reading

    /** account/auth and account/summary: the account with its balances and what its investments bring in. */
    public JSONObject accountData(User u) {
        JSONObject o = (JSONObject) JSON.toJSON(u);
        double capital = 0, interest = 0, received = 0, invested = 0, topups = 0, withdrawals = 0;
        for (ReturnRow r : returns) {
            if (!r.accountId.equals(u.id)) continue;
            if (r.state == 1) {
                capital += r.expectReturnCaptital;
                interest += r.expectReturnInterest;
            } else if (r.state == 2) {
                received += r.actualReturnInterest;
            }
        }
        for (Order d : orders) {
            if (!d.accountId.equals(u.id)) continue;
            if (d.orderType == 1) topups += d.amount;
            if (d.orderType == 2) withdrawals += d.amount;
            if (d.orderType == 3) invested += d.amount;
        }
        o.put("receiveableCapital", round(capital));
        o.put("receiveableInterest", round(interest));
        o.put("receivedInterest", round(received));
        o.put("totalInvest", round(invested));
        o.put("totalTopupAmount", round(topups));
        o.put("totalWithdrawAmount", round(withdrawals));
        return o;
    }

    /** The users a user referred. */
    public List<User> referrals(User u) {
        List<User> l = new ArrayList<>();
        for (User x : users) if (u.id.equals(x.referrerId)) l.add(x);
        return l;
    }

    /** The commission a user earns on what the users it referred have invested. */
    public int commission(User u) {
        double sum = 0;
        for (User x : referrals(u)) {
            for (Investment i : investments) if (i.accountId.equals(x.id)) sum += i.amount;
        }
        return (int) Math.floor(sum * REFERRAL_RATE);
    }

    // ---------------------------------------------------------------- helpers

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String tail(String s) {
        return s.length() > 4 ? s.substring(s.length() - 4) : s;
    }

    static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long startOf(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Lowercase hex MD5 of the UTF-8 bytes, the form in which the app sends login passwords. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
