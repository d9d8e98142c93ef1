/*
 * Shows a repayment calendar: a month-paging calendar above day and month totals of expected
 * (unpaid) and actual (repaid) returns, loaded from the server. onCreate injects the views, builds
 * the calendar (listener, day view, adapter, pager) and then loads today's month through
 * initCurrentDate. Tapping a day, swiping or stepping months, and returning to today all end in
 * getData, which requests the whole month, sums the records and fills both rows of totals. getData
 * also refills tags_date, the list shared with CustomDayView, with the day numbers of repaid
 * records.
 */
package com.elretro.yfjr.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.beans.HKrili;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.OkGoReq;
import com.elretro.yfjr.utils.SystemUtil;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.utils.YFJRUtil;
import com.elretro.yfjr.weidget.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新的还款计划页面
 */
public class NewHKActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    CoordinatorLayout content;
    MonthPager monthPager;// 日历控件

    private CalendarViewAdapter calendarAdapter;

    private OnSelectDateListener onSelectDateListener;

    private CalendarDate currentDate;
    private CustomDayView customDayView;


    @ViewInject(R.id.day1)
    private TextView day1;

    @ViewInject(R.id.day2)
    private TextView day2;
    @ViewInject(R.id.day3)
    private TextView day3;
    @ViewInject(R.id.day4)
    private TextView day4;
    @ViewInject(R.id.day5)
    private TextView day5;
    @ViewInject(R.id.day6)
    private TextView day6;


    @ViewInject(R.id.title)//日历控件标题
    private TextView title;

    @ViewInject(R.id.last_month)// 上月切换按钮
    private TextView lastMonthBtn;

    @ViewInject(R.id.next_month)// 下月切换按钮
    private TextView nextMonthBtn;

    @ViewInject(R.id.back_today_button)// 回到今日按钮
    private TextView backToday;

    @ViewInject(R.id.id_total)
    private TextView tv_total;
    @ViewInject(R.id.id_benjin)
    private TextView tv_benjin;
    @ViewInject(R.id.id_shouyi)
    private TextView tv_shouyi;

    @ViewInject(R.id.id_total2)
    private TextView tv_total2;
    @ViewInject(R.id.id_benjin2)
    private TextView tv_benjin2;
    @ViewInject(R.id.id_shouyi2)
    private TextView tv_shouyi2;
    /**
     * Filled from the adapter's pages each time a page is selected; onPageSelected indexes it
     * modulo its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    List<String> strList = new ArrayList<>();
     /**
      * This same list instance is passed to CustomDayView in initCalendarView, so getData clears
      * and refills it in place and never reassigns it.
      */
     List<Integer> tags_date = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_hk);
        // Injection must run before the listeners below are set, because the @ViewInject fields
        // stay null until then.
        ViewUtils.inject(this);
        context= NewHKActivity.this;
        content = (CoordinatorLayout) findViewById(R.id.content);
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        backToday.setOnClickListener(this);
        nextMonthBtn.setOnClickListener(this);
        lastMonthBtn.setOnClickListener(this);
        // Fixes the pager height at 270dp, converted to pixels for the device density.
        monthPager.setViewheight(SystemUtil.dp2px(context,270));
        // The calendar must exist before initCurrentDate, because the first request fills views
        // that sit beside it.
        initCalendarView();
        initCurrentDate();
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        String year_str=currentDate.getYear()+"";
        String mon_str=currentDate.getMonth()+"";
        String day_str=currentDate.getDay()+"";
        // The title shows month and day without padding here (3 and 5), unlike refreshClickDate,
        // which pads them.
        title.setText(year_str + "/" + mon_str + "/" + day_str);
        String dateStr = year_str+"-"+mon_str+"-"+day_str;
        getData(currentDate.getYear(),currentDate.getMonth(),currentDate.getDay());
    }

    /**
     * Requests every record of the month containing year/month and sums them; day picks which
     * single day feeds the day1–day6 fields.
     */
    private void getData(final int year, final int month, final int day) {
        String mon_str="";
        // Pads month and day to two digits (3 becomes "03") so they match the formatted parts
        // compared in onSuccess.
        if (month<10){
            mon_str="0"+month;
        }else {
            mon_str=month+"";
        }

        String day_str="";
        if (day<10){
            day_str="0"+day;
        }else {
            day_str=day+"";
        }
        showLogoLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("expectReturnDateStart",year+"-"+mon_str+"-01");
        map.put("accountId", AppSetting.getInstance().getAccountId());
        // Asks for page 0 with up to 500 records, so one response is expected to cover the whole
        // month.
        map.put("currentPage", "0");
        map.put("pageSize", "500");


        // Picks the month's last day: 31 for the listed months, 30 for the rest, and for February
        // 29 in leap years (divisible by 4 but not by 100, or divisible by 400; 2000 gives 29,
        // 1900 gives 28).
        if (month==1||month==3||month==5||month==7||month==8||month==10||month==12){
            map.put("expectReturnDateEnd",year+"-"+mon_str+"-31");
        }else if (month==2){
            if ((year%4==0&&year%100!=0)||year%400==0){
                map.put("expectReturnDateEnd",year+"-"+mon_str+"-29");
            }else {
                map.put("expectReturnDateEnd",year+"-"+mon_str+"-28");
            }

        }else {
            map.put("expectReturnDateEnd",year+"-"+mon_str+"-30");
            Log.i("aaaaaaaa",year+"-"+mon_str+"-01---------------------个人日历"+"onSuccess:"+year+"-"+mon_str+"-30");
        }
        // Java requires locals used inside the anonymous callback to be effectively final, so the
        // padded strings are copied here.
        final String finalMon_str = mon_str;
        final String finalDay_str = day_str;
        OkGoReq.getInstance().Post("https://www.lender.example/api/account/return/records", map, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("aaaaaaaa","---------------------个人日历"+"onSuccess:"+s);
                HKrili hKrili = JSON.parseObject(s, HKrili.class);
                // Cleared before the code is checked, so any response other than a non-empty
                // code-0 list leaves no day tagged.
                tags_date.clear();
                switch (hKrili.code){
                    case 0:
                        // A code-0 response with an empty or null list takes the else branch,
                        // which zeroes every field.
                        if (hKrili.list!=null&&hKrili.list.size()>0){
                            // Day sums include only records whose return date matches the chosen
                            // day; month sums include every record of that state.
                            double dayTotal=0,dayBenjin=0,dayShouyi=0;//预期
                            double dayTotal_actual=0,dayBenjin_actual=0,dayShouyi_actual=0;//实际
                            double total_actual=0,benjin_actual=0,shouyi_actual=0;//实际
                            double total=0,benjin=0,shouyi=0;//预期
                            // Zeroes the day fields before summing, so a day with no matching
                            // record shows 0.
                            day1.setText(0+"");
                            day2.setText(0+"");
                            day3.setText(0+"");
                            day4.setText(0+"");
                            day5.setText(0+"");
                            day6.setText(0+"");
                            for (int i=0;i<hKrili.list.size();i++){
                                //状态（1未还款2已还款）
                                if (hKrili.list.get(i).state==1){
                                    // State 1 (unpaid) adds the expected capital plus expected
                                    // interest to the month's expected totals.
                                    total+=hKrili.list.get(i).expectReturnCaptital+hKrili.list.get(i).expectReturnInterest;
                                    benjin+=hKrili.list.get(i).expectReturnCaptital;
                                    shouyi+=hKrili.list.get(i).expectReturnInterest;

                                    //未还款相关日期
                                    String notReimbursementDateTime = SystemUtil.stampToDate21(hKrili.list.get(i).expectReturnDate +"");
                                    // stampToDate21 turns the expectReturnDate timestamp into a
                                    // string that is split on "-" into year, month and day parts
                                    // for comparison.
                                    String [] dateNotReimbursement  = notReimbursementDateTime.split("-");

                                    // Matches only when all three parts equal the chosen date,
                                    // with month and day in the padded form; for the 5th the day
                                    // part must read "05".
                                    if (dateNotReimbursement[0].equals(year+"")&&dateNotReimbursement[1].equals(finalMon_str+"")&&dateNotReimbursement[2].equals(finalDay_str+"")){
                                        Log.i("aaaaaaaa",dateNotReimbursement[0]+dateNotReimbursement[1]+dateNotReimbursement[2]+"---------------------个人日历当天:"+SystemUtil.stampToDate21(hKrili.list.get(i).expectReturnDate+ ""));
                                        dayTotal+=hKrili.list.get(i).expectReturnCaptital+hKrili.list.get(i).expectReturnInterest;
                                        dayBenjin+=hKrili.list.get(i).expectReturnCaptital;
                                        dayShouyi+=hKrili.list.get(i).expectReturnInterest;
                                    }
                                }else if (hKrili.list.get(i).state==2){
                                    // State 2 (repaid) adds the actual amounts, but the day match
                                    // below still uses expectReturnDate, not an actual-return
                                    // date.
                                    total_actual+=hKrili.list.get(i).actualReturnCaptital+hKrili.list.get(i).actualReturnInterest;
                                    benjin_actual+=hKrili.list.get(i).actualReturnCaptital;
                                    shouyi_actual+=hKrili.list.get(i).actualReturnInterest;

                                    //已还款相关日期
                                    String realRefundDateTime = SystemUtil.stampToDate21(hKrili.list.get(i).expectReturnDate + "");
                                    String [] dateRealRefund  = realRefundDateTime.split("-");

                                    if (dateRealRefund[0].equals(year+"")&&dateRealRefund[1].equals(finalMon_str+"")&&dateRealRefund[2].equals(finalDay_str+"")){
                                        dayTotal_actual+=hKrili.list.get(i).actualReturnCaptital+hKrili.list.get(i).actualReturnInterest;
                                        dayBenjin_actual+=hKrili.list.get(i).actualReturnCaptital;
                                        dayShouyi_actual+=hKrili.list.get(i).actualReturnInterest;
                                    }
                                    Log.i("aaaaaaaa",dateRealRefund[0]+dateRealRefund[1]+dateRealRefund[2]);
                                    // Records only the day number ("07" becomes 7) for
                                    // CustomDayView; duplicates are kept when several repaid
                                    // records share a day.
                                    tags_date.add(Integer.parseInt(dateRealRefund[2]));
                                }
                            }

                            /**
                             * 日 预期本息和
                             */
                            day1.setText(YFJRUtil.change(dayTotal)+"");
                            /**
                             * 日 预期本金
                             */
                            day2.setText(YFJRUtil.change(dayBenjin)+"");
                            /**
                             * 日 预期收益
                             */
                            day3.setText(YFJRUtil.change(dayShouyi)+"");

                            /**
                             * 日 实际本息和
                             */

                            day4.setText(YFJRUtil.change(dayTotal_actual)+"");
                            /**
                             * 日 实际本金
                             */
                            day5.setText(YFJRUtil.change(dayBenjin_actual)+"");
                            /**
                             * 日 实际收益
                             */
                            day6.setText(YFJRUtil.change(dayShouyi_actual)+"");

                            //赋值
                            /**
                             * 月 预期本息和
                             */
                            tv_total.setText(YFJRUtil.change(total)+"");
                            /**
                             * 月 预期本金
                             */
                            tv_benjin.setText(YFJRUtil.change(benjin)+"");
                            /**
                             * 月 预期收益
                             */
                            tv_shouyi.setText(YFJRUtil.change(shouyi)+"");

                            /**
                             * 月 实际本息和
                             */

                            tv_total2.setText(YFJRUtil.change(total_actual)+"");
                            /**
                             * 月 实际本金
                             */
                            tv_benjin2.setText(YFJRUtil.change(benjin_actual)+"");
                            /**
                             * 月 实际收益
                             */
                            tv_shouyi2.setText(YFJRUtil.change(shouyi_actual)+"");

                        }else {
                            day1.setText(0+"");
                            day2.setText(0+"");
                            day3.setText(0+"");
                            day4.setText(0+"");
                            day5.setText(0+"");
                            day6.setText(0+"");
                            //赋值
                            /**
                             * 月 预期本息和
                             */
                            tv_total.setText(0+"");
                            /**
                             * 月 预期本金
                             */
                            tv_benjin.setText(0+"");
                            /**
                             * 月 预期收益
                             */
                            tv_shouyi.setText(0+"");

                            /**
                             * 月 实际本息和
                             */

                            tv_total2.setText(0+"");
                            /**
                             * 月 实际本金
                             */
                            tv_benjin2.setText(0+"");
                            /**
                             * 月 实际收益
                             */
                            tv_shouyi2.setText(0+"");

                        }
                        // Records with any state other than 1 or 2 count toward neither total.
                        dismissLogoLoading();
                        break;
                    case 401:
                        dismissLogoLoading();
                        // A 401 response opens TranslucentActivity with a slide-in transition
                        // instead of updating the totals.
                        startActivity(TranslucentActivity.class);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        break;
                    case 9999:
                        // A 9999 response shows the server's message as a toast and leaves the
                        // displayed totals unchanged.
                        ToastUtil.showShortToast(hKrili.message);
                        dismissLogoLoading();
                        break;

                }

                // Runs after the switch for every code, including codes with no case of their own.
                dismissLogoLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network or parse failure the totals and tags keep their previous values;
                // only the loading indicator is closed.
                super.onError(call, response, e);
                Log.i("aaaaaaaa","---------------------个人日历"+"onError:"+e.getMessage());
                dismissLogoLoading();
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initCalendarView() {

        // initListener must run first: the adapter receives onSelectDateListener when it is built,
        // and that field would still be null otherwise.
        initListener();


        // Gets tags_date by reference, so later refills in getData reach the day view without it
        // being recreated.
        customDayView = new CustomDayView(context, R.layout.custom_day,tags_date);

        calendarAdapter = new CalendarViewAdapter(
                context,
                onSelectDateListener,
                CalendarAttr.CalendayType.MONTH,
                customDayView);

        initMonthPager();

    }

    /**
     * 日历控件的日期被点击
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day becomes currentDate and triggers a fresh request for its month.
                refreshClickDate(date);
            }

            // Offset -1 moves the pager back one month and 1 moves it forward; the page change
            // then loads that month through onPageSelected.
            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 日期被点击刷新View
     * @param date
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        String year_str=date.getYear()+"";
        String mon_str="";

        if (date.getMonth()<10){
            mon_str="0"+date.getMonth();
        }else {
            mon_str=date.getMonth()+"";
        }

        String day_str="";
        if (date.getDay()<10){
            day_str="0"+date.getDay();
        }else {
            day_str=date.getDay()+"";
        }
        // Displays a padded title such as 2024/03/05, then reloads with the chosen day so the day
        // totals follow the tap.
        title.setText(year_str + "/" + mon_str + "/" + day_str);
        String dateStr = year_str+"-"+mon_str+"-"+day_str;
        getData(date.getYear(),date.getMonth(),date.getDay());
    }

    /**
     * 初始化monthPager，MonthPager继承自ViewPager
     */
    private void initMonthPager() {

        monthPager.setAdapter(calendarAdapter);
        // Starts on CURRENT_DAY_INDEX, the page the library assigns to the current month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false,new ViewPager.PageTransformer(){

            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring pages by distance from centre: position 0 gives alpha 1,
                // ±0.75 gives sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }

        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires after a swipe or after setCurrentItem from onClick or onSelectOtherMonth, and
            // loads the month of the new page.
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();

                // The adapter recycles a small set of Calendar pages, so position modulo their
                // count finds the view now shown.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {

                    // The seed date of that page decides which month and which day are requested.
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();

                    currentDate = date;

                    String year_str=date.getYear()+"";
                    String mon_str=date.getMonth()+"";
                    String day_str=date.getDay()+"";

                    title.setText(year_str + "/" + mon_str + "/" + day_str);
                    String dateStr = year_str+"-"+mon_str+"-"+day_str;
                    getData(date.getYear(),date.getMonth(),date.getDay());
                }
            }
        });


    }

    /**
     * 标记颜色
     * @param list
     */
    private void initMarkData(List<String> list) {
        HashMap<String, String> markData = new HashMap<>();
        for (int i=0;i<list.size();i++){
            String markStr=list.get(i);
            markData.put(markStr, "0");
        }
        calendarAdapter.setMarkData(markData);
    }

    /**
     * Ensures the first-focus reset to today runs once, not on every later return of focus.
     */
    private boolean initiated = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs after the window is laid out, when the calendar can be redrawn around today.
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }


    /**
     * 处理返回今天事件
     */
    public void onClickBackToDayBtn() {

        refreshMonthPager();

    }

    /**
     * 刷新MonthPager数据,并跳到返回今天
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        // Re-seeds the adapter's pages on today before the title and data are refreshed for
        // today's month.
        calendarAdapter.notifyDataChanged(today);
        String year_str=today.getYear()+"";
        String mon_str=today.getMonth()+"";
        String day_str=today.getDay()+"";
        title.setText(year_str + "/" + mon_str + "/" + day_str);
        String dateStr = year_str+"-"+mon_str+"-"+day_str;
        getData(today.getYear(),today.getMonth(),today.getDay());
    }

    /**
     * 左右点击
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_month:
                // Moving the pager one page back fires onPageSelected, which loads that month;
                // next_month does the same one page forward.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;

            case R.id.back_today_button:
                onClickBackToDayBtn();
                break;

            case R.id.next_month:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;

            default:
                break;
        }
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each onPageStart/onResume pair here is closed by the matching onPageEnd/onPause in
        // onPause under the same page name.
        MobclickAgent.onPageStart("NewHKActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, so both calls count
        // as one page view.
        MobclickAgent.onPageEnd("NewHKActivity");
        MobclickAgent.onPause(this);
    }

}
