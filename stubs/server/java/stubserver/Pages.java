// Part of the replacement server for the app's backend (stubs/server): the pages the app opens in its
// WebView (depository account, card, authorisation, top-up, withdrawal, repayment, risk evaluation),
// the plain information pages, the contract PDF and the placeholder images.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer.Reply;

class Pages {
    /** MyWebViewActivity closes when the page navigates to an address under this one. */
    static final String RETURN = "http://www.lending-app.example/api/return";
    /** The declarations of the risk evaluation, in the order MyWebViewActivity reads them from the result address. */
    static final String[] DECLARATIONS = {"realNameAuthentication", "eighteen", "eighty", "sourceOfFunds",
            "financialSituation", "lendToLoan", "healthOfFunds", "antiMoneyLaundering"};

    private final Store s;

    Pages(Store s) {
        this.s = s;
    }

    /** The pages under /api/; null for a JSON path. */
    Reply apiPage(Req r, String p, long now) {
        switch (p) {
            case "account/open":
            case "account/bindCard":
            case "account/impower":
            case "topup":
            case "withdraw":
                return accountPage(r, p, now);
            case "loan/repay":
            case "loan/aheadRepay":
                return loanPage(r, p, now);
            case "return":
                return html("完成", "<p>" + ("success".equals(r.str("result")) ? "操作成功" : "操作未完成") + "</p>");
            case "info/evaluation.html":
                return evaluation(r);
            default:
                return null;
        }
    }

    /** The pages outside /api/. */
    Reply page(Req r, String p, long now) {
        if (p.equals("/App/get_files")) return contract(r.str("u"), now);
        if (p.startsWith("/resource/") || p.endsWith(".png")) return image(p);
        if (p.endsWith(".apk")) return apk();
        if (p.equals("/info/evaluation.html")) return evaluation(r);
        if (p.equals("/Invest/InvertViewNew")) {
            Project pr = s.project(String.valueOf(r.str("Id")).trim());
            if (pr == null) return Reply.notFound();
            return html(pr.name, line("预期年化收益率", pr.annualizeReturn + "%") + line("期限", pr.term + "个月")
                    + line("项目金额", Store.money(pr.amount) + "元") + line("已出借", Store.money(pr.investAmount) + "元"));
        }
        JSONObject info = s.data.getJSONObject("pages").getJSONObject(p);
        if (info == null) return Reply.notFound();
        StringBuilder body = new StringBuilder("<p>" + esc(info.getString("text")) + "</p>");
        if (p.equals("/info/contract--news.html")) {
            // Each template downloads through the app, which then calls success(index) back.
            JSONArray templates = s.data.getJSONArray("contracts");
            for (int i = 0; i < templates.size(); i++) {
                JSONObject t = templates.getJSONObject(i);
                body.append("<p id=\"c").append(i).append("\"><a href=\"javascript:Android.downloadFile('")
                        .append(esc(t.getString("u"))).append("', ").append(i).append(")\">")
                        .append(esc(t.getString("title"))).append("</a></p>");
            }
            body.append("<script>function success(i){document.getElementById('c'+i).append(' 已下载');}</script>");
        } else if (p.equals("/info/xxpl.html")) {
            body.append("<p><a href=\"javascript:Android.openRealTime()\">实时监控</a></p>");
        }
        return html(info.getString("title"), body.toString());
    }

    // ---------------------------------------------------------------- depository pages

