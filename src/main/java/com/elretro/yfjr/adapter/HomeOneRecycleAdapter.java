/*
 * Feeds a RecyclerView home screen made of fixed rows and loan rows: position 0 is a banner
 * slider, 1 is a grid of info links with a notice line, 2 is a header, positions from 3 hold one
 * row per entry of loanList, and a footer with platform totals follows them. getItemViewType maps
 * each position to a type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder sends it to the bind method for that type. Loan rows derive their buttons,
 * countdown and progress from the loan state and open time. The open-alarm toggle is stored in the
 * "config" SharedPreferences and mirrored by a JPush local notification. Footer and notice data
 * come through setSystem and Pingtai, and only show once the rows are bound again.
 */
package com.elretro.yfjr.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.GuanYuWoMenActivity;
import com.elretro.yfjr.activity.GuideActivity;
import com.elretro.yfjr.activity.InvestActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.PingtaiActivity;
import com.elretro.yfjr.activity.TouZiActivity;
import com.elretro.yfjr.activity.YunYingActivity;
import com.elretro.yfjr.bean.HomeHomeBean;
import com.elretro.yfjr.beans.InvestFrat;
import com.elretro.yfjr.beans.Pingtai;
import com.elretro.yfjr.beans.SystemMoney;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.AlarmTipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页出借列表适配器
 */
