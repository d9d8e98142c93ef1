// Part of the replacement server for the app's backend (stubs/server): a loan (an application or a disbursed loan).
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * state "1" applying, "2" published as a project, "3" repaying, "4" settled. rate is the borrower's annual
 * percent, fee the monthly service fee in percent of the amount, aheadServiceCharge the early-repayment
 * fee in percent of the remaining capital. guarantyValue, like the borrower's annualIncome, is in 万 (10,000 yuan).
 */
public class Loan {
    public String id, loanNo, state, city, settleType, repayMeasures;
    public int type, term, repayType = 1, repaymentSource = 1, useOfProceeds = 1, guarantyValue, serviceCharge;
    public double amount, rate, fee, aheadServiceCharge;
    public Long applyTime;
    public JSONObject borrower;
    @JSONField(serialize = false)
    public String borrowerId;
    @JSONField(serialize = false)
    public List<JSONObject> images = new ArrayList<>(), reports = new ArrayList<>();
    @JSONField(serialize = false)
    public List<Plan> plans = new ArrayList<>();
}
