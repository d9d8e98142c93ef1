/*
 * Lets the user pick a start and an end date through one shared full-screen popup of three
 * pickers, and wires two other rows to open HuanKuanFangshiActivity. A click on a date row records
 * in state which date is being edited, then toggles the popup, which is built once on first use
 * and reused after that. The pickers write year_str, month_str and day_str as they are turned.
 * Confirm joins them into a date string and posts it through handler, which writes it into the
 * matching TextView. The two check boxes are kept mutually exclusive, and checking customCheck
 * also reveals custom_ll.
 */
package com.elretro.yfjr.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.HuanKuanFangshiActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.PickerView;

import java.util.ArrayList;
import java.util.List;

public class TouBiaoSheZhiFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(R.id.id_start_date_ll)//投标开始时间
    private LinearLayout start_date_ll;
    @ViewInject(R.id.id_end_date_ll)//投标结束时间
    private LinearLayout end_date_ll;
    @ViewInject(R.id.id_huankuan_fangshi_ll)//还款方式
    private LinearLayout huankuan_fangshi_ll;
    @ViewInject(R.id.id_toubiao_zhonglei_ll)
    private LinearLayout toubiao_zhonglei_ll;//投标种类

    @ViewInject(R.id.id_start_date_tv)
    private TextView start_date_tv;
    @ViewInject(R.id.id_end_date_tv)
    private TextView end_date_tv;

    /**
     * Message codes for handler: START_DATE and END_DATE choose which TextView receives the date
     * string carried in msg.obj.
     */
    private final int START_DATE = 1;
    private final int END_DATE = 2;

    @ViewInject(R.id.root)
    private ScrollView root;

    @ViewInject(R.id.id_changqi_check)
    private CheckBox changqi_check;

    @ViewInject(R.id.id_custom_checkbox)
    private CheckBox customCheck;
    @ViewInject(R.id.id_custom_ll)
    private LinearLayout custom_ll;

    /**
     * Last value reported by each picker; they start null and keep their values between popup
     * openings, so a later confirm reuses earlier picks for any picker not turned again.
     */
    private String year_str;
    private String month_str;
    private String day_str;

    private PopupWindow customPop;

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the fragment
     * and applies each date when the message is handled there; messages with any other what value
     * are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_DATE:
                    String start_str = (String) msg.obj;
                    start_date_tv.setText(start_str);
                    break;
                case END_DATE:
                    String end_str = (String) msg.obj;
                    end_date_tv.setText(end_str);
                    break;
            }
        }
    };

    @Override
    public void init() {
        initListeners();
        initCheckBox();
    }

    private void initListeners() {
        start_date_ll.setOnClickListener(this);
        end_date_ll.setOnClickListener(this);
        huankuan_fangshi_ll.setOnClickListener(this);
        toubiao_zhonglei_ll.setOnClickListener(this);
    }

    private void initCheckBox() {

        // Checking customCheck clears changqi_check and shows custom_ll; unchecking it hides
        // custom_ll, whether the user or the other listener unchecked it.
        customCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changqi_check.setChecked(false);
                    custom_ll.setVisibility(View.VISIBLE);
                } else {
                    custom_ll.setVisibility(View.GONE);
                }
            }
        });

        // Only the checked case acts: checking changqi_check clears customCheck, whose listener
        // then hides custom_ll, so at most one box stays checked.
        changqi_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    customCheck.setChecked(false);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toubiao_shezhi, container, false);
    }

    /**
     * Which date the popup is editing: 0 for start, 1 for end; it defaults to 0 and is read by the
     * confirm handler, not when the popup opens.
     */
    int state;

    @Override
    public void onClick(View v) {

        // The two date rows differ only in the state they set; both share one popup.
        if (v.getId() == R.id.id_start_date_ll) {
            state = 0;
            showCustomPop();
        } else if (v.getId() == R.id.id_end_date_ll) {
            state = 1;
            showCustomPop();
        }
        // Both remaining rows open the same activity.
        if (v.getId() == R.id.id_huankuan_fangshi_ll) {
            startActivity(HuanKuanFangshiActivity.class);
        }
        if (v.getId() == R.id.id_toubiao_zhonglei_ll) {
            startActivity(HuanKuanFangshiActivity.class);
        }
    }

    private void showCustomPop() {
        // Built lazily on the first date-row click, so its pickers and listeners persist across
        // later openings.
        if (customPop == null) {
            initCustomPop();
        }
        // Toggles: a click while the popup is showing dismisses it instead of reopening it.
        if (customPop.isShowing()) {
            customPop.dismiss();
        } else {
            customPop.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    private void initCustomPop() {
        List<String> yearLists = new ArrayList<>();
        // The upper bound is exclusive, so years run 1940 through 2016, 77 entries.
        for (int i = 1940; i < 2017; i++) {
            String year = String.valueOf(i);
            yearLists.add(year);
        }

        List<String> monthLists = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthLists.add(String.valueOf(i));
        }

        List<String> dayLists = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            dayLists.add(String.valueOf(i));
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_custom, null);
        PickerView yearPicker = (PickerView) view.findViewById(R.id.id_picker_year);
        PickerView monthPicker = (PickerView) view.findViewById(R.id.id_picker_month);
        PickerView dayPicker = (PickerView) view.findViewById(R.id.id_picker_day);
        TextView cancle = (TextView) view.findViewById(R.id.id_cancle);
        TextView confirm = (TextView) view.findViewById(R.id.id_confirm);
        // Full-screen and focusable, so the popup covers the fragment and takes input while shown.
        customPop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customPop.setFocusable(true);
        customPop.setContentView(view);
        // ARGB colour that fills the popup background around the picker content.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        customPop.setBackgroundDrawable(dw);
        // Any touch that reaches the root content view closes the popup through closePop;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePop(customPop);
                return false;
            }
        });

        yearPicker.setData(yearLists);
        monthPicker.setData(monthLists);
        dayPicker.setData(dayLists);

        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                year_str = text;
            }
        });
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                month_str = text;
            }
        });
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                day_str = text;
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parts are checked in order; the first missing one shows a toast and returns with
                // the popup still open.
                if (TextUtils.isEmpty(year_str)) {
                    ToastUtil.showShortToast("请选择年份");
                    return;
                }
                if (TextUtils.isEmpty(month_str)) {
                    ToastUtil.showShortToast("请选择月份");
                    return;
                }
                if (TextUtils.isEmpty(day_str)) {
                    ToastUtil.showShortToast("请选择日");
                    return;
                }

                // No zero padding is added and days run 1 to 31 whatever the month, so picks of
                // 2016, 3 and 5 yield "2016-3-5".
                String date = year_str + "-" + month_str + "-" + day_str;
                Message msg = new Message();
                // state chooses the target TextView; the date travels in msg.obj and is applied by
                // handler.
                if (state == 0) {
                    msg.what = START_DATE;
                } else if (state == 1) {
                    msg.what = END_DATE;
                }
                msg.obj = date;
                handler.sendMessage(msg);
                customPop.dismiss();
            }
        });
    }

    /**
     * 作用:关闭popupWindow
     */
    private void closePop(PopupWindow pop) {
        //点击pop外部 关闭pop
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            // Restores the activity window to full opacity after the popup closes.
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params);
        }
    }
}