public class HomeOneRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //abstract:滑动栏   bannerlist的第一个
    public static final int TYPE_SLIDER_1 = 0xff01;
    //grid 4   类型
    public static final int TYPE_TYPE_2 = 0xff02;
    //新新人专享的时候， 刷新列表页的头部
    public static final int TYPE_NEW_HEAD_3 = 0xff03;
    //推荐    出借 5
    public static final int TYPE_TYPE_5 = 0xff05;
    //最底部的 平台统计
    public static final int TYPE_FOOT_6 = 0xff06;
    /**
     * Used for starting activities, opening SharedPreferences, building slider views and showing
     * dialogs; inflation uses the parent's context instead.
     */
    private Activity mContext;
    /**
     * While nonzero, every position from 3 plus the loan count is typed as the footer; with 2
     * loans, position 5 is the footer.
     */
    private int bottomCount = 1;//底部条目数量
    //接受的参数  bannerList：轮播图数据  loanList：出借列表数据  listener：部分点击事件
    private List<HomeHomeBean.ObjBean.BannerListBean> bannerList;
    /**
     * Held by reference; a loan row at adapter position p shows loanList.get(p - 3), so changes to
     * this list need a notify call to reach the screen.
     */
    private List<InvestFrat.InvestFratList> loanList;

    /**
     * Null until setSystem is called; the footer bind skips filling its text while this or its
     * data is null.
     */
    private SystemMoney systemMoney;
    /**
     * Only the first element of its list is read, for the scrolling notice in the grid row.
     */
    private Pingtai pingtai;
    private String assessmentLevel;
    View.OnClickListener listener;
    //已绑定的出借列表 ViewHolder 集合
    public List<HolderType5Tuijian> myViewHolderList = new ArrayList<HolderType5Tuijian>();
    private boolean isXinShou;
    Activity activity;
    Handler handler;
    private static final String TAG = "HomeOneRecycleAdapter";
    /**
     * Keys in this "config" file are the open time in seconds as a string (boolean alarm flag) and
     * the loan id (a long read on row click).
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Stores the totals for the footer; they appear only when the footer row is bound again.
     */
    public void setSystem(SystemMoney systemMoney) {
        this.systemMoney = systemMoney;

    }

    /**
     * Sets the notice source; the grid row reads pingtai.list.get(0), so the list must hold at
     * least one item once this is non-null.
     */
    public void Pingtai(Pingtai pingtai) {
        this.pingtai = pingtai;
    }
    public void assessmentLevel(String assessmentLevel) {
        this.assessmentLevel = assessmentLevel;
    }

    //abstract: 首页滑动栏
    public SliderLayout mSliderLayout;

    /**
     * Both lists are kept by reference, not copied. The separate activity argument is used only
     * for the transition animation after the login dialog, and the "config" preferences are opened
     * once here for the alarm flags.
     */
    public HomeOneRecycleAdapter(Activity mContext, List<HomeHomeBean.ObjBean.BannerListBean> bannerList, List<InvestFrat.InvestFratList> loanList, View.OnClickListener listener, Activity activity, Handler handler) {
        this.mContext = mContext;
        this.bannerList = bannerList;
        this.loanList = loanList;
        this.listener = listener;

        this.activity = activity;
        this.handler = handler;
        sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();


    }

    /**
     * getItemViewType only returns the five constants, so the default branch, which returns a null
     * holder, is never reached by this adapter's own positions.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        //choose which type needed
        switch (viewType) {
            case TYPE_SLIDER_1:
                viewHolder = new HolderSlider(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_slider, parent, false));
                break;

            case TYPE_TYPE_2:
                viewHolder = new HolderType2Grid(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_grid, parent, false));
                break;
            case TYPE_NEW_HEAD_3:
                viewHolder = new HolderType3NewHead(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_head, parent, false));
                break;
            //出借列表
            case TYPE_TYPE_5:
                viewHolder = new HolderType5Tuijian(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_tuijian, parent, false));
                break;


            case TYPE_FOOT_6:
                viewHolder = new HolderType6Footer(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_footer, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;

        }
        return viewHolder;
    }

    /**
     * 根据不同类型的  ViewHolder绑定数据。
     *
     * @param i 绑定View 的序号。
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        //根据 holder 的类型绑定
        if (holder instanceof HolderSlider) {
            bindTypeSlider((HolderSlider) holder, i);
        } else if (holder instanceof HolderType2Grid) {
            bindType2Grid((HolderType2Grid) holder, i);
        } else if (holder instanceof HolderType3NewHead) {
            bindTypeNewHead3((HolderType3NewHead) holder, i);
        } else if (holder instanceof HolderType5Tuijian) {
            bindType5Tuijian((HolderType5Tuijian) holder, i);
        } else if (holder instanceof HolderType6Footer) {
            bindType6Footer((HolderType6Footer) holder, i);
        }
    }

    //头部无需绑定数据
    private void bindTypeNewHead3(HolderType3NewHead holder, int i) {
    }

    /**
     * 绑定出借列表
     *
     * @param holder
     * @param i
     */
    private void bindType5Tuijian(HolderType5Tuijian holder, int i) {
        // Three fixed rows come before the loans, so adapter position 3 maps to loan index 0.
        holder.setDataPosition(i - 3);
        // A recycled holder is bound many times, so contains keeps each holder in the list only
        // once.
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }
        final InvestFrat.InvestFratList bean = loanList.get(i - 3);
        //距离开标的秒数 转化为  时分秒

        long nowtime = new Date().getTime();
        // Seconds left until opening, split into hours, minutes and seconds. Example: opening
        // 3,725,000 ms from now gives counttime 3725, h = 1, m = 2, s = 5, shown as "1:2:5"
        // without zero padding. Once the open time has passed all three parts are zero or
        // negative.
        long counttime = (bean.openTime-nowtime)/1000;
        long h = counttime/60/60;
        long m = (counttime - (h*3600))/60;
        long s = counttime - (h*3600) - (m*60);
        int kaibiao_time = bean.state;
        // Holders are recycled, so visibility is reset before the switch; states 3 to 7 rely on
        // these defaults, which leave both alarm rows hidden.
        holder.touzi.setVisibility(View.VISIBLE);
        holder.home_alarm_ll.setVisibility(View.GONE);
        holder.home_alarm_ykq_ll.setVisibility(View.GONE);
        holder.wait_touzi_ll.setVisibility(View.VISIBLE);
        // State 1 waits for opening, 2 is open for lending, 3 to 7 are closed states that only
        // show a gray label.
        switch (kaibiao_time) {
            case 1:
                //待开标
                holder.touzi.setVisibility(View.GONE);
                // The alarm flag key is the open time in whole seconds, so all loans sharing the
                // same opening second share one flag.
                String id = String.valueOf(bean.openTime / 1000);
                boolean isopen = sp.getBoolean(id, false);

                if (isopen) {
                    holder.home_alarm_ykq_ll.setVisibility(View.VISIBLE);
                    holder.home_alarm_ll.setVisibility(View.GONE);
                    holder.coming_soon.setVisibility(View.GONE);
                } else {
                    holder.home_alarm_ykq_ll.setVisibility(View.GONE);
                    holder.home_alarm_ll.setVisibility(View.VISIBLE);
                    holder.coming_soon.setVisibility(View.GONE);
                }
                holder.touzi.setText("开标时间 " + SystemUtil.stampToDate(bean.openTime));
                //设置开标时间

                holder.kaibiao_shijian.setText("开标时间 " + SystemUtil.stampToDate(bean.openTime));
                holder.kaibiao_shijian2.setText("开标时间 " + SystemUtil.stampToDate(bean.openTime));

                holder.touzi.setBackgroundResource(R.drawable.button_red_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.daojishi.setText(h + ":" + m + ":" + s);
                // The last-minute case applies only when 1 to 60 seconds remain, with h and m both
                // zero. Example: 45 seconds left shows "即将开始：45" and hides the button and both
                // alarm rows.
                if (h==0&&m==0&&s<=60&&s>0){
                    holder.coming_soon.setText("即将开始：" + s);
                    holder.home_alarm_ll.setVisibility(View.GONE);
                    holder.home_alarm_ykq_ll.setVisibility(View.GONE);
                    holder.touzi.setVisibility(View.GONE);
                    holder.coming_soon.setVisibility(View.VISIBLE);
                }else if (counttime <= 0) {
                    holder.touzi.setVisibility(View.VISIBLE);
                    holder.home_alarm_ll.setVisibility(View.GONE);
                    holder.home_alarm_ykq_ll.setVisibility(View.GONE);
                    holder.touzi.setText("立即出借");
                    holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_blue_bg);
                    holder.touzi_ll.setVisibility(View.VISIBLE);
                    holder.wait_touzi_ll.setVisibility(View.GONE);
                    holder.ketou_jine.setText(YFJRUtil.change(bean.amount - bean.investAmount));
                    holder.coming_soon.setVisibility(View.GONE);
                }


                //点击出借前的闹钟的时候  <!--设置闹钟-->
                holder.open_alarm_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.home_alarm_ykq_ll.setVisibility(View.VISIBLE);
                        holder.home_alarm_ll.setVisibility(View.GONE);

                        String id = String.valueOf(bean.openTime / 1000);

                        editor.putBoolean(id, true);
                        editor.commit();

                        // 1设置一个通知  通知的中断时间 和通知的图标文字
                        JPushLocalNotification localNotification = new JPushLocalNotification();


                        long builderId = 0L;
                        localNotification.setBuilderId(builderId);  //使用默认的 Notification builder

                        localNotification.setTitle(bean.name + "要开标喽！");   //开标闹钟通知设置的标题
                        // The notification id is the same seconds value as the preference key, so
                        // the cancel handler can remove it with bean.openTime / 1000.
                        localNotification.setNotificationId(bean.openTime / 1000);
                        //bean.openTime/1000得到秒为单位的时间戳
                        //开标前1分钟提醒
                        localNotification.setBroadcastTime(bean.openTime - 1000 * 60);

                        JPushInterface.addLocalNotification(mContext, localNotification);

                        final AlarmTipView tipWindow = new AlarmTipView(mContext);
                        tipWindow.show();
                        // Any receiver registered for the "alarm" action is told that an alarm
                        // flag changed.
                        Intent intent = new Intent("alarm");
                        mContext.sendBroadcast(intent);
                    }
                });
                // Cancels the alarm: it removes the notification by the same id, restores the
                // set-alarm view and stores false under the same key before broadcasting "alarm"
                // again.
                holder.opened_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JPushInterface.removeLocalNotification(mContext, bean.openTime / 1000);
                        holder.home_alarm_ykq_ll.setVisibility(View.GONE);
                        holder.home_alarm_ll.setVisibility(View.VISIBLE);

                        String id = String.valueOf(bean.openTime / 1000);

                        editor.putBoolean(id, false);
                        editor.commit();

                        Intent intent = new Intent("alarm");
                        mContext.sendBroadcast(intent);

                    }
                });

                break;
            case 2:
                //可投
                holder.touzi.setVisibility(View.VISIBLE);
                holder.home_alarm_ll.setVisibility(View.GONE);
                holder.home_alarm_ykq_ll.setVisibility(View.GONE);
                holder.touzi.setText("立即出借");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_blue_bg);
                holder.touzi_ll.setVisibility(View.VISIBLE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.ketou_jine.setText(YFJRUtil.change(bean.amount - bean.investAmount));
                holder.coming_soon.setVisibility(View.GONE);


                break;
            case 3:
                //满标待审
                holder.touzi.setText("满标待审");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
                break;
            case 4:
                //还款中
                holder.touzi.setText("还款中");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
                break;
            case 5:
                //已还款
                holder.touzi.setText("已还款");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
                break;
            case 6:

                holder.touzi.setText("满标审核中");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
                break;

            case 7:
                //满标审核失败
                holder.touzi.setText("满标审核失败");
                holder.touzi.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
                holder.touzi_ll.setVisibility(View.GONE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
                break;

        }
        // Whether the button gets a listener depends on the label text set in the switch. The old
        // listener is cleared first because a recycled holder may still carry one from another
        // loan. Only the "立即出借" label, from state 2 or a state 1 loan past its open time, gets a
        // new one; setting a listener makes the view clickable again.
        String buy_str = holder.touzi.getText().toString();
        holder.touzi.setOnClickListener(null);
        holder.touzi.setClickable(false);
        if ("立即出借".equals(buy_str)) {
            holder.touzi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in get the login prompt instead of a lending page.
                    if (AppSetting.getInstance().isLogin()) {
                        Intent intent;
                        long currrent = System.currentTimeMillis();
                        // For investType 3, a timestamp stored in AppSetting for this loan id that
                        // is under 24 hours old leads to TouZiActivity; a missing (0) or older one
                        // leads to InvestActivity. Example: stored 10 hours ago gives TouZi, 30
                        // hours ago gives Invest. Other types always go to TouZiActivity.
                        if (bean.investType == 3) {
                            if (AppSetting.getInstance().getcurrentTimeMillis(bean.id) > 0) {
                                if ((currrent - AppSetting.getInstance().getcurrentTimeMillis(bean.id)) < 24 * 60 * 60 * 1000) {
                                    intent = new Intent(mContext, TouZiActivity.class);
                                } else {
                                    intent = new Intent(mContext, InvestActivity.class);
                                }

                            } else {
                                intent = new Intent(mContext, InvestActivity.class);
                            }
                        } else {
                            intent = new Intent(mContext, TouZiActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        bundle.putString("LoanNo", bean.name);
                        bundle.putDouble("LoanRate", bean.annualizeReturn);
                        // The term string is parsed as an int for both LoanPeriod and PayType; a
                        // non-numeric term throws NumberFormatException here. MinInvestMoney is
                        // always 10.
                        bundle.putInt("LoanPeriod", Integer.parseInt(bean.term));
                        bundle.putDouble("LoanMoney", bean.amount);
                        bundle.putDouble("LoanMoneyed", bean.investAmount);
                        bundle.putDouble("MinInvestMoney", 10);   //最小的出借金额
                        bundle.putString("Id", bean.id);
                        bundle.putString("orderNo", bean.loanNo);
                        bundle.putInt("PayType", Integer.parseInt(bean.term));
                        bundle.putBoolean("IsNeedPassWord", bean.autoReview);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        showLogTipDialog();
                    }

                }
            });
        }


        holder.title.setText(bean.name);
        holder.shouyilv.setText(bean.annualizeReturn + "");
        holder.qixian.setText(bean.term + "");
        // The loan amount is formatted by YFJRUtil.change, then its final three characters are
        // dropped; the formatted text must be at least three characters long.
        holder.tv_jie.setText(YFJRUtil.change(bean.amount).substring(0, YFJRUtil.change(bean.amount).length() - 3));
        if (bean.investType == 3) {
            holder.isinvest.setVisibility(View.VISIBLE);
        } else {
            holder.isinvest.setVisibility(View.GONE);
        }
        // Progress is the lent share truncated to a whole percent. Example: 2,500 lent of 10,000
        // gives 25, shown on both bars as "25%".
        int pro = (int) ((bean.investAmount * 100) / bean.amount);
        holder.progressBar.setProgress(pro);
        holder.progress_text.setText(pro + "%");
        holder.progressBar2.setProgress(pro);
        holder.progress_text2.setText(pro + "%");
        // Row click: the time stored under the loan id (0 when absent) is turned into minutes
        // elapsed minus 5. For investType 3 a result of 0 or more opens InvestActivity, otherwise
        // the detail page opens. Example: stored 7 minutes ago gives 2, which opens Invest; 3
        // minutes ago gives -2, which opens the detail page. With nothing stored, the elapsed time
        // counts from 0 and type 3 always opens Invest.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                long openTime = sp.getLong(bean.id, 0L);
                long currtTime = new Date().getTime();

                long jishi = (currtTime - openTime) / 1000 / 60 - 5;
                Log.i("aaaaaaaa",jishi+"---------------时间:"+openTime+"-------:"+(currtTime - openTime));
                if (bean.investType==3&&jishi>=0) {
                    //专享项目  跳转到出借页面(InvestActivity)
                    intent = new Intent(mContext, InvestActivity.class);
                }else {
                    intent = new Intent(mContext,
                            NewNewProjectDetailActivity.class);

                }
                // The id goes under both "id" and "Id", and the current time in milliseconds goes
                // as a string.
                intent.putExtra("id", bean.id);
                intent.putExtra("Id", bean.id);
                intent.putExtra("nowtime", "" + new Date().getTime());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * The prompt can only be closed with its buttons: back and outside touches are disabled. The
     * right button opens LoginActivity with flag 10 and applies the slide animation to the
     * activity passed into the constructor.
     */
    public void showLogTipDialog() {
        final UIAlertView dialog = new UIAlertView(mContext, "提示", "登录账号，享受更多功能", "再想想", "马上登录");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        dialog.show();
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("flag",10);
                mContext.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            }
        });
    }

    /**
     * When the totals are still null the text views keep whatever they last showed, from the
     * layout or an earlier bind.
     */
    private void bindType6Footer(HolderType6Footer holder, int i) {
        //首页底部
        if (systemMoney != null && systemMoney.data != null) {
            holder.getmoney.setText(YFJRUtil.splitUnits(systemMoney.data.totalTradeAmount));

            holder.getshouyi.setText(YFJRUtil.splitUnits(systemMoney.data.totalImcome));
        }

    }

    /**
     * The notice shows the first announcement title with its HTML turned into plain text; a click
     * passes the raw title, the formatted date and the content to PingtaiActivity.
     */
    private void bindType2Grid(HolderType2Grid holder, int i) {
        if (pingtai != null) {
            holder.tongzhi.setText("" + Html.fromHtml(pingtai.list.get(0).title));
            holder.tongzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PingtaiActivity.class);
                    intent.putExtra("title", pingtai.list.get(0).title);
                    intent.putExtra("date",
                            SystemUtil.stampToDate5(pingtai.list.get(0).createDate));
                    intent.putExtra("content",
                            pingtai.list.get(0
                            ).content);
                    mContext.startActivity(intent);
                }
            });
            // A TextView must be selected for marquee scrolling to run, in case the layout enables
            // it.
            holder.tongzhi.setSelected(true);
        }
        holder.zhiyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,
                        GuideActivity.class));// 指引
            }
        });

        //gridview
        holder.gridView.setAdapter(new HomeFragAdapter(mContext));
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: // 平台事件
                        MyWebViewActivity.startWebView(mContext, "平台事件", "http://static.lender.example/info/dsj.html", 10, "");
                        break;
                    case 1: // 信息披露
                        MyWebViewActivity.startWebView(mContext, "信息披露", "http://static.lender.example/info/xxpl.html", 10, "");
                        break;
                    case 2: // 等保三级证书
                        // This entry uses the shorter startWebView overload without the extra int
                        // and string arguments.
                        MyWebViewActivity.startWebView(mContext, "等保三级证书", "http://static.lender.example/info/dbzs.html");
                        break;
                    case 3: // 电子签名
                        MyWebViewActivity.startWebView(mContext, "电子签名", "http://static.lender.example/info/dzqz.html", 10, "");
                        break;
                    case 4: // 银行存管
                        MyWebViewActivity.startWebView(mContext, "银行存管", "http://static.lender.example/info/bank/depository.html", 10, "");
                        break;
                    case 5:    //  合规进程
                        MyWebViewActivity.startWebView(mContext, "合规进程", "http://static.lender.example/complianceprocess", 10, "");
                        break;
                    case 6:    //  出借人教育
                        MyWebViewActivity.startWebView(mContext, "出借人教育", "http://static.lender.example/info/fxjy.html", 10, "");
                        break;
                    case 7: // 关于我们
                        mContext.startActivity(new Intent(mContext,
                                GuanYuWoMenActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }
    //slider   滑动栏  相关联
    private void bindTypeSlider(HolderSlider holder, final int i) {
        List<HomeHomeBean.ObjBean.BannerListBean> lists = new ArrayList<HomeHomeBean.ObjBean.BannerListBean>();
        // The copy is fresh and empty, so clear has no effect; the slides come from a snapshot of
        // bannerList taken at bind time.
        lists.clear();
        holder.sliderLayout.removeAllSliders();
        lists.addAll(bannerList);
        for (int k = 0; k < lists.size(); k++) {
            final HomeHomeBean.ObjBean.BannerListBean bean = lists.get(k);
            DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);

            defaultSliderView.description("").image(bean.getId())
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            final String articletitle = bean.getArticleTitle() + "";
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    if ("银行存管".equals(articletitle)) {
                        MyWebViewActivity.startWebView(mContext,
                                "银行存管", "file:///android_asset/bank/depository.html", 10, "");
                    } else if ("第一".equals(articletitle)) {
                        MyWebViewActivity.startWebView(mContext, "自查报告", "http://static.lender.example/info/" +
                                "zcbg.html", 10, "");
                    } else if ("第二".equals(articletitle)) {
                        // Only the audit report page gets the login token, appended as a query
                        // parameter. It uses the overload that takes 100 instead of 10 and an
                        // empty string.
                        String token = AppSetting.getInstance().getToken();

                        MyWebViewActivity.startWebView(mContext, "专项审计报告", "https://static.lender.example/info/web/zxsj.html?token=" + token, 100);
                    } else if ("第三".equals(articletitle)) {
                        MyWebViewActivity.startWebView(mContext, "合规审查报告", "http://static.lender.example/info/web/flhg.html", 100);
                    } else if ("运营公告".equals(articletitle)) {

                        mContext.startActivity(new Intent(mContext, YunYingActivity.class));
                    } else if ("预约".equals(articletitle)) {
                        MyWebViewActivity.startWebView(mContext, "约标",
                                "http://static.lender.example/info/ptgg.html", 10, "");
                    }
                }
            });

            // Indicator, animation, transformer, duration, page listener and auto-cycle are all
            // applied once per banner inside the loop, so each extra banner repeats the same
            // settings and adds another no-op page listener.
            holder.sliderLayout.addSlider(defaultSliderView);
            holder.sliderLayout.setPresetIndicator(SliderLayout.
                    PresetIndicators.Center_Bottom);
            holder.sliderLayout.setCustomAnimation(new DescriptionAnimation());
            //viewpager 翻页动画
            holder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            // Each slide stays for 3000 ms during auto-cycling.
            holder.sliderLayout.setDuration(3000);

            holder.sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });


            //开始自动轮播
            holder.sliderLayout.startAutoCycle();
            Log.i("aaaaaaaa","---------------项目列表: holder.sliderLayout.startAutoCycle()");
        }

    }


    /**
     * 条目总数：固定条目加出借列表
     *
     * @return
     */

    @Override
    public int getItemCount() {
        // The 4 fixed rows are slider, grid, header and footer. Example: 2 loans give 6 rows, with
        // loans at positions 3 and 4.
        return 4 + getContentItemCount();
    }

    /**
     * 出借列表数量
     *
     * @return
     */

    public int getContentItemCount() {
        return loanList.size();
    }


    /**
     * 根据不同的 position 生成 viewholder type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are the fixed rows. The footer check runs before the loan case, so a
        // position counts as a loan only when it falls between 3 and 2 plus the loan count.
        int type = 0;
        if (position == 0) {
            type = TYPE_SLIDER_1;
        } else if (position == 1) {
            type = TYPE_TYPE_2;
        } else if (position == 2) {
            type = TYPE_NEW_HEAD_3;
        } else if (bottomCount != 0 && position >= (3 + getContentItemCount())) {
            type = TYPE_FOOT_6;
        } else {
            type = TYPE_TYPE_5;
        }
        return type;
    }

    /**
     * When a GridLayoutManager is used, every type, including unknown ones, spans the full span
     * count, so each row takes the whole width like a single-column list.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_SLIDER_1:
                        case TYPE_TYPE_2:
                        case TYPE_NEW_HEAD_3:
                        case TYPE_TYPE_5:
                        case TYPE_FOOT_6:
                            return gridManager.getSpanCount();

                        default:
                            return gridManager.getSpanCount();

                    }
                }
            });
        }
    }

    //各类 viewholder 的实现

    public class HolderSlider extends RecyclerView.ViewHolder {
        //abstract:滑动栏
        public SliderLayout sliderLayout;

        /**
         * The adapter-level mSliderLayout is set to this slider, so outside code can reach it; if
         * more than one slider holder is created, the last one wins.
         */
        public HolderSlider(View itemView) {
            super(itemView);
            sliderLayout = (SliderLayout) itemView.findViewById(R.id.id_slider_layout);
            mSliderLayout = sliderLayout;
        }
    }


    /**
     * Views for the info-link row: the guide image, the link grid and the scrolling notice.
     */
    public class HolderType2Grid extends RecyclerView.ViewHolder {

        private ImageView zhiyin;
        private GridView gridView;
        private TextView tongzhi;

        //type:grid
        public HolderType2Grid(View itemView) {
            super(itemView);

            gridView = (GridView) itemView.findViewById(R.id.grid_homefrag);
            tongzhi = (TextView) itemView.findViewById(R.id.tongzhi_homefrag);
            zhiyin = (ImageView) itemView.findViewById(R.id.zhiyin_homefrag);
        }
    }

    /**
     * The header row is only inflated; the found layout is not used in binding.
     */
    public class HolderType3NewHead extends RecyclerView.ViewHolder {

        private LinearLayout xinshou_ll;

        //type:newheader
        public HolderType3NewHead(View itemView) {
            super(itemView);

            xinshou_ll = (LinearLayout) itemView.findViewById(R.id.id_xinshou_zhuanxiang_ll);
        }
    }

    /**
     * One loan row. Its text, buttons and visibility are all reset on each bind because instances
     * are reused for different loans.
     */
    public class HolderType5Tuijian extends RecyclerView.ViewHolder {
        private int position;

        private LinearLayout touzi_ll;  //立即出借的linearlayout
        private LinearLayout wait_touzi_ll;

        private TextView title;   //标题
        private TextView shouyilv;  //收益率 数字
        private TextView qixian;    //期限  数字
        private TextView ketou_jine;    //可投的金额
        private TextView daojishi;      //倒计时
        private TextView tv_jie;        //借款金额
        TextView isinvest;    //专享项目标志

        private ProgressBar progressBar;  //进度条
        private TextView progress_text;   //出借进度

        private ProgressBar progressBar2;   //进度条
        private TextView progress_text2;    //出借进度

        TextView coming_soon;             //即将开始显示  倒计时的东西
        private TextView touzi;         //出借按钮 / 项目状态
        private View line;
        TextView kaibiao_shijian;   //开标时间
        TextView kaibiao_shijian2;     //开标时间
        LinearLayout home_alarm_ll;
        LinearLayout open_alarm_ll;

        //home_alarm_ykq_ll  home_alarm_ll  开标闹钟   取消闹钟
        LinearLayout opened_ll, home_alarm_ykq_ll;

        /**
         * Records the loan index, which is the adapter position minus 3, on every bind.
         */
        private void setDataPosition(int i) {
            this.position = i;
        }

        //type 5 recycle item
        public HolderType5Tuijian(View itemView) {
            super(itemView);
            coming_soon = (TextView) itemView.findViewById(R.id.id_coming_soon);

            home_alarm_ll = (LinearLayout) itemView.findViewById(R.id.home_alarm_ll);
            home_alarm_ykq_ll = (LinearLayout) itemView.findViewById(R.id.home_alarm_ykq_ll);

            isinvest = (TextView) itemView.findViewById(R.id.invest_frgmain);   //专享项目标志

            kaibiao_shijian = (TextView) itemView.findViewById(R.id.id_kaibiao_shijian);     //开标时间
            kaibiao_shijian2 = (TextView) itemView.findViewById(R.id.id_kaibiao_shijian2);     //开标时间

            open_alarm_ll = (LinearLayout) itemView.findViewById(R.id.open_alarm_ll);    //开标闹钟
            opened_ll = (LinearLayout) itemView.findViewById(R.id.opened_ll);   //已设闹钟

            title = (TextView) itemView.findViewById(R.id.id_title);    //项目名称
            shouyilv = (TextView) itemView.findViewById(R.id.id_shouyilv);  //收益率前数字
            qixian = (TextView) itemView.findViewById(R.id.id_qixian);      //期限
            touzi = (TextView) itemView.findViewById(R.id.id_touzi);
            line = itemView.findViewById(R.id.id_line);
            //可投
            ketou_jine = (TextView) itemView.findViewById(R.id.id_ketou);
            //进度比例和进度条
            progressBar = (ProgressBar) itemView.findViewById(R.id.id_progressbar);
            progress_text = (TextView) itemView.findViewById(R.id.id_progress_text);

            progressBar2 = (ProgressBar) itemView.findViewById(R.id.id_progressbar2);
            progress_text2 = (TextView) itemView.findViewById(R.id.id_progress_text2);

            daojishi = (TextView) itemView.findViewById(R.id.id_daojishi);

            touzi_ll = (LinearLayout) itemView.findViewById(R.id.id_touzi_ll);

            wait_touzi_ll = (LinearLayout) itemView.findViewById(R.id.id_wait_touzi_ll);

            tv_jie = (TextView) itemView.findViewById(R.id.id_jine);

        }

    }


    /**
     * Footer with two text views for the platform totals, formatted by YFJRUtil.splitUnits when
     * bound.
     */
    public class HolderType6Footer extends RecyclerView.ViewHolder {

        private TextView getmoney;
        private TextView getshouyi;

        public HolderType6Footer(View itemView) {
            super(itemView);
            getmoney = (TextView) itemView.findViewById(R.id.getmoney_homefrag);
            getshouyi = (TextView) itemView.findViewById(R.id.getshouyi_homefrag);


        }
    }
}
