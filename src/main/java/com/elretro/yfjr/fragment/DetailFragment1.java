/*
 * Fills the basic-information page of a bid's detail screen from two loan objects supplied through
 * setTransLoan before init. init hands both to showView, which first paints a five-stage progress
 * timeline from the stage number and timestamps in transId, then writes borrower and loan details
 * from transLoan2 into the injected text views. Numeric codes for use of funds, repayment source,
 * marital state, subject property, risk level and product type are mapped to fixed labels; codes
 * outside the listed cases leave the view's layout text unchanged. A help icon opens a tip dialog
 * on each tap.
 */
package com.elretro.yfjr.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.beans.TransLoan;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.weidget.del2TipView;

/**
 * 投标详情页面的第1个Fragment,基本信息
 */

public class DetailFragment1 extends BaseFragment {

    @ViewInject(R.id.fxjb_detail)
    private TextView fxjb_detail;//风险级别
    @ViewInject(R.id.name_detail)
    private TextView name_detail;//借款标题
    @ViewInject(R.id.descr_detail)
    private TextView descr_detail;//项目描述
    @ViewInject(R.id.id_content)
    private TextView content;//风控措施
    @ViewInject(R.id.id_product_type)
    private TextView product_type;//产品类型

    @ViewInject(R.id.name)
    private TextView name;//借款人

    @ViewInject(R.id.gsxz_detailfrag1)
    private TextView gsxz;//公司性质
    @ViewInject(R.id.sshy_detailfrag1)
    private TextView sshy;//所属行业
    @ViewInject(R.id.card)
    private TextView card;//身份证号
    @ViewInject(R.id.sex)
    private TextView sex;//性别
    @ViewInject(R.id.age)
    private TextView age;//年龄
    @ViewInject(R.id.zxbg_detailfrag)
    private TextView zxbg;//查看征信报告

    @ViewInject(R.id.zijin_yongtu)
    private TextView zijin_yongtu;//资金用途、
    @ViewInject(R.id.payresource_detail)
    private TextView payresource_detail;//还款来源
    @ViewInject(R.id.pinggushi)
    private TextView pinggushi;//工作年限
    @ViewInject(R.id.pinggu_edu)
    private TextView pinggu_edu;//  逾期情况
    @ViewInject(R.id.huankuan_laiyuan)
    private TextView huankuan_laiyuan;//  还款措施
    @ViewInject(R.id.chexing)
    private TextView chexing;//  工作城市
    @ViewInject(R.id.dengji_riqi)
    private TextView dengji_riqi;//  年收入多少钱
    @ViewInject(R.id.licheng)
    private TextView licheng;//  婚姻状况
    @ViewInject(R.id.chekuang)
    private TextView chengkuang;//  主体属性  1是自然人，2是法人
    @ViewInject(R.id.debt)
    private TextView debt;//  债务
    @ViewInject(R.id.hasOtherLoans)
    private TextView hasOtherLoans;//  是否有其他借款    true是有其他借款，false是没有其他借款
    @ViewInject(R.id.houseValue)
    private TextView houseValue;//  房产价值
    @ViewInject(R.id.carValue)
    private TextView carValue;//  车辆价值

    @ViewInject(R.id.ll1)
    private LinearLayout ll1;
    @ViewInject(R.id.ll2)
    private LinearLayout ll2;
    @ViewInject(R.id.ll3)
    private LinearLayout ll3;
    @ViewInject(R.id.ll4)
    private LinearLayout ll4;

    @ViewInject(R.id.icon1)
    private TextView icon1;
    @ViewInject(R.id.icon2)
    private TextView icon2;
    @ViewInject(R.id.icon3)
    private TextView icon3;
    @ViewInject(R.id.icon4)
    private TextView icon4;
    @ViewInject(R.id.icon5)
    private TextView icon5;
    @ViewInject(R.id.tv1)
    private TextView tv1;
    @ViewInject(R.id.tv2)
    private TextView tv2;
    @ViewInject(R.id.tv3)
    private TextView tv3;
    @ViewInject(R.id.tv4)
    private TextView tv4;
    @ViewInject(R.id.tv5)
    private TextView tv5;
    @ViewInject(R.id.date1)
    private TextView date1;
    @ViewInject(R.id.date2)
    private TextView date2;
    @ViewInject(R.id.date3)
    private TextView date3;
    @ViewInject(R.id.date4)
    private TextView date4;
    @ViewInject(R.id.date5)
    private TextView date5;
    /**
     * Source of the stage number, stage timestamps, title, description, risk measures and risk
     * level.
     */
    TransId transId;
    /**
     * Source of borrower details and loan codes; both fields must be non-null before init.
     */
    TransLoan transLoan2;

    @ViewInject(R.id.icon_wenh2)
    private TextView icon_wenh2;


