/*
 * Shows the result of a risk assessment and reports it to the server. onCreate reads the chosen
 * level letter from the "sel" extra and nine answer strings from further extras. It packs them
 * into a map and posts the map through OkGoReq; a reply with a nonzero code is shown as a toast,
 * and every reply is logged. Separately from the request, a switch on the letter fills in the type
 * label and a description, and the ok button closes the screen. The request is asynchronous, so
 * the texts are set before any reply arrives.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.accountAudit;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Fxpg extends BaseActivity {
    private TextView tv;
    private TextView tv2;
    private TextView content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxpg);

        tv = (TextView) findViewById(R.id.type_fxpg);
        tv2 = (TextView) findViewById(R.id.ok_fxpg);
        content = (TextView) findViewById(R.id.content_fxpg);

        // The level letter, reused below both as the request's assessmentLevel and as the switch
        // key, so the screen and the request carry the same value.
        String type = getIntent().getStringExtra("sel");


        // Map of request parameters: assessmentLevel holds the letter and accountAudit holds the
        // answers object.
        HashMap<String,Object> hash = new HashMap<>();
        hash.put("assessmentLevel",getIntent().getStringExtra("sel"));

        // Each accountAudit field is copied from the Intent extra of the same name; a missing
        // extra leaves that field null.
        accountAudit record = new accountAudit();
        record.pass = getIntent().getStringExtra("pass");
        record.antiMoneyLaundering = getIntent().getStringExtra("antiMoneyLaundering");
        record.healthOfFunds = getIntent().getStringExtra("healthOfFunds");

        record.lendToLoan = getIntent().getStringExtra("lendToLoan");

        record.financialSituation = getIntent().getStringExtra("financialSituation");
        record.sourceOfFunds = getIntent().getStringExtra("sourceOfFunds");
        record.eighty = getIntent().getStringExtra("eighty");
        record.eighteen = getIntent().getStringExtra("eighteen");
        record.realNameAuthentication = getIntent().getStringExtra("realNameAuthentication");

        hash.put("accountAudit",record);



        // Logs the map as JSON and then the raw extras, comma separated, so the two can be
        // compared.
        Log.i("aaaaaaaa", "--------------shouldOverrideUrlLoading:"+ new Gson().toJson(hash));
        Log.i("aaaaaaaa", "--------------shouldOverrideUrlLoading:"+ getIntent().getStringExtra("sel")+","
                +getIntent().getStringExtra("realNameAuthentication")+","
                +getIntent().getStringExtra("eighteen")+","
                +getIntent().getStringExtra("eighty")+","
                +getIntent().getStringExtra("sourceOfFunds")+","
                +getIntent().getStringExtra("financialSituation")+","
                +getIntent().getStringExtra("lendToLoan")+","
                +getIntent().getStringExtra("healthOfFunds")+","
                +getIntent().getStringExtra("antiMoneyLaundering")+","
                +getIntent().getStringExtra("pass"));


        OkGoReq.getInstance().Post("https://www.lender.example/api/account/riskAssessment",hash,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ComResult result = JSON.parseObject(s, ComResult.class);
                // Code 0 counts as success; any other code shows the server's message as a short
                // toast, and the screen stays open either way.
                if (result.code!=0){
                    ToastUtil.showShortToast(result.message);
                }
                Log.i("aaaaaaaa", "---------------风险等级结果："+ s+type);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure is only logged; the user sees no message.
                super.onError(call, response, e);
                Log.i("aaaaaaaa", "---------------项目列表:"+ e.getMessage());
            }
        });


        // Runs right after the request is queued, without waiting for the reply; a letter outside
        // A to D matches no case and leaves both texts as the layout set them.
        switch (type){
            // A is the most cautious profile, favouring safety and liquidity over return.
            case "A":
                tv.setText("保守型");
                content.setText("您的风险承担能力水平比较低，您关注资产的安全性远超于资产的收益性，所以低风险、高流动性的出借品种比较适合您，这类出借的收益相对偏低。");
                break;
            // B is the steady profile, with limited risk tolerance and a wish for returns above
            // fixed deposits.
            case "B":
                tv.setText("稳健型");
                content.setText("您有比较有限的风险承受能力，对出借收益比较敏感，期望通过短期、持续、渐进的出借获得高于定期存款的回报。所以较低等级风险的产品如保本保息的固定收益类，比较适合您，适当回避风险的同时保证收益，跑赢通胀。");
                break;
            // C is the balanced profile, aiming at long-term average returns with moderate risk.
            case "C":
                tv.setText("平衡型");
                content.setText("您有一定的风险承受能力，对出借收益比较敏感，期望通过长期且持续的出借获得高于 平均水平的回报，通常更注重十年甚至更长期限内的平均收益。所以中等风险收益的出借品种比较适合您，回避风险的同时有一定的收益保证。");
                break;
            // D is the active profile, accepting foreseeable risk for higher return.
            case "D":
                tv.setText("积极型");
                content.setText("您有较高的风险承受能力，愿意承担可预见的出借风险去获取更多的收益，一般倾向于进行中短期出借。所以中高等级的风险收益出借品种比较适合您，以一定的可预见风险换取超额收益。不过要注意不要因一时的高报酬获利而将全部资 金投入高风险操作，务必做好风险管理与资金调配工作。");
                break;
        }

        // The confirm button only closes the screen and does not depend on the request result.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
