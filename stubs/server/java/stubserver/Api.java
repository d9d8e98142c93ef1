// Part of the replacement server for the app's backend (stubs/server): the JSON paths, in the two envelopes
// the app parses ({code,message,data|list} for /api/..., {Status,Message,obj,isLogin} for /api/p2p/...).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Api {
    private final Store s;

    Api(Store s) {
        this.s = s;
    }

    // ---------------------------------------------------------------- envelopes

    static JSONObject result(int code, String message) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        o.put("timestamp", System.currentTimeMillis());
        return o;
    }

    static JSONObject ok(Object data) {
        JSONObject o = result(0, "成功");
        o.put("data", data);
        return o;
    }

    /** A page of rows by 0-based currentPage and pageSize, with the total. */
    static JSONObject list(List<?> rows, Req r) {
        JSONObject o = result(0, "成功");
        int size = r.num("pageSize", 10);
        o.put("list", slice(rows, r.num("currentPage", 0) * size, size));
        o.put("totalNumber", rows.size());
        return o;
    }

    static <T> List<T> slice(List<T> l, int from, int size) {
        from = Math.max(0, from);
        if (size <= 0) size = l.size();
        return from >= l.size() ? Collections.<T>emptyList() : l.subList(from, Math.min(l.size(), from + size));
    }

    static JSONObject status(boolean ok, String message, Object obj, Boolean isLogin) {
        JSONObject o = new JSONObject();
        o.put("Status", ok);
        o.put("Message", message);
        o.put("obj", obj);
        if (isLogin != null) o.put("isLogin", isLogin);
        return o;
    }

    /** A p2p page of rows by 1-based page and rows. */
    static JSONObject rows(List<?> all, Req r) {
        int size = r.num("rows", 10);
        JSONObject o = new JSONObject();
        o.put("total", all.size());
        o.put("rows", slice(all, (r.num("page", 1) - 1) * size, size));
        return o;
    }

    private User me(Req r, long now) {
        User u = s.byToken(r.header("x-auth-token"), now);
        if (u == null) throw new Store.Fail(401, Store.NOT_LOGGED_IN);
        return u;
    }

    /** The p2p paths carry the token as a form field. */
    private User p2pUser(Req r, long now) {
        String token = r.str("token");
        User u = s.byToken(token == null || token.isEmpty() ? r.header("x-auth-token") : token, now);
        if (u == null) throw new Store.Fail(401, Store.NOT_LOGGED_IN);
        return u;
    }

    private Loan loan(String id) {
        Loan l = s.loan(id);
        if (l == null) throw new Store.Fail("借款不存在");
        return l;
    }

    private Loan myLoan(User u, String id) {
        Loan l = loan(id);
        if (!u.id.equals(l.borrowerId)) throw new Store.Fail("借款不存在");
        return l;
    }

    private Project project(String id) {
        Project p = s.project(id);
        if (p == null) throw new Store.Fail("项目不存在");
        return p;
    }

    // ---------------------------------------------------------------- /api/...

    /** Returns null for a path it does not know. */
    Object rest(Req r, String p, long now) {
        try {
            return restPath(r, p, now);
        } catch (Store.Fail f) {
            return result(f.code, f.getMessage());
        }
    }

    private Object restPath(Req r, String p, long now) {
        switch (p) {
            case "account/auth":
            case "account/summary":
                return ok(s.accountData(me(r, now)));
            case "account/already":
                s.markRiskNoticeRead(me(r, now), now);
                return result(0, "成功");
            case "account/goriskAssessment":
                return ok(me(r, now).audit);
            case "account/riskAssessment":
                s.assess(me(r, now), r.str("assessmentLevel"), r.obj("accountAudit"), now);
                return result(0, "评估结果已保存");
            case "account/rna":
                s.realName(me(r, now), r.str("realname"), r.str("idNo"));
                return result(0, "实名认证成功");
            case "account/auth/login":
                return ok(tokens(s.login(r.str("mobile"), r.str("password"), r.str("deviceId"), now)));
            case "account/auth/register":
                return ok(tokens(s.register(r.str("mobile"), r.str("password"), r.str("smsCode"), r.num("userAuth", 1),
                        r.str("recommendCode"), r.str("deviceId"), now)));
            case "account/auth/register/smsCode":
                if (s.user(r.str("mobile")) != null) throw new Store.Fail("该手机号已注册");
                s.sendCode("register", r.str("mobile"), now);
                return result(0, "验证码已发送");
            case "account/auth/findPassword/smsCode":
                if (s.user(r.str("mobile")) == null) throw new Store.Fail("该手机号未注册");
                s.sendCode("findPassword", r.str("mobile"), now);
                return result(0, "验证码已发送");
            case "account/auth/findPassword":
                s.resetPassword(r.str("mobile"), r.str("password"), r.str("smsCode"), now);
                return result(0, "重置成功");
            case "account/auth/resignin":
                return ok(tokens(s.resignin(r.str("ticket"), now)));
            case "account/auth/logout":
                s.logout(r.header("x-auth-token"), r.str("ticket"));
                return result(0, "已退出登录");
            case "account/orders":
                return orders(me(r, now), r);
            case "account/invest/records":
                return investRecords(me(r, now), r);
            case "account/return/records":
                return returnRecords(me(r, now), r);
            case "news/list":
                return news(r);
            case "project/list":
                return projectList(r);
            case "project/invest":
                s.invest(me(r, now), r.str("projectId"), r.str("amount"), r.str("createPassword"),
                        r.str("client"), now);
                return result(0, "出借成功");
            case "project/invest/records":
                return projectInvestRecords(r);
            case "project/validatePwd":
                s.validatePassword(s.byToken(r.header("x-auth-token"), now), r.str("projectId"), r.str("createPassword"), now);
                return result(0, "验证成功");
            case "system/summary":
                return ok(summary(now));
            case "sysdictionary/app/version": {
                JSONObject v = s.data.getJSONObject("version");
                JSONObject o = ok(v);
                o.put("version", v.getString("cfgValue"));
                return o;
            }
            case "loan/rates/list": {
                int type = r.num("loanType", 0);
                List<Object> l = new ArrayList<>();
                for (Object o : s.data.getJSONArray("rates")) {
                    if (type == 0 || ((JSONObject) o).getIntValue("type") == type) l.add(o);
                }
                return ok(l);
            }
            case "loan/apply":
                s.apply(me(r, now), r.params, now);
                return result(0, "申请成功");
            case "loan/repayplan":
                return ok(plans(loan(r.str("loanId")), now));
            case "loan/account/apply":
                return ok(myLoans(me(r, now), "1"));
            case "loan/account/borrowing":
                return borrowing(me(r, now));
            case "loan/account/repayable":
                return ok(repayable(me(r, now)));
            case "loan/account/repayable/amount": {
                User u = me(r, now);
                double sum = 0;
                for (Loan l : s.loans) if (u.id.equals(l.borrowerId) && "3".equals(l.state)) sum += s.remaining(l, now);
                JSONObject o = new JSONObject();
                o.put("amount", Store.round(sum));
                return ok(o);
            }
            case "loan/repay/amount":
                return ok(due(s.due(myLoan(me(r, now), r.str("loanId")), false, now)));
            case "loan/aheadRepay/amount":
                return ok(due(s.due(myLoan(me(r, now), r.str("loanId")), true, now)));
        }
        String[] seg = p.split("/");
        if (seg.length == 2 && seg[0].equals("project")) return ok(project(seg[1]));
        if (seg.length == 2 && seg[0].equals("loan")) return ok(loan(seg[1]));
        if (seg.length == 3 && seg[0].equals("loan") && seg[2].equals("images")) return ok(loan(seg[1]).images);
        if (seg.length == 3 && p.startsWith("loan/withPlans/")) return ok(withPlans(myLoan(me(r, now), seg[2]), now));
        if (seg.length == 3 && p.startsWith("repayPlanDetail/list/")) return ok(loan(seg[2]).reports);
        return null;
    }

    private static JSONObject tokens(String[] t) {
        JSONObject o = new JSONObject();
        o.put("token", t[0]);
        o.put("ticket", t[1]);
        return o;
    }

    private JSONObject orders(User u, Req r) {
        int type = r.num("orderType", 0);
        List<Order> l = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Order o = s.orders.get(i);
            if (o.accountId.equals(u.id) && (type == 0 || o.orderType == type)) l.add(o);
        }
        l.sort((a, b) -> Long.compare(b.tradeTime, a.tradeTime));
        return list(l, r);
    }

    /** One investment as both BidManage and TouziRecord read it (amount keeps its ".0"). */
    private JSONObject investRow(Investment inv) {
        Project p = s.project(inv.projectId);
        User u = s.account(inv.accountId);
        double interest = 0, received = 0;
        long last = 0;
        for (ReturnRow x : s.returns) {
            if (!x.investId.equals(inv.id)) continue;
            interest += x.expectReturnInterest;
            received += x.actualReturnCaptital + x.actualReturnInterest;
            last = Math.max(last, x.expectReturnDate);
        }
        JSONObject o = new JSONObject();
        o.put("id", inv.id);
        o.put("projectId", p.id);
        o.put("projectName", p.name);
        o.put("projectRate", p.annualizeReturn);
        o.put("privateRate", p.specialRate);
        o.put("projectTerm", p.term);
        o.put("projectState", p.state);
        o.put("amount", inv.amount);
        o.put("investTime", inv.investTime);
        o.put("expectReturn", Store.round(inv.amount + interest));
        o.put("expectReturnDate", last);
        o.put("receivedRetrun", Store.round(received));
        o.put("investClient", inv.client);
        o.put("state", "PC".equalsIgnoreCase(inv.client) ? 2 : 1);
        o.put("accountMobile", u.mobile);
        o.put("accountName", u.realname);
        return o;
    }

    private JSONObject investRecords(User u, Req r) {
        int state = r.num("projectState", 0);
        List<JSONObject> l = new ArrayList<>();
        for (int i = s.investments.size() - 1; i >= 0; i--) {
            Investment inv = s.investments.get(i);
            if (inv.accountId.equals(u.id) && (state == 0 || s.project(inv.projectId).state == state)) l.add(investRow(inv));
        }
        return list(l, r);
    }

    private JSONObject projectInvestRecords(Req r) {
        Project p = project(r.str("projectId"));
        List<JSONObject> l = new ArrayList<>();
        for (int i = s.investments.size() - 1; i >= 0; i--) {
            if (s.investments.get(i).projectId.equals(p.id)) l.add(investRow(s.investments.get(i)));
        }
        return list(l, r);
    }

    /** "yyyy-M-d", padded or not; a day past the month's end rolls over, as a lenient calendar does. */
    static LocalDate date(String text) {
        if (text == null) return null;
        String[] p = text.trim().split("-");
        if (p.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), 1).plusDays(Integer.parseInt(p[2]) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JSONObject returnRecords(User u, Req r) {
        LocalDate from = date(r.str("expectReturnDateStart")), to = date(r.str("expectReturnDateEnd"));
        long a = from == null ? Long.MIN_VALUE : Store.startOf(from);
        long b = to == null ? Long.MAX_VALUE : Store.startOf(to.plusDays(1));
        List<ReturnRow> l = new ArrayList<>();
        for (ReturnRow x : s.returns) {
            if (x.accountId.equals(u.id) && x.state > 0 && x.expectReturnDate >= a && x.expectReturnDate < b) l.add(x);
        }
        l.sort((x, y) -> Long.compare(x.expectReturnDate, y.expectReturnDate));
        return list(l, r);
    }

    private JSONObject news(Req r) {
        int type = r.num("type", 0);
        List<JSONObject> l = new ArrayList<>();
        for (Object o : s.data.getJSONArray("news")) {
            if (type == 0 || ((JSONObject) o).getIntValue("type") == type) l.add((JSONObject) o);
        }
        l.sort((x, y) -> Long.compare(y.getLongValue("createDate"), x.getLongValue("createDate")));
        return list(l, r);
    }

    /** Open projects first, then those about to open, then the rest by state; newest first within a state. */
    private JSONObject projectList(Req r) {
        int type = r.num("type", 0), dir = r.num("sortDirection", 0);
        boolean recommend = r.bool("recommend");
        List<Project> l = new ArrayList<>();
        for (Project p : s.projects) {
            if ((type == 0 || p.type == type) && (!recommend || p.recommend)) l.add(p);
        }
        l.sort((a, b) -> a.state != b.state ? Integer.compare(rank(a.state), rank(b.state))
                : Long.compare(b.publishTime == null ? 0 : b.publishTime, a.publishTime == null ? 0 : a.publishTime));
        if (dir == 1 || dir == 2) {
            boolean byTerm = "term".equals(r.str("sortField"));
            l.sort((a, b) -> (dir == 2 ? -1 : 1) * (byTerm ? Integer.compare(a.months(), b.months())
                    : Double.compare(a.annualizeReturn, b.annualizeReturn)));
        }
        return list(l, r);
    }

    private static int rank(int state) {
        return state == 2 ? 0 : state == 1 ? 1 : state;
    }

    private JSONObject summary(long now) {
        JSONObject pf = s.data.getJSONObject("platform");
        double trade = pf.getDoubleValue("baseTradeAmount"), income = pf.getDoubleValue("baseIncome");
        for (Investment i : s.investments) trade += i.amount;
        for (ReturnRow x : s.returns) if (x.state == 2) income += x.actualReturnInterest;
        JSONObject o = new JSONObject();
        o.put("totalAccountCount", pf.getLongValue("baseAccountCount") + s.users.size());
        o.put("operatingTime", ChronoUnit.DAYS.between(LocalDate.parse(pf.getString("startDate")), Store.day(now)));
        // Both figures are in thousandths of a yuan: the app cuts the last three digits.
        o.put("totalTradeAmount", String.valueOf(Math.round(trade * 1000)));
        o.put("totalImcome", String.valueOf(Math.round(income * 1000)));
        return o;
    }

    private static List<JSONObject> plans(Loan l, long now) {
        List<JSONObject> rows = new ArrayList<>();
        for (Plan p : l.plans) {
            JSONObject o = (JSONObject) JSON.toJSON(p);
            o.put("overdueDays", Store.overdueDays(p, now));
            rows.add(o);
        }
        return rows;
    }

    private List<JSONObject> myLoans(User u, String state) {
        List<JSONObject> rows = new ArrayList<>();
        for (Loan l : s.loans) {
            if (!u.id.equals(l.borrowerId) || !state.equals(l.state)) continue;
            JSONObject o = (JSONObject) JSON.toJSON(l);
            o.put("borrowerAccount", JSON.toJSON(u));
            rows.add(o);
        }
        return rows;
    }

    /** The borrower's disbursed loans as the 借款中 list's rows: the time of disbursement and the amount. */
    private JSONObject borrowing(User u) {
        List<JSONObject> rows = new ArrayList<>();
        for (Project p : s.projects) {
            Loan l = s.loan(p.loanId);
            if (l == null || !u.id.equals(l.borrowerId) || !"3".equals(l.state)) continue;
            JSONObject o = new JSONObject();
            o.put("id", l.id);
            o.put("amount", l.amount);
            o.put("tradeTime", p.reviewTime);
            rows.add(o);
        }
        JSONObject o = result(0, "成功");
        o.put("list", rows);
        return o;
    }

    private List<JSONObject> repayable(User u) {
        List<JSONObject> rows = new ArrayList<>();
        for (Loan l : s.loans) {
            Plan cur = s.currentPlan(l);
            if (!u.id.equals(l.borrowerId) || !"3".equals(l.state) || cur == null) continue;
            JSONObject o = new JSONObject();
            o.put("loanId", l.id);
            o.put("loanNo", l.loanNo);
            o.put("amount", l.amount);
            o.put("term", l.term);
            o.put("expectReturnDate", cur.expectRepayDate);
            o.put("repayable", true);
            o.put("repayableSort", cur.sort);
            rows.add(o);
        }
        return rows;
    }

    private static JSONObject due(double[] d) {
        JSONObject o = new JSONObject();
        o.put("captital", d[0]);
        o.put("interest", d[1]);
        o.put("fee", d[2]);
        o.put("overdueFees", d[3]);
        o.put("aheadRepayFees", d[4]);
        return o;
    }

    private JSONObject withPlans(Loan l, long now) {
        Plan cur = s.currentPlan(l);
        double interest = 0;
        int pending = 0;
        List<JSONObject> plans = new ArrayList<>();
        for (Plan p : l.plans) {
            interest += p.expectRepayInterest;
            if (p.state == 1) pending++;
            JSONObject o = new JSONObject();
            o.put("id", p.id);
            o.put("sort", p.sort);
            o.put("state", p.state);
            o.put("expectReturnDate", p.expectRepayDate);
            o.put("expectRepayAmount", Store.round(p.expectRepayCaptital + p.expectRepayInterest + p.fee));
            o.put("remainDays", Math.max(0, ChronoUnit.DAYS.between(Store.day(now), Store.day(p.expectRepayDate))));
            plans.add(o);
        }
        boolean repaying = cur != null && "3".equals(l.state);
        JSONObject o = new JSONObject();
        o.put("loanId", l.id);
        o.put("loanNo", l.loanNo);
        o.put("amount", l.amount);
        o.put("applyTime", l.applyTime);
        o.put("term", String.valueOf(l.term));
        o.put("repayType", l.repayType);
        o.put("totalInterest", Store.round(interest));
        o.put("canAheadRepay", repaying && pending > 1);
        o.put("repayable", repaying);
        o.put("currentSort", cur == null ? null : cur.sort);
        o.put("expectRepayAmount", cur == null ? 0 : Store.round(cur.expectRepayCaptital + cur.expectRepayInterest + cur.fee));
        o.put("plans", plans);
        return o;
    }

    // ---------------------------------------------------------------- /api/p2p/...

    /** The p2p paths that need the user's token. */
    private static final List<String> SIGNED_IN_P2P = Arrays.asList("info_settings", "set_pass", "set_dealpwd",
            "reset_trans_code", "gesture", "check_phone", "set_userphone", "set_user_info", "get_msg", "set_msg_read",
            "vouchers", "get_recharge_record", "get_recommend_code", "get_recommend_list", "get_recommend_totals",
            "hx_open_acc", "repayment_calendar");

    /** Returns null for a path it does not know. */
    Object p2p(Req r, String p, long now) {
        try {
            return p2pPath(r, p, now);
        } catch (Store.Fail f) {
            if (p.equals("send_valid_code")) return result(f.code, f.getMessage());
            return status(false, f.getMessage(), p.equals("repayment_calendar") ? calendar(null, null) : null, f.code != 401);
        }
    }

    private Object p2pPath(Req r, String p, long now) {
        switch (p) {
            case "send_valid_code": {
                // The only p2p path in the code envelope. codetype 3: find the trade password; 4: change phone.
                String phone = r.str("phone"), type = r.str("codetype");
                if ("3".equals(type) && s.user(phone) == null) throw new Store.Fail("该手机号未注册");
                if (!"3".equals(type) && !"4".equals(type)) throw new Store.Fail("验证码类型无效");
                s.sendCode("p2p" + type, phone, now);
                return result(0, "验证码已发送");
            }
            case "article_list": {
                String type = r.str("type");
                List<Object> l = new ArrayList<>();
                for (Object o : s.data.getJSONArray("articles")) {
                    if (type == null || type.equals(((JSONObject) o).getString("ClassName"))) l.add(o);
                }
                return status(true, "成功", rows(l, r), null);
            }
            case "article_info":
                for (Object o : s.data.getJSONArray("articles")) {
                    if (((JSONObject) o).getString("Id").equals(r.str("Id"))) return status(true, "成功", o, null);
                }
                throw new Store.Fail("文章不存在");
            case "get_apply_info":
            case "get_image_by_apply":
            case "get_invest_list_by_apply":
                return status(true, "成功", applyInfo(p, project(r.str("Id"))), null);
        }
        if (!SIGNED_IN_P2P.contains(p)) return null;
        User u = p2pUser(r, now);
        switch (p) {
            case "info_settings": {
                JSONObject o = new JSONObject();
                o.put("userphone", u.mobile);
                o.put("realname", u.realname);
                o.put("isGesture", u.gesture);
                o.put("hasDealPassword", u.dealPassword != null);
                return status(true, "成功", o, true);
            }
            case "set_pass":
                s.changePassword(u, r.str("opwd"), r.str("npwd"));
                return status(true, "登录密码修改成功", null, true);
            case "set_dealpwd":
                s.changeDealPassword(u, r.str("opwd"), r.str("npwd"));
                return status(true, "交易密码修改成功", null, true);
            case "reset_trans_code":
                s.resetDealPassword(u, r.str("userphone"), r.str("tcode"), r.str("vcode"), now);
                return status(true, "交易密码重置成功", null, true);
            case "gesture":
                s.setGesture(u, r.str("pwd"), r.str("type"));
                return status(true, u.gesture ? "手势密码已开启" : "手势密码已关闭", null, true);
            case "check_phone":
                s.checkPhone(u, r.str("vcode"), now);
                return status(true, "验证成功", null, true);
            case "set_userphone":
                s.changePhone(u, r.str("nphone"), r.str("vcode"), now);
                return status(true, "手机号修改成功", null, true);
            case "set_user_info":
                if ("1".equals(r.str("type"))) u.avatar = r.str("val");
                return status(true, "修改成功", null, true);
            case "get_msg": {
                List<JSONObject> l = new ArrayList<>();
                for (int i = s.messages.size() - 1; i >= 0; i--) {
                    Message m = s.messages.get(i);
                    if (!m.accountId.equals(u.id)) continue;
                    JSONObject o = new JSONObject();
                    o.put("Id", m.id);
                    o.put("MessageContent", m.content);
                    o.put("MessageDate", String.valueOf(m.time));
                    o.put("IsRead", m.read);
                    l.add(o);
                }
                l.sort((x, y) -> Long.compare(y.getLongValue("MessageDate"), x.getLongValue("MessageDate")));
                return status(true, "成功", rows(l, r), true);
            }
            case "set_msg_read":
                for (Message m : s.messages) if (m.accountId.equals(u.id)) m.read = true;
                return status(true, "成功", null, true);
            case "vouchers": {
                int type = r.num("type", 1);
                List<JSONObject> l = new ArrayList<>();
                for (Object o : s.data.getJSONArray("vouchers")) {
                    JSONObject v = (JSONObject) o;
                    if (!u.id.equals(v.getString("accountId"))) continue;
                    Long expires = v.getLong("ExpireDate");
                    int t = v.getBooleanValue("IsUse") ? 2 : expires != null && expires < now ? 3 : 1;
                    if (t != type) continue;
                    JSONObject row = new JSONObject(v);
                    row.put("UserPhone", u.mobile);
                    row.put("RealName", u.realname);
                    l.add(row);
                }
                return status(true, "成功", rows(l, r), true);
            }
            case "get_recharge_record": {
                int type = r.num("btype", 1);
                List<JSONObject> l = new ArrayList<>();
                for (int i = s.orders.size() - 1; i >= 0; i--) {
                    Order d = s.orders.get(i);
                    if (!d.accountId.equals(u.id) || d.orderType != type) continue;
                    JSONObject o = new JSONObject();
                    o.put("Id", d.id);
                    o.put("Jine", d.amount);
                    o.put("Time", String.valueOf(d.tradeTime));
                    o.put("Desc", d.remark);
                    l.add(o);
                }
                return status(true, "成功", rows(l, r), true);
            }
            case "get_recommend_code": {
                if (u.recommendCode == null) u.recommendCode = "YF" + u.id;
                JSONObject o = new JSONObject();
                o.put("recommend_code", u.recommendCode);
                return status(true, "成功", o, true);
            }
            case "get_recommend_list": {
                List<JSONObject> l = new ArrayList<>();
                for (User x : s.referrals(u)) {
                    JSONObject o = new JSONObject();
                    o.put("mobile", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7));
                    o.put("realname", x.realname);
                    o.put("registerTime", x.registerTime);
                    l.add(o);
                }
                return status(true, "成功", rows(l, r), true);
            }
            case "get_recommend_totals": {
                JSONObject o = new JSONObject();
                o.put("count", s.referrals(u).size());
                o.put("money", s.commission(u));
                return status(true, "成功", o, true);
            }
            case "hx_open_acc": {
                if (u.accountNo != null) throw new Store.Fail("您已开通存管账户");
                JSONObject o = new JSONObject();
                o.put("accountId", u.id);
                o.put("mobile", u.mobile);
                o.put("realname", u.realname);
                o.put("idNo", u.idNo);
                o.put("device", r.str("device"));
                // Absolute: the app posts these fields from a local page (assets/account.html).
                o.put("url", "http://" + r.header("Host") + "/api/account/open?client=ANDROID&accountId=" + u.id);
                return status(true, "成功", o, true);
            }
            case "repayment_calendar": {
                LocalDate d = date(r.str("date"));
                return status(true, "成功", calendar(u, d == null ? Store.day(now) : d), true);
            }
        }
        return null;
    }

    /** The month's returns, per day: Totals = number of returns (days with returns for the month). */
    private JSONObject calendar(User u, LocalDate day) {
        TreeMap<LocalDate, double[]> days = new TreeMap<>();
        if (u != null) {
            LocalDate first = day.withDayOfMonth(1);
            long a = Store.startOf(first), b = Store.startOf(first.plusMonths(1));
            for (ReturnRow x : s.returns) {
                if (!x.accountId.equals(u.id) || x.state == 0 || x.expectReturnDate < a || x.expectReturnDate >= b) continue;
                boolean done = x.state == 2;
                double capital = done ? x.actualReturnCaptital : x.expectReturnCaptital;
                double interest = done ? x.actualReturnInterest : x.expectReturnInterest;
                double[] v = days.computeIfAbsent(Store.day(x.expectReturnDate), k -> new double[3]);
                v[0]++;
                v[1] += capital + interest;
                v[2] += interest;
            }
        }
        JSONArray list = new JSONArray();
        double credit = 0, rate = 0;
        for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
            JSONObject o = new JSONObject();
            o.put("Date", String.valueOf(Store.startOf(e.getKey())));
            o.put("Totals", (int) e.getValue()[0]);
            o.put("CreditMoney", Store.round(e.getValue()[1]));
            o.put("MoneyRate", Store.round(e.getValue()[2]));
            list.add(o);
            credit += e.getValue()[1];
            rate += e.getValue()[2];
        }
        JSONObject month = new JSONObject();
        month.put("CreditMoney", Store.round(credit));
        month.put("MoneyRate", Store.round(rate));
        month.put("Totals", days.size());
        JSONObject o = new JSONObject();
        o.put("ListDays", list);
        o.put("CalendarMonth", month);
        return o;
    }

    /** The legacy H5 project detail's three calls (no in-tree screen reaches them). */
    private Object applyInfo(String path, Project p) {
        Loan l = s.loan(p.loanId);
        if (path.equals("get_image_by_apply")) return l.images;
        if (path.equals("get_invest_list_by_apply")) {
            List<JSONObject> rows = new ArrayList<>();
            for (Investment i : s.investments) if (i.projectId.equals(p.id)) rows.add(investRow(i));
            JSONObject o = new JSONObject();
            o.put("total", rows.size());
            o.put("rows", rows);
            return o;
        }
        JSONObject entity = new JSONObject();
        entity.put("Id", p.id);
        entity.put("LoanNo", p.loanNo);
        entity.put("LoanMoney", p.amount);
        entity.put("LoanMoneyed", p.investAmount);
        entity.put("LoanRate", p.annualizeReturn);
        entity.put("LoanPeriod", p.months());
        entity.put("SumPeriods", l.plans.size());
        entity.put("MinInvestMoney", p.minInvestAmount);
        entity.put("LoanState", p.state);
        entity.put("LoanType", p.type);
        entity.put("IsNeedPassWord", p.investType == 3);
        entity.put("PublicDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.publishTime)));
        JSONObject person = new JSONObject();
        if (l.borrower != null) {
            person.put("Age", l.borrower.get("age"));
            person.put("Sex", l.borrower.get("gender"));
            person.put("Native", l.borrower.get("workCity"));
        }
        JSONObject o = new JSONObject();
        o.put("entity", entity);
        o.put("person", person);
        o.put("car", new JSONObject());
        o.put("isLogin", false);
        return o;
    }

    // ---------------------------------------------------------------- cameras and vehicles

    JSONObject cameras() {
        return status(true, "成功", s.data.getJSONArray("cameras"), null);
    }

    /** /Special/GetGps: the Hefei fleet, no envelope. */
    JSONObject hefeiFleet() {
        JSONObject o = new JSONObject();
        o.put("DataList", s.data.getJSONArray("hefeiVehicles"));
        return o;
    }

    /** /Special/GetYiJiaYiGps: the Anqing fleet, with its last fix time and how long it has been in its state. */
    JSONObject anqingFleet(long now) {
        JSONArray l = new JSONArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Object x : s.data.getJSONArray("anqingVehicles")) {
            JSONObject v = new JSONObject((JSONObject) x);
            long since = v.getLongValue("since");
            boolean online = "1".equals(v.getString("VehicleStatus")) || "2".equals(v.getString("VehicleStatus"));
            long minutes = (now - since) / Store.MINUTE;
            v.remove("since");
            v.put("GpsTime", f.format(new Date(online ? now : since)));
            v.put("FormatTime", (minutes / 1440 > 0 ? minutes / 1440 + "天" : "") + minutes % 1440 / 60 + "小时" + minutes % 60 + "分钟");
            l.add(v);
        }
        JSONObject o = new JSONObject();
        o.put("ReturnData", l);
        return o;
    }
}
