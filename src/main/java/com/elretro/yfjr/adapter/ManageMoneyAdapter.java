/*
 * Binds loan listings to the rows of a RecyclerView, choosing each row's layout, colors and button
 * from the loan's numeric state. Rows in state 1 show a countdown to the open time and let the
 * user set or cancel a JPush local reminder. The on/off flag for that reminder is kept in the
 * "config" preferences under the open time in seconds. The action button sends a logged-in user to
 * one of two investment screens, with the loan's details in a Bundle, and shows a login prompt to
 * anyone else. Whole-row clicks go to the listener passed in, which gets the loan from the row's
 * tag.
 */
package com.elretro.yfjr.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.InvestActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.TouZiActivity;
import com.elretro.yfjr.beans.InvestFrat;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.UIAlertView;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.AlarmTipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManageMoneyAdapter extends RecyclerView.Adapter<ManageMoneyAdapter.ManageMoneyViewHolder> {
    private static final String TAG = "ManageMoneyAdapter";
    private Context mContext;
    /**
     * lists0 supplies every row: onBindViewHolder and getItemCount read only this list.
     */
    private List<InvestFrat.InvestFratList> lists0;
    private List<InvestFrat.InvestFratList> lists1;
    private List<InvestFrat.InvestFratList> lists2;
    private View.OnClickListener mListener;
    /**
     * Holds every holder bound at least once, with no duplicates. Entries are never removed here,
     * so it grows to the number of holders the RecyclerView creates. It is public so code outside
     * the adapter can reach the bound rows.
     */
    public List<ManageMoneyViewHolder> myViewHolderList = new ArrayList<ManageMoneyViewHolder>();
    private Handler handler;
    Activity activity;
    private String assessmentLevel = null;
    /**
     * The "config" preferences file stores one boolean per reminder, keyed by the open time in
     * whole seconds. A single editor is shared by both alarm listeners.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * context serves inflation, preferences, JPush and starting activities. activity is used for
     * the slide transition after the login prompt.
     */
    public ManageMoneyAdapter(Context context, List<InvestFrat.InvestFratList> lists0, List<InvestFrat.InvestFratList> lists1, List<InvestFrat.InvestFratList> lists2, View.OnClickListener OnItemListener, Activity activity, int num, Handler handler) {
        this.mContext = context;
        this.mListener = OnItemListener;
        this.activity = activity;
        this.lists0 = lists0;
        this.lists1 = lists1;
        this.lists2 = lists2;
        this.handler = handler;
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void assessmentLevel(String str) {
        this.assessmentLevel = str;
    }

    @Override
    public ManageMoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the item layout's parameters resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_managemoney, parent, false);
        ManageMoneyViewHolder holder = new ManageMoneyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ManageMoneyViewHolder holder, int position) {
        // Holders are recycled, so each branch below has to set every view it relies on. The row's
        // state decides which views end up visible.
        final InvestFrat.InvestFratList bean = lists0.get(position);
        holder.setDataPosition(position);
        // contains scans the whole list, so each bind costs time linear in the number of holders
        // kept. The check stops a recycled holder from being listed twice.
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }
        holder.title.setText(bean.name);
        holder.shouyilv.setText(bean.annualizeReturn + "");
        holder.qixian.setText(bean.term + "");
        // Multiplying by 100.0 makes the division floating point before the cast truncates. For
        // example, 2500 of 10000 gives 25, and 3333 of 10000 gives 33 rather than 33.33.
        int pro = (int) ((bean.investAmount * 100.0) / bean.amount);
        holder.progressBar.setProgress(pro);
        holder.progress_text.setText(pro + "%");
        holder.progressBar2.setProgress(pro);
        holder.progress_text2.setText(pro + "%");
        holder.tv_jine.setText("" + YFJRUtil.change(bean.amount));
        // The remaining amount is the total minus what has been invested, formatted by
        // YFJRUtil.change.
        holder.ketou_jine.setText(YFJRUtil.change(bean.amount - bean.investAmount));
        // investType 3 shows the isinvest marker and later also decides which screen the button
        // opens.
        if (bean.investType == 3) {
            holder.isinvest.setVisibility(View.VISIBLE);
        } else {
            holder.isinvest.setVisibility(View.GONE);
        }
        int state = bean.state;
        // State 1 means not yet open. The amounts turn red, and the countdown or the reminder
        // controls take the place of the invest section.
        if (1 == state) {
            holder.tv_jine.setTextColor(Color.parseColor("#EC5B5E"));
            holder.textview11.setTextColor(Color.parseColor("#EC5B5E"));
            holder.textview22.setTextColor(Color.parseColor("#EC5B5E"));
            holder.ketou_jine.setTextColor(Color.parseColor("#EC5B5E"));
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progress_text.setVisibility(View.VISIBLE);
            // Seconds until the open time, truncated by the integer division. The value is
            // negative once the open time has passed.
            long counttime = (bean.openTime - new Date().getTime()) / 1000;//到达开标时间的时间差
            long h = counttime / 60 / 60;//小时
            long m = counttime / 60 % 60;//分钟
            // Worked example: counttime 3725 gives h 1, m 2 and s 5, so daojishi reads "1:2:5"
            // with no zero padding. The text is computed once per bind and changes only when the
            // row is bound again.
            long s = counttime - (60 * 60 * h) - (m * 60);//秒
            holder.type_btn.setVisibility(View.GONE);

            // The preference key and the notification id both come from the open time in seconds,
            // so loans that open in the same second share one reminder flag.
            String id = bean.openTime / 1000 + "";
            boolean isopen = sp.getBoolean(id, false);
            // A stored true means the reminder is already set, so the cancel layout
            // (alarm_clock_ykq_ll) shows instead of the set layout (alarm_clock_ll).
            if (isopen) {
                holder.alarm_clock_ykq_ll.setVisibility(View.VISIBLE);
                holder.alarm_clock_ll.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.GONE);
            } else {
                holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
                holder.alarm_clock_ll.setVisibility(View.VISIBLE);
                holder.coming_soon.setVisibility(View.GONE);
            }
            holder.kaibiao_shijian.setText(SystemUtil.stampToDate(bean.openTime) + " :开标");
            holder.kaibiao_shijian2.setText(SystemUtil.stampToDate(bean.openTime) + " :开标");
            holder.touzi_ll.setVisibility(View.GONE);
            holder.daojishi.setText(h + ":" + m + ":" + s);
            holder.wait_touzi_ll.setVisibility(View.VISIBLE);
            // This is the final minute before opening. With h and m both 0, s runs from 1 to 59
            // and replaces both reminder layouts; for example, counttime 42 shows 即将开始：42.
            if (h == 0 && m == 0 && s <= 60 && s > 0) {
                holder.coming_soon.setText("即将开始：" + s);
                holder.alarm_clock_ll.setVisibility(View.GONE);
                holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
                holder.type_btn.setVisibility(View.GONE);
                holder.coming_soon.setVisibility(View.VISIBLE);
            } else if (counttime <= 0) {
                holder.coming_soon.setVisibility(View.GONE);
                holder.type_btn.setVisibility(View.VISIBLE);
                holder.alarm_clock_ll.setVisibility(View.GONE);
                holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
                holder.type_btn.setText("立即出借");
                holder.type_btn.setBackgroundResource(R.drawable.rect_round_corner_blue_bg);
                holder.ketou_jine.setText(YFJRUtil.change(bean.amount - bean.investAmount));
                holder.touzi_ll.setVisibility(View.VISIBLE);
                holder.wait_touzi_ll.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progress_text.setVisibility(View.VISIBLE);
            }
            // Setting a reminder flips the layouts, stores true, then schedules a JPush local
            // notification one minute before opening. The listeners are reattached on each bind so
            // that they capture the current bean.
            holder.alarm_clock_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.alarm_clock_ykq_ll.setVisibility(View.VISIBLE);
                    holder.alarm_clock_ll.setVisibility(View.GONE);
                    String id = bean.openTime / 1000 + "";
                    editor.putBoolean(id, true);
                    // commit writes synchronously, so the flag is saved before the next bind reads
                    // it.
                    editor.commit();
                    JPushLocalNotification localNotification = new JPushLocalNotification();
                    localNotification.setContent(bean.name + "要开标喽！");
                    localNotification.setBuilderId(0);
                    localNotification.setTitle(bean.name + "要开标喽！");
                    localNotification.setNotificationId(bean.openTime / 1000);
                    // Example: an openTime of 1,000,000,000 ms gives a broadcast time of
                    // 999,940,000 ms, sixty seconds earlier.
                    localNotification.setBroadcastTime(bean.openTime - 1000 * 60);// 开标前1分钟
                    JPushInterface.addLocalNotification(mContext, localNotification);
                    // showAlarmTip also sends the "alarm" broadcast, so setting and cancelling a
                    // reminder both announce the change.
                    showAlarmTip();

                }
            });
            holder.alarm_clock_ykq_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling removes the notification by the same seconds-based id used when
                    // scheduling, then stores false.
                    JPushInterface.removeLocalNotification(mContext, bean.openTime / 1000);
                    holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
                    holder.alarm_clock_ll.setVisibility(View.VISIBLE);
                    String id = bean.openTime / 1000 + "";
                    editor.putBoolean(id, false);
                    editor.commit();
                    sendBroadcast();
                }
            });
        } else if (2 == state) {
            // State 2 means open for investment: the row shows the invest section and a blue 立即出借
            // button.
            holder.coming_soon.setVisibility(View.GONE);
            holder.type_btn.setVisibility(View.VISIBLE);
            holder.alarm_clock_ll.setVisibility(View.GONE);
            holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
            holder.type_btn.setText("立即出借");
            holder.type_btn.setBackgroundResource(R.drawable.rect_round_corner_blue_bg);
            holder.ketou_jine.setText(YFJRUtil.change(bean.amount - bean.investAmount));
            holder.touzi_ll.setVisibility(View.VISIBLE);
            holder.wait_touzi_ll.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progress_text.setVisibility(View.VISIBLE);
        } else if (3 == state) {
            // For states 3 to 8 these branches only pick the label text; states 3 and 6 get the
            // same text.
            holder.type_btn.setText("满标待审");
        } else if (4 == state) {
            holder.type_btn.setText("还款中");
        } else if (5 == state) {
            holder.type_btn.setText("已还款");
        } else if (6 == state) {
            holder.type_btn.setText("满标待审");
        } else if (7 == state) {
            holder.type_btn.setText(" 满标审核失败");
        } else if (8 == state) {
            holder.type_btn.setText(" 流标");
        }
        // Closed states 3 to 8 share one gray layout. The progress views use INVISIBLE rather than
        // GONE, so they keep their space in the row.
        if (3 == state || 4 == state || 5 == state || 6 == state || 7 == state || 8 == state) {
            holder.type_btn.setVisibility(View.VISIBLE);
            holder.alarm_clock_ll.setVisibility(View.GONE);
            holder.alarm_clock_ykq_ll.setVisibility(View.GONE);
            holder.coming_soon.setVisibility(View.GONE);
            holder.type_btn.setBackgroundResource(R.drawable.rect_round_corner_gray_bg);
            holder.touzi_ll.setVisibility(View.GONE);
            holder.tv_jine.setTextColor(Color.parseColor("#666666"));
            holder.textview11.setTextColor(Color.parseColor("#666666"));
            holder.textview22.setTextColor(Color.parseColor("#666666"));
            holder.ketou_jine.setTextColor(Color.parseColor("#666666"));
            holder.wait_touzi_ll.setVisibility(View.GONE);
            // touzi_ll was set to GONE a few lines above; this later call wins, so it ends up
            // visible.
            holder.touzi_ll.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.progress_text.setVisibility(View.INVISIBLE);
        }