    private Reply accountPage(Req r, String p, long now) {
        User u = s.account(r.str("accountId"));
        if (u == null) return failed(p, "账户不存在");
        switch (p) {
            case "account/open":
                if (u.accountNo != null) return failed(p, "您已开通存管账户" + u.accountNo);
                // In the app, a user who has passed the real-name check may open through the app (p2p/hx_open_acc).
                return form(r, p, "开通存管账户", field("真实姓名", "realname", u.realname) + field("身份证号", "idNo", u.idNo)
                        + line("手机号", u.mobile) + ("ANDROID".equals(r.str("client")) && u.idNo != null
                        ? "<button type=\"button\" onclick=\"Android.HXKH()\">以实名信息开户</button>" : ""),
                        () -> s.openAccount(u, r.str("realname"), r.str("idNo"), now));
            case "account/bindCard": {
                StringBuilder banks = new StringBuilder("<label>开户银行<select name=\"bankName\">");
                for (Object b : s.data.getJSONArray("banks")) banks.append("<option>").append(esc(b)).append("</option>");
                banks.append("</select></label>");
                return form(r, p, "绑定银行卡", line("存管账户", u.accountNo) + line("持卡人", u.realname) + banks
                        + field("银行卡号", "cardNo", null), () -> s.bindCard(u, r.str("bankName"), r.str("cardNo"), now));
            }
            case "account/impower":
                return form(r, p, "出借授权", line("存管账户", u.accountNo)
                        + "<p>授权平台在您确认出借后，通过存管银行为您办理资金划转与回款。</p>", () -> s.authorize(u));
            default: {
                boolean topup = p.equals("topup");
                double amount = Store.parse(r.str("amount"));
                String card = u.bindCardNo == null ? null : u.bindCardBankName + " 尾号" + Store.tail(u.bindCardNo);
                return form(r, p, topup ? "充值" : "提现", line(topup ? "充值金额" : "提现金额", Store.money(amount) + "元")
                                + line("可用余额", Store.money(u.availableBalance) + "元") + line("银行卡", card),
                        () -> {
                            if (topup) s.topup(u, amount, now);
                            else s.withdraw(u, amount, now);
                        });
            }
        }
    }

    private Reply loanPage(Req r, String p, long now) {
        Loan l = s.loan(r.str("loanId"));
        if (l == null) return failed(p, "借款不存在");
        boolean ahead = p.equals("loan/aheadRepay");
        double[] d;
        try {
            d = s.due(l, ahead, now);
        } catch (Store.Fail f) {
            return failed(p, f.getMessage());
        }
        User b = s.account(l.borrowerId);
        String rows = line("借款编号", l.loanNo) + line("本金", Store.money(d[0])) + line("利息", Store.money(d[1]))
                + line("服务费", Store.money(d[2])) + line("逾期费用", Store.money(d[3]))
                + (ahead ? line("提前还款费用", Store.money(d[4])) : "")
                + line("合计", Store.money(d[0] + d[1] + d[2] + d[3] + d[4]))
                + line("可用余额", b == null ? null : Store.money(b.availableBalance));
        return form(r, p, ahead ? "提前还款" : "正常还款", rows, () -> s.repay(l, ahead, now));
    }

    /** GET shows the form; its POST (to the same address) does the action and goes to the return address. */
    private Reply form(Req r, String action, String title, String fields, Runnable confirm) {
        if ("POST".equals(r.method)) {
            try {
                confirm.run();
            } catch (Store.Fail f) {
                return failed(action, f.getMessage());
            }
            return Reply.redirect(RETURN + "?action=" + action + "&result=success");
        }
        return html(title, "<form method=\"post\">" + fields + "<button type=\"submit\">确认</button></form>");
    }

    private static Reply failed(String action, String message) {
        return html("未完成", "<p class=\"err\">" + esc(message) + "</p><p><a href=\"" + RETURN + "?action=" + action
                + "&result=fail\">返回</a></p>");
    }

    // ---------------------------------------------------------------- risk evaluation

