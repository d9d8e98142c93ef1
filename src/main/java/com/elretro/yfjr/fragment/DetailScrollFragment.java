/*
 * Shows the summary of one loan project: rate, remaining amount, term, funding progress, name,
 * total amount, repayment type and several dates. The caller passes in two beans through
 * setTransId before init runs. init goes straight to showView, which reads every value from those
 * beans and writes it into the injected views, so both must be non-null by then. Besides filling
 * in text, showView wires a long-press that copies the project name and a question-mark icon that
 * opens a tip dialog keyed by the repayment type. Page start and end are reported to analytics on
 * resume and pause.
 */
package com.elretro.yfjr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.TransId;
import com.elretro.yfjr.beans.TransLoan;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.del1TipView;

public class DetailScrollFragment extends BaseFragment {

    @ViewInject(R.id.zhongzhi_detail_scorll)    //重置日期
    private TextView zhongzhi;
    @ViewInject(R.id.icon_wenh1)
    private TextView icon_wenh1;
    @ViewInject(R.id.qxsj_detailscroll)
    private TextView qxsj;   //起息时间

    @ViewInject(R.id.id_shouyilv)
    private TextView tv_showyilv;   //收益率
    @ViewInject(R.id.id_ketou)
    private TextView tv_ketou;      //可投金额
    @ViewInject(R.id.id_qixian)
    private TextView tv_qixian;         //期限
    @ViewInject(R.id.id_qitou)          //起投金额
    private TextView tv_qitou;
    @ViewInject(R.id.id_progressbar)   //投标进度条
    private ProgressBar pb;
    @ViewInject(R.id.id_progress_text)  //投标比例的显示
    private TextView tv_pb;
    @ViewInject(R.id.id_project_name)   //项目名称
    private TextView tv_pname;
    @ViewInject(R.id.id_project_jine)   //项目金额
    private TextView tv_pjine;
    @ViewInject(R.id.id_pay_type)   //还款类型
    private TextView tv_paytype;
    @ViewInject(R.id.id_start_time)  //开始投标时间
    private TextView tv_startTime;
    @ViewInject(R.id.id_yuji_time)  //预计起息时间
    private TextView tv_yujiTime;
    private TransId transId;
    private TransLoan deil;
    String loanId;

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;

    }

    /**
     * Stores the two beans that showView later dereferences without null checks, so this must be
     * called before the fragment is initialised.
     */
    public void setTransId(TransId transId,TransLoan deil) {
        this.transId = transId;
        this.deil=deil;

    }

    @Override
    public void init() {

        getData();

    }

    private void getData() {
        showView(transId,deil);
    }

    private void showView(final TransId transId, final TransLoan deil) {

        tv_showyilv.setText(transId.data.annualizeReturn);
        // The remaining amount is the total minus the invested sum, turned into text by string
        // concatenation; for example, 10000 and 2500 give 7500, in whatever text form the field's
        // numeric type produces.
        tv_ketou.setText(transId.data.amount-transId.data.investAmount+"");
        tv_qixian.setText(transId.data.term);
        tv_qitou.setText("100");
        // The invested share as a percentage, cut down to a whole number for the bar: 2500 of
        // 10000 gives 25.0 and progress 25. The label on the next line uses the same ratio before
        // the int cast, formatted by YFJRUtil.change2.
        pb.setProgress((int) (transId.data.investAmount*100.0/transId.data.amount));
        tv_pb.setText(YFJRUtil.change2(transId.data.investAmount*100.0/transId.data.amount)+"%");
        tv_pname.setText(""+transId.data.name);

        // 长按复制项目名称
        tv_pname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(transId.data.name!=null){
                    SystemUtil.copyText(getActivity(),transId.data.name);
                }
                // Returning false leaves the long-click unconsumed, so any other handling of the
                // event can still run.
                return false;
            }
        });

        icon_wenh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del1TipView tipView=null;
                // Only repayType 1 to 5 opens a tip dialog. Any other value leaves tipView
                // null and nothing is shown.
                switch (deil.data.repayType){
                    case 1:
                        tipView = new del1TipView(getActivity(), 1);
                        break;
                    case 2:
                        tipView = new del1TipView(getActivity(), 2);
                        break;
                    case 3:
                        tipView = new del1TipView(getActivity(), 3);
                        break;
                    case 4:
                        tipView = new del1TipView(getActivity(), 4);
                        break;
                    case 5:
                        tipView = new del1TipView(getActivity(), 5);
                        break;
                }
                        if(tipView!=null){
                            tipView.show();
                        }
            }
        });



        // The int cast drops any fractional part before the unit is appended, so a total of
        // 10000.5 shows as 10000元.
        tv_pjine.setText((int)transId.data.amount+"元");  //必须元素转换成整形  切记
       int type = deil.data.repayType;

        // Labels the repayment type; a value outside 1 to 5 leaves whatever text the layout gave
        // this view.
        if(type==1){
            tv_paytype.setText("按月付息到期还本 ");
        }
        if(type==2){
            tv_paytype.setText("到期还本付息");
        }
        if(type==3){
            tv_paytype.setText("等额本金");
        }
        if(type==4){
            tv_paytype.setText("等额本息");
        }
        if(type==5){
            tv_paytype.setText("等本等息");
        }
        // openTime must be a numeric timestamp string, or Long.parseLong throws. The formatted
        // date is built twice, and its last three characters are cut off before display.
        tv_startTime.setText(SystemUtil.stampToDate5(Long.parseLong(transId.data.openTime)).substring(0,SystemUtil.stampToDate5(Long.parseLong(transId.data.openTime)).length()-3));
        // Review time is optional; when it is null, the interest-start field keeps its layout
        // text.
        if(transId.data.reviewTime!=null){
          qxsj.setText(SystemUtil.stampToDate21(transId.data.reviewTime));
        }


        tv_yujiTime.setText(SystemUtil.stampToDate21(transId.data.publishTime));

         //发布时间加七天
        long publishTime = Long.parseLong(transId.data.publishTime);
        // Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which fits in an int before
        // being added to the long publish time.
        long l = publishTime+7*24*60*60*1000;

        // The sum is turned back into a string because stampToDate21 is fed string timestamps
        // here, as for the other dates.
        zhongzhi.setText(SystemUtil.stampToDate21(l+""));

    }



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_scroll, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPageStart and onPageEnd so analytics can pair the two
        // calls.
        MobclickAgent.onPageStart("DetailScrolFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DetailScrolFragment");
    }
}
