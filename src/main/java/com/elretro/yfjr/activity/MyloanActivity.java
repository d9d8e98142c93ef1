/*
 * Collects a loan application and submits it to the lender's API. On creation it fetches the rate
 * entries for the loan type passed in the launching Intent. The user picks a term, a city, a
 * repayment method and a use of proceeds from LoanDateActivity lists; each list is started for a
 * result under its own request code and read back in onActivityResult. The picked rate index,
 * repayment type, use code and the state of the agreement checkbox are kept in fields that the
 * amount watcher and goLoan read. Rates must therefore load before a term can be picked or an
 * application sent.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.ComResult;
import com.elretro.yfjr.beans.RatesList;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MyloanActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout date, loanis, loan_type, city_myloanaty;
    private TextView ok_myloanaty, tvdate_myloanaty, tvloanis, summoney, tvcity, fuwufei, ts,tvloantype;
    private EditText etmoney;
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Use-of-proceeds labels. The index returned from the use list selects a label here, so this
     * array must keep the same order as uselist in onClick. The code sent to the server is
     * index+1; for example, "扩大经营" at index 1 is sent as 2.
     */
    private String[] strings = {"生产经营", "扩大经营", "生产或经营备用金", "经营场所或办公场所装修", "购买设施设备", "购买原材料", "购买种子或化肥农药", "购买农具", "购买生产用具", "增加流动资金", "工程项目垫付款", "项目投资", "租赁经营场所或办公场所", "租赁厂房或土地", "预付工资", "支付货款", "添置生活用品", "购买手机或电脑", "家庭装修", "旅游消费", "教育学费", "购买家具", "购买电器", "维修费用", "结婚周转", "汽车装潢"};
    /**
     * lilv is the index into retelist.data of the picked term and starts at 0. inloanis is the use
     * code sent as useOfProceeds and stays 0 until a use is chosen.
     */
    private int lilv,inloanis;
    /**
     * Stays null until the first successful rate fetch; goLoan and the term picker fetch again
     * while it is null.
     */
    private RatesList retelist;
    /**
     * 1 for 先息后本 and 5 for 等本等息. The default 1 matches the first option in the repayment list.
     */
    private int repayType = 1;
    /**
     * Mirrors the agreement checkbox; goLoan refuses to submit while it is false.
     */
    private boolean bl;
    private CheckBox cb;

    /**
     * Treats msg.what as an index into strings and applies the same index+1 mapping as request
     * code 4 in onActivityResult.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("aaaaaaaa", "---------------查询借款利率" + msg.what);
            inloanis=msg.what+1;
            tvloanis.setText(strings[msg.what]);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myloan);
        // The picker must be initialised with this activity before setCity can show it.
        mPicker.init(this);
        date = (LinearLayout) findViewById(R.id.date_myloanaty);
        loanis = (LinearLayout) findViewById(R.id.loanis_myloanaty);
        loan_type = (LinearLayout) findViewById(R.id.loan_type_myloanaty);
        ok_myloanaty = (TextView) findViewById(R.id.ok_myloanaty);
        tvdate_myloanaty = (TextView) findViewById(R.id.tvdate_myloanaty);
        tvloanis = (TextView) findViewById(R.id.tvloanis_myloanaty);
        etmoney = (EditText) findViewById(R.id.etmoney_myloanaty);
        city_myloanaty = (LinearLayout) findViewById(R.id.city_myloanaty);
        tvcity = (TextView) findViewById(R.id.tvcity_myloanaty);
        summoney = (TextView) findViewById(R.id.summoney_myloanaty);
        fuwufei = (TextView) findViewById(R.id.fuwufei_myloanaty);
        ts = (TextView) findViewById(R.id.ts_Myloanhint);
        tvloantype= (TextView) findViewById(R.id.tvloantype_myloanaty);
        cb= (CheckBox) findViewById(R.id.cb_Myloanhint);
        date.setOnClickListener(this);
        loanis.setOnClickListener(this);
        ok_myloanaty.setOnClickListener(this);
        city_myloanaty.setOnClickListener(this);
        loan_type.setOnClickListener(this);
        ts.setOnClickListener(this);
        // The "type" extra, 0 when absent, selects the rate list and is sent again as "type" in
        // the application.
        getrates(getIntent().getIntExtra("type",0));
        getListener();
        Log.i("aaaaaaaa", getIntent().getIntExtra("type",0) + "---------------查询借款利率");
    }

    private void getListener() {
        etmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Until rates have loaded, typing leaves the total label unchanged.
                if (retelist!=null&&retelist.data!=null) {
                    // The placeholder term label "1~12个月" means no term picked yet; the total then
                    // stays at 0.00, as it does for amounts of 1 or less.
                    if (charSequence.toString().length() > 0 && isAmount(charSequence.toString()) && !tvdate_myloanaty.getText().toString().contains("~") && Double.parseDouble(charSequence.toString())>1) {
                        // Total = fee + amount + amount × term × rate / 1200, with the rate as a
                        // yearly percent spread over the term in months. For example, amount
                        // 10000, term 12, rate 6 and fee 100 give 100 + 10000 + 600 = 10700.
                        // Because the conditions short-circuit, parseDouble runs only after
                        // isAmount has accepted the text.
                        summoney.setText("还款总额：" + YFJRUtil.change(retelist.data.get(lilv).fee + Double.parseDouble(etmoney.getText().toString()) + (Double.parseDouble(charSequence.toString()) * retelist.data.get(lilv).term * retelist.data.get(lilv).rate) / 1200));
                    } else {
                        summoney.setText("还款总额：0.00");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Read later by goLoan as the last gate before submitting.
                bl=b;
            }
        });
    }

    private void getrates(int loanType) {
        // The loan type is appended as a query parameter; the response is parsed into RatesList.
        OkGo.get("https://www.lender.example/api/loan/rates/list?loanType=" + loanType)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("aaaaaaaa", "---------------查询借款利率" + s);
                        // retelist is replaced even when data is null or empty, so readers check
                        // data before using it.
                        retelist = JSON.parseObject(s, RatesList.class);
                        if (retelist.data != null && retelist.data.size() > 0) {
                            String date = "";
                            for (int i = 0; i < 2 && i < retelist.data.size(); i++) {
                                date += retelist.data.get(i).term + "或";
                            }
                            // Puts the labels back to their placeholders. The "~" in the term
                            // label is what goLoan and the watcher read as no term picked, so the
                            // user must pick a term again after every successful fetch.
                            tvdate_myloanaty.setText("1~12个月");
                            tvloanis.setText("资金周转");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the labels show "0" and "无" and a network toast appears.
                        tvdate_myloanaty.setText("0");
                        tvloanis.setText("无");
                        ToastUtil.showShortToast("网络状态不佳！");
                    }
                });
    }

    /**
     * 借款
     */
    private void goLoan() {
        // Because !(x>200000)||!(x>10000) equals !(x>200000), the whole test comes down to a
        // numeric amount of at most 200000. For example, 150000 passes and 250000 shows the range
        // toast.
        if (etmoney.getText().toString().length() > 0 && isAmount(etmoney.getText().toString()) && (!(Double.parseDouble(etmoney.getText().toString())>200000)||!(Double.parseDouble(etmoney.getText().toString())>10000))) {
            if (retelist==null){
                // With no rates loaded, this only starts a new fetch and sends nothing; the user
                // has to tap submit again.
                getrates(getIntent().getIntExtra("type",0));
            }else {
                // The checks run in order (term, then city, then agreement), and only the first
                // one that fails shows its toast.
                if (tvdate_myloanaty.getText().toString().contains("~")) {
                    ToastUtil.showShortToast("请选择借款期限");
                } else if (tvcity.getText().toString().equals("请选择")) {
                    ToastUtil.showShortToast("请选择所在城市");
                } else if (!bl){
                    ToastUtil.showShortToast("请选中已阅读条款");
                }else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("amount", etmoney.getText().toString());
                    hashMap.put("city", tvcity.getText().toString());
                    // Rate and fee come from the same entry at lilv that was used for the total
                    // shown.
                    hashMap.put("rate", retelist.data.get(lilv).rate + "");
                    hashMap.put("repayType", repayType + "");
                    // The term of the picked rate entry, like the rate and fee.
                    hashMap.put("term", retelist.data.get(lilv).term + "");
                    // Sent as an int extra, while most other values are sent as strings.
                    hashMap.put("type", getIntent().getIntExtra("type",0));
                    hashMap.put("useOfProceeds", inloanis);
                    hashMap.put("fee", retelist.data.get(lilv).fee+"");
                    OkGoReq.getInstance().Post("https://www.lender.example/api/loan/apply", hashMap, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ComResult result = JSON.parseObject(s, ComResult.class);
                            // A result code of 0 counts as success and opens LoanSuccessAty with
                            // fixed texts; any other code shows the server's message.
                            if (result.code == 0) {
                                Intent intent=new Intent(MyloanActivity.this,LoanSuccessAty.class);
                                intent.putExtra("title","借款成功");
                                intent.putExtra("msg","恭喜您，您的借款申请已经提交成功！");
                                intent.putExtra("msg2","我们将尽快通知客服代表与您联系，请耐心等待！");
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(result.message);
                            }
                            Log.i("aaaaaaaa", "onError---------------onSuccess" + result.message);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.showShortToast("网络状态不佳！");
                            Log.i("aaaaaaaa", "onError---------------借款" + e.getMessage());
                        }
                    });
                }
            }

        } else {
            ToastUtil.showShortToast("请输入金额0~20万之间");
        }
    }

    /**
     * Returns true for any text Double.parseDouble accepts, including forms such as "1e3", and
     * false when it throws NumberFormatException.
     */
    private static boolean isAmount(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 获取地址信息
     */
    private void setCity() {
        // Configures the picker to open at 安徽/合肥/蜀山区 with a non-cyclic province wheel, and with
        // the GAT option set to false.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName("安徽");
        cityConfig.setDefaultCityName("合肥");
        cityConfig.setDefaultDistrict("蜀山区");
        cityConfig.setConfirmTextColorStr("#25a8f3");
        cityConfig.setProvinceCyclic(false);
        cityConfig.setShowGAT(false);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Only the city name is kept and province and district are dropped. goLoan checks
                // this same label against "请选择".
                tvcity.setText(city.getName());
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back without data, such as a cancelled pick, leaves every field
        // unchanged.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // "number" is the picked row, and it indexes retelist.data because the term
                    // list is built in the same order.
                    lilv = data.getIntExtra("number", 0);
                    // Keeps the label up to "个月"; for example, "12个月(约定利率…" becomes "12个月".
                    String select = data.getStringExtra("select");
                    tvdate_myloanaty.setText(select.substring(0, select.indexOf("个月") + 2));
                    if (retelist!=null) {
                        fuwufei.setText("服务费：" + YFJRUtil.change(retelist.data.get(lilv).fee));
                    }
                    if (etmoney.getText().toString().length() > 0 && isAmount(etmoney.getText().toString())) {
                        // Uses the same formula as the amount watcher so the total follows the new
                        // term, but without the watcher's amount > 1 condition.
                        summoney.setText("还款总额：" + YFJRUtil.change(retelist.data.get(lilv).fee + Double.parseDouble(etmoney.getText().toString()) + (Double.parseDouble(etmoney.getText().toString()) * retelist.data.get(lilv).term * retelist.data.get(lilv).rate) / 1200));
                    }
                    break;
                case 2:
                    tvcity.setText(data.getStringExtra("select"));
                    break;
                case 3:
                    tvloantype.setText(data.getStringExtra("select"));
                    // Row 0 is 先息后本 (type 1); any other row is 等本等息 (type 5).
                    if (data.getIntExtra("number",0)==0){
                        repayType=1;
                    }else {
                        repayType=5;
                    }
                    break;
                case 4:
                    // Uses the same index+1 code as the Handler, so the label and the code sent
                    // stay aligned with strings.
                    inloanis=data.getIntExtra("number",0)+1;
                    tvloanis.setText(strings[data.getIntExtra("number",0)]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Request codes: 1 is term, 2 is city, 3 is repayment method and 4 is use of proceeds;
        // onActivityResult switches on these.
        switch (view.getId()) {
            case R.id.loan_type_myloanaty:
                ArrayList<String> loan_typelist=new ArrayList<>();
                loan_typelist.add("先息后本");
                loan_typelist.add("等本等息");
                Intent loan_typeloanaty=new Intent(MyloanActivity.this,LoanDateActivity.class);
                loan_typeloanaty.putStringArrayListExtra("list",loan_typelist);
                startActivityForResult(loan_typeloanaty,3);
                break;
            case R.id.date_myloanaty:
                Intent intent = new Intent(this, LoanDateActivity.class);
                ArrayList<String> list = new ArrayList<>();
                if (retelist!=null&&retelist.data!=null){
                    for (int i = 0; i < retelist.data.size(); i++) {
                        // One label per rate entry, in list order; for example term 12, rate 6 and
                        // fee 0.5 give "12个月(约定利率6.0%,服务费：每月0.5%)", assuming double fields.
                        // onActivityResult later cuts this label back to "12个月".
                        list.add(retelist.data.get(i).term + "个月(约定利率" + retelist.data.get(i).rate + "%,服务费：每月" + retelist.data.get(i).fee + "%)");
                    }
                    intent.putStringArrayListExtra("list", list);
                    startActivityForResult(intent, 1);
                }else {
                    // With no rates, tapping the term row starts a fetch instead of opening the
                    // list; a second tap is needed after it succeeds.
                    getrates(getIntent().getIntExtra("type",0));
                }
                break;
            case R.id.loanis_myloanaty:
                ArrayList<String> uselist = new ArrayList<>();
                uselist.add("生产经营");
                uselist.add("扩大经营");
                uselist.add("生产或经营备用金");
                uselist.add("经营场所或办公场所装修");
                uselist.add("购买设施设备");
                uselist.add("购买原材料");
                uselist.add("购买种子或化肥农药");
                uselist.add("购买农具");
                uselist.add("购买生产用具");
                uselist.add("增加流动资金");
                uselist.add("工程项目垫付款");
                uselist.add("项目投资");
                uselist.add("租赁经营场所或办公场所");
                uselist.add("租赁厂房或土地");
                uselist.add("预付工资");
                uselist.add("支付货款");
                uselist.add("添置生活用品");
                uselist.add("购买手机或电脑");
                uselist.add("家庭装修");
                uselist.add("旅游消费");
                uselist.add("教育学费");
                uselist.add("购买家具");
                uselist.add("购买电器");
                uselist.add("维修费用");
                uselist.add("结婚周转");
                uselist.add("汽车装潢");
                Intent useIntent = new Intent(this, LoanDateActivity.class);
                useIntent.putStringArrayListExtra("list", uselist);
                startActivityForResult(useIntent, 4);
                break;
            case R.id.city_myloanaty:
                ArrayList<String> citylist = new ArrayList<>();
                citylist.add("合肥");
                citylist.add("安庆");
                citylist.add("芜湖");
                citylist.add("铜陵");
                citylist.add("马鞍山");
                citylist.add("池州");
                citylist.add("六安");
                citylist.add("阜阳");
                citylist.add("蚌埠");
                citylist.add("北京");
                Intent city_myloanaty = new Intent(this, LoanDateActivity.class);
                city_myloanaty.putStringArrayListExtra("list", citylist);
                startActivityForResult(city_myloanaty, 2);
                break;
            case R.id.ts_Myloanhint:
                // Opens the loan agreement page in MyWebViewActivity with its title and URL.
                MyWebViewActivity.startWebView(this,"借款协议提示","https://static.lender.example/info/jkxy.html",8);
                break;
            case R.id.ok_myloanaty:
                goLoan();
                break;
        }
    }

}