    /**
     * Only stores the two objects; nothing is drawn until init calls showView.
     */
    public void setTransLoan(TransId transId, TransLoan transLoan2) {
        this.transId = transId;
        this.transLoan2 = transLoan2;

    }

    @Override
    public void init() {
        showView(transId,transLoan2);
    }

    /**
     * The timeline reads the field transId while the text fields read the parameter transLoann;
     * init passes the field itself, so both refer to the same object.
     */
    private void showView(TransId transLoann, TransLoan transLoan2) {

        // Stage n from 1 to 5 counts as reached when state >= n; a reached stage gets the
        // highlight icon, the highlight text color and its date, and an unreached one shows the
        // pending-time text. For state 3, stages 1 to 3 are highlighted with publish, open and
        // review times, date4 shows pending and date5 is blank.
        if (transId.data.state >= 1) {
            icon1.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv1.setTextColor(Color.parseColor("#F85544"));
            // A timestamp that fails to format is ignored and leaves the date view's previous
            // text.
            try {
                String date_str1 = SystemUtil.stampToDate21(transId.data.publishTime);
                date1.setText(date_str1);
            }catch (Exception e){}
        } else {
            date1.setText("时间待定");
        }
        if (transId.data.state >= 2) {
            icon2.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv2.setTextColor(Color.parseColor("#F85544"));
            try {
                String date_str2 = SystemUtil.stampToDate21(transId.data.openTime);
                date2.setText(date_str2);
            }catch (Exception e){}
        } else {
            date2.setText("时间待定");
        }
        if (transId.data.state >= 3) {
            icon3.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            // Later blocks repaint earlier stages as well, so every stage up to the current state
            // ends highlighted.
            icon2.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv2.setTextColor(Color.parseColor("#F85544"));
            tv3.setTextColor(Color.parseColor("#F85544"));
            try {
                String date_str3 = SystemUtil.stampToDate21(transId.data.reviewTime);
                date3.setText(date_str3);
            }catch (Exception e){}
        } else {
            date3.setText("时间待定");
        }
        if (transId.data.state >= 4) {
            icon4.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv4.setTextColor(Color.parseColor("#F85544"));
            icon3.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            icon2.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv2.setTextColor(Color.parseColor("#F85544"));
            tv3.setTextColor(Color.parseColor("#F85544"));
            try {
                String date_str4 = SystemUtil.stampToDate21(transId.data.deadline);
                date4.setText(date_str4);
            }catch (Exception e){}
        } else {
            date4.setText("时间待定");
        }
        if (transId.data.state >= 5) {
            icon5.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv5.setTextColor(Color.parseColor("#F85544"));
            icon4.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv4.setTextColor(Color.parseColor("#F85544"));
            icon3.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            icon2.setBackground(getResources().getDrawable(R.mipmap.inv_lc1));
            tv2.setTextColor(Color.parseColor("#F85544"));
            tv3.setTextColor(Color.parseColor("#F85544"));
            try {
                String date_str5 = SystemUtil.stampToDate21(transId.data.closeTime);
                date5.setText(date_str5);
                date5.setText("");
            }catch (Exception e){}
        } else {
            // In this branch the fifth date is left blank rather than showing the pending text.
            date5.setText("");
        }

        // Text fields are only overwritten when the value is non-empty; otherwise the layout text
        // stays.
        if (!TextUtils.isEmpty(transLoan2.data.borrower.name))
            name.setText(transLoan2.data.borrower.name);//借款人

        if (!TextUtils.isEmpty(transLoann.data.name))
            name_detail.setText(transLoann.data.name);//借款标题

        if (!TextUtils.isEmpty(transLoann.data.description))
            descr_detail.setText(transLoann.data.description);//项目描述

        if (!TextUtils.isEmpty(transLoann.data.riskAssessment))
            content.setText(transLoann.data.riskAssessment);//风控措施

        if (!TextUtils.isEmpty(transLoan2.data.borrower.companyProperty))
            gsxz.setText(transLoan2.data.borrower.companyProperty);//公司性质

        if (!TextUtils.isEmpty(transLoan2.data.borrower.vocation))
            sshy.setText(transLoan2.data.borrower.vocation);//所属行业

        //身份证号
        String card_str = transLoan2.data.borrower.idNo;
        if (card_str != null && card_str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            // Masks the id: the first six characters, eight asterisks, then the last four, so an
            // 18-character id shows 6 + 8 + 4 = 18 characters with the middle eight hidden.
            sb.append(card_str.substring(0, 6)).append("********").append(card_str.substring(card_str.length() - 4, card_str.length()));
            card.setText(sb.toString());
        } else {
            // A null or empty id is written as it is, which leaves the view empty.
            card.setText(transLoan2.data.borrower.idNo);
        }

        //性别
        if (!TextUtils.isEmpty(transLoan2.data.borrower.gender)) {
            // Only F and M are mapped, to female and male; any other code leaves the layout text.
            switch (transLoan2.data.borrower.gender) {
                case "F":
                    sex.setText("女");
                    break;
                case "M":
                    sex.setText("男");
                    break;
            }
        }

        // Concatenating with an empty string turns age into text, so it is always written.
        age.setText(""+transLoan2.data.borrower.age);

        // Codes 1 to 5 map to purpose labels; other values keep the layout text.
        switch (transLoan2.data.useOfProceeds) {
            case 1:
                zijin_yongtu.setText("周转资金 ");
                break;
            case 2:
                zijin_yongtu.setText("购置经营设备");
                break;
            case 3:
                zijin_yongtu.setText("项目建设");
                break;
            case 4:
                zijin_yongtu.setText("个人消费");
                break;
            case 5:
                zijin_yongtu.setText("酒店装修与购置设施设备");
                break;

        }

        // Codes 1 to 4 map to salary income, business income, asset sale and guaranteed repayment.
        switch (transLoan2.data.repaymentSource) {
            case 1:
                payresource_detail.setText("工资收入");
                break;
            case 2:
                payresource_detail.setText("经营收入");
                break;
            case 3:
                payresource_detail.setText("资产变卖");
                break;
            case 4:
                payresource_detail.setText("担保还款");
                break;
        }

        // The year suffix is only added when a value is present.
        if (!TextUtils.isEmpty(transLoan2.data.borrower.workYears))
            pinggushi.setText(transLoan2.data.borrower.workYears+"年");//工作年限

        // This and the repayment measures are written without an emptiness check, so a missing
        // value replaces the layout text.
        pinggu_edu.setText(transLoan2.data.borrower.pastDueStatus);//逾期情况

        huankuan_laiyuan.setText(transLoan2.data.repayMeasures);//还款措施


        // Falls back to the unknown label when the city is empty.
        if (!TextUtils.isEmpty(transLoan2.data.borrower.workCity))
            chexing.setText(transLoan2.data.borrower.workCity);//工作城市
        else
            chexing.setText("未知");//工作城市

        // Income is shown in units of ten thousand yuan; an empty value shows zero in that unit.
        if (!TextUtils.isEmpty(transLoan2.data.borrower.annualIncome))
            dengji_riqi.setText(transLoan2.data.borrower.annualIncome+"万元");//  年收入多少钱
        else
            dengji_riqi.setText(0+"万元");//  年收入多少钱

        // A debt of exactly zero shows the none label; any other value is printed as the number.
        if (transLoan2.data.borrower.debt == 0) {//债务
            debt.setText("无");
        } else {
            debt.setText(transLoan2.data.borrower.debt+"");//债务
        }

        if (transLoan2.data.borrower.debt == 0) {//征信报告
            zxbg.setText("详情见图片资料");//详情见图片资料
        } else {
            zxbg.setText("详情见图片资料");//详情见图片资料
        }
        //有没有其他借款
        if (transLoan2.data.borrower.hasOtherLoans==false) {
            hasOtherLoans.setText("无");
        } else {
            hasOtherLoans.setText("有");
        }

        //  婚姻状况
        switch (transLoan2.data.borrower.maritalState) {
            case 1:
                licheng.setText("已婚");
                break;
            case 2:
                licheng.setText("未婚");
                break;
            case 3:
                licheng.setText("离异");
                break;
            case 4:
                licheng.setText("丧偶");
                break;
        }
        //主体属性
        switch (transLoan2.data.borrower.subjectProperty) {
            case 1:
                chengkuang.setText("自然人");
                break;
            case 2:
                chengkuang.setText("法人");
                break;
        }


        // 1 to 4 become AA, A, B and the poor label; the risk level comes from transLoann, not
        // transLoan2.
        switch (transLoann.data.riskLevel) {//风险级别
            case 1:
                fxjb_detail.setText("AA");
                break;
            case 2:
                fxjb_detail.setText("A");
                break;
            case 3:
                fxjb_detail.setText("B");
                break;
            case 4:
                fxjb_detail.setText("较差");
                break;
        }

        // Type 1 is the vehicle-mortgage product: the four extra rows are made visible, the
        // guaranty value goes to the car row and the house row is set to none. Any other type is
        // treated as a house mortgage: the guaranty value moves to the house row and the rows keep
        // their layout visibility.
        if (transLoan2.data.type == 1) {
            product_type.setText("[车辆抵押贷]");
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);

            carValue.setText(transLoan2.data.guarantyValue+"万元");
                houseValue.setText("无");

        } else {
            houseValue.setText(transLoan2.data.guarantyValue+"万元");
            carValue.setText("无");

            product_type.setText("[房屋抵押贷]");
        }

        // Each tap builds a new del2TipView and shows it.
        icon_wenh2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del2TipView tipView = new del2TipView(getActivity());
                tipView.show();
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment's host adds it.
        return inflater.inflate(R.layout.fragment_detail_fragment1, container, false);
    }
}