//点击立即出借跳转
        String str = holder.type_btn.getText().toString();
        // The handler depends on the label as it stands after the branches above. Rows reading
        // 立即出借 get the invest handler; the rest have their listener removed and clicking turned
        // off.
        if ("立即出借".equals(str)) {
            //立即出借
            holder.type_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user reaches an investment screen. Everyone else gets the
                    // login prompt.
                    if (AppSetting.getInstance().isLogin()) {
                        long l = System.currentTimeMillis();
                        Intent intent;
                        if (bean.investType == 3) {
                            // For investType 3, a positive stored time for this loan id that is
                            // less than 86,400,000 ms (24 hours) old opens TouZiActivity;
                            // otherwise InvestActivity opens. For example, a time stored 23 hours
                            // ago opens TouZiActivity, and one stored 25 hours ago opens
                            // InvestActivity.
                            if (AppSetting.getInstance().getcurrentTimeMillis(bean.id) > 0 && l - AppSetting.getInstance().getcurrentTimeMillis(bean.id) < 1000 * 60 * 60 * 24) {
                                intent = new Intent(mContext, TouZiActivity.class);
                                Log.i("aaaaaaaa", l + "---------------AppSetting.getInstance().getcurrentTimeMillis(bean.id):" + AppSetting.getInstance().getcurrentTimeMillis(bean.id));
                            } else {
                                intent = new Intent(mContext, InvestActivity.class);
                            }
                        } else {
                            // Every other investType goes straight to TouZiActivity.
                            intent = new Intent(mContext, TouZiActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);//判断入参
                        bundle.putString("LoanNo", bean.name);
                        bundle.putDouble("LoanRate", bean.annualizeReturn);
                        // term must be an integer string, or Integer.parseInt throws
                        // NumberFormatException. The same parsed value is sent as both LoanPeriod
                        // and PayType.
                        bundle.putInt("LoanPeriod", Integer.parseInt(bean.term));
                        bundle.putDouble("LoanMoney", bean.amount);
                        bundle.putDouble("LoanMoneyed", bean.investAmount);
                        // The minimum investment is fixed at 10.00 rather than taken from the
                        // bean.
                        bundle.putDouble("MinInvestMoney", 10.00);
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
        } else {
            holder.type_btn.setOnClickListener(null);
            holder.type_btn.setClickable(false);
        }
        // The bean rides on the row's tag so the shared mListener can tell which loan was clicked.
        holder.itemView_ll.setTag(bean);
        holder.itemView_ll.setOnClickListener(mListener);
    }

    /**
     * Sends a broadcast with action "alarm" and no extras; it goes out after a reminder is set and
     * after one is cancelled.
     */
    private void sendBroadcast() {
        Intent intent = new Intent("alarm");
        mContext.sendBroadcast(intent);
    }

    private void showAlarmTip() {
        AlarmTipView tipWindow = new AlarmTipView(mContext);
        tipWindow.show();
        sendBroadcast();
    }

    /**
     * The login prompt can't be dismissed by the back key or by touching outside it; only its two
     * buttons close it. The right button opens LoginActivity with flag 10.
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
                intent.putExtra("flag", 10);
                mContext.startActivity(intent);
                // overridePendingTransition has to follow startActivity to apply to that
                // transition. It runs on the activity given to the constructor.
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows lists0 only, matching the list onBindViewHolder reads.
        return lists0.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binds only set values.
     */
    class ManageMoneyViewHolder extends RecyclerView.ViewHolder {
        private int position;
        private TextView coming_soon;
        private LinearLayout alarm_clock_ll;
        private LinearLayout alarm_clock_ykq_ll;
        private TextView kaibiao_shijian;
        private TextView kaibiao_shijian2;
        private TextView alarm_desc;
        private TextView title;
        private TextView shouyilv;
        private TextView qixian;
        private TextView type_btn;
        private TextView ketou_jine;
        private LinearLayout touzi_ll;
        private LinearLayout wait_touzi_ll;
        private TextView daojishi;
        private LinearLayout itemView_ll;
        private ProgressBar progressBar;
        private TextView progress_text;
        private ProgressBar progressBar2;
        private TextView progress_text2;
        private TextView tv_jine;
        private TextView textview11;
        private TextView textview22;
        private TextView isinvest;

        private void setDataPosition(int position) {
            this.position = position;
        }

        public ManageMoneyViewHolder(View itemView) {
            super(itemView);
            coming_soon = (TextView) itemView.findViewById(R.id.id_coming_soon);
            alarm_clock_ll = (LinearLayout) itemView.findViewById(R.id.id_alarm_ll);
            alarm_clock_ykq_ll = (LinearLayout) itemView.findViewById(R.id.id_alarm_ykq_ll);
            kaibiao_shijian = (TextView) itemView.findViewById(R.id.id_kaibiao_shijian);
            kaibiao_shijian2 = (TextView) itemView.findViewById(R.id.id_kaibiao_shijian2);
            isinvest = (TextView) itemView.findViewById(R.id.invest_frgmain);
            alarm_desc = (TextView) itemView.findViewById(R.id.id_alarm_desc);
            title = (TextView) itemView.findViewById(R.id.id_title);
            shouyilv = (TextView) itemView.findViewById(R.id.id_shouyilv);
            qixian = (TextView) itemView.findViewById(R.id.id_qixian);
            type_btn = (TextView) itemView.findViewById(R.id.id_item_button);
            ketou_jine = (TextView) itemView.findViewById(R.id.id_ketou);
            touzi_ll = (LinearLayout) itemView.findViewById(R.id.id_touzi_ll);
            wait_touzi_ll = (LinearLayout) itemView.findViewById(R.id.id_wait_touzi_ll);
            daojishi = (TextView) itemView.findViewById(R.id.id_daojishi);
            itemView_ll = (LinearLayout) itemView.findViewById(R.id.itemView_ll);
            progressBar = (ProgressBar) itemView.findViewById(R.id.id_progressbar);
            progress_text = (TextView) itemView.findViewById(R.id.id_progress_text);
            progressBar2 = (ProgressBar) itemView.findViewById(R.id.id_progressbar2);
            progress_text2 = (TextView) itemView.findViewById(R.id.id_progress_text2);
            tv_jine = (TextView) itemView.findViewById(R.id.id_jine);
            textview11 = (TextView) itemView.findViewById(R.id.textview11);
            textview22 = (TextView) itemView.findViewById(R.id.textview22);

        }
    }

}