    /**
     * The questionnaire. Its POST scores the answers (1..4 each) into a level A..D and goes to the address
     * MyWebViewActivity turns into Fxpg: "...assessmentLevel=X&realNameAuthentication=..&...&pass=..".
     * The app calls riskEvalute(...) after loading, which ticks the declarations already on file.
     */
    private Reply evaluation(Req r) {
        JSONArray questions = s.data.getJSONArray("evaluation");
        String level = r.str("assessmentLevel");
        if ("POST".equals(r.method)) {
            int score = 0, n = questions.size();
            for (int i = 0; i < n; i++) {
                int a = r.num("q" + i, 0);
                if (a < 1 || a > 4) {
                    return html("风险评估", "<p class=\"err\">请回答全部问题</p><p><a href=\"javascript:history.back()\">返回</a></p>");
                }
                score += a;
            }
            level = score <= n * 1.75 ? "A" : score <= n * 2.5 ? "B" : score <= n * 3.25 ? "C" : "D";
            StringBuilder to = new StringBuilder("/info/evaluation.html?assessmentLevel=").append(level);
            boolean pass = true;
            for (String k : DECLARATIONS) {
                pass &= r.bool(k);
                to.append('&').append(k).append('=').append(r.bool(k));
            }
            return Reply.redirect(to.append("&pass=").append(pass).toString());
        }
        if (level != null) return html("风险评估结果", line("您的风险评估等级", level));
        StringBuilder b = new StringBuilder("<form method=\"post\">");
        for (int i = 0; i < questions.size(); i++) {
            JSONObject q = questions.getJSONObject(i);
            b.append("<p>").append(i + 1).append(". ").append(esc(q.getString("q"))).append("</p>");
            JSONArray answers = q.getJSONArray("a");
            for (int j = 0; j < answers.size(); j++) {
                b.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(j + 1).append("\">")
                        .append(esc(answers.get(j))).append("</label>");
            }
        }
        JSONObject texts = s.data.getJSONObject("declarations");
        for (String k : DECLARATIONS) {
            b.append("<label><input type=\"checkbox\" name=\"").append(k).append("\" value=\"true\">")
                    .append(esc(texts.get(k))).append("</label>");
        }
        b.append("<button type=\"submit\">提交</button></form><script>function riskEvalute(){var k=[");
        for (String k : DECLARATIONS) b.append('\'').append(k).append("',");
        b.append("];for(var i=0;i<8;i++){document.getElementsByName(k[i])[0].checked=arguments[i]=='1';}}</script>");
        return html("风险评估", b.toString());
    }

    // ---------------------------------------------------------------- files

    /** /App/get_files?u=...: a one-page PDF contract, a template of the 合同模板 page's or, when u names an investment, with its terms. */
    private Reply contract(String u, long now) {
        String name = u == null ? "contract" : u.replaceAll("[^A-Za-z0-9._-]", "");
        List<String> lines = new ArrayList<>();
        String title = "Loan agreement " + name;
        for (Object t : s.data.getJSONArray("contracts")) {
            if (((JSONObject) t).getString("u").equals(u)) title = ((JSONObject) t).getString("name");
        }
        lines.add(title);
        lines.add("Issued " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        Investment inv = u == null ? null : s.investment(u);
        if (inv != null) {
            Project p = s.project(inv.projectId);
            lines.add("Project " + p.id + ", loan " + p.loanNo);
            lines.add("Lender account " + inv.accountId + ", amount " + Store.money(inv.amount));
            lines.add("Annual rate " + p.annualizeReturn + "%, term " + p.term + " months");
        }
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") Tj 0 -22 Td");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1), null);
    }

    /** The update package that the version record names: a zip, as an apk is, holding the version it brings. */
    private Reply apk() {
        // The package holds only version.txt, with no AndroidManifest.xml, compiled code or
        // signature, so Android's package installer cannot install it as it would a real APK.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(s.data.getJSONObject("version").getString("cfgValue").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "application/vnd.android.package-archive", out.toByteArray(), null);
    }

    /** A solid placeholder image, its colour taken from the path so that images differ. */
    private static Reply image(String path) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray(), null);
    }

    // ---------------------------------------------------------------- HTML

    static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px}label{display:block;margin:8px 0}"
                + "input[name],select{font-size:16px;padding:6px;box-sizing:border-box}input[type=text],select{width:100%}"
                + "button{font-size:18px;padding:10px;width:100%;background:#1EA3EF;color:#fff;border:0;margin-top:12px}"
                + ".err{color:#c00}</style></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    static String esc(Object o) {
        return o == null ? "" : o.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String line(String label, Object value) {
        return "<p>" + esc(label) + "：" + (value == null ? "—" : esc(value)) + "</p>";
    }

    private static String field(String label, String name, String value) {
        return "<label>" + esc(label) + "<input type=\"text\" name=\"" + name + "\" value=\"" + esc(value) + "\"></label>";
    }
}
