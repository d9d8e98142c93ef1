// Stand-in for the city picker's (com.lljjcoder) CityPickerView: a dialog at the bottom of the screen
// with three wheels, province, city and district, over the stand-in's data (CityData). Turning a wheel
// refills the wheels to its right; 确定 reports the three chosen beans to the listener, 取消 closes.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityData;

import java.util.List;

public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<ProvinceBean> provinces = CityData.provinces(config.isShowGAT());
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", Color.GRAY);
        TextView title = new TextView(context);
        title.setText("选择城市");
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定", Color.parseColor(config.getConfirmTextColorStr()));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = wheel(wheels);
        final NumberPicker cityWheel = wheel(wheels);
        final NumberPicker districtWheel = wheel(wheels);
        root.addView(wheels);

        int province = indexOf(provinces, config.getDefaultProvinceName());
        setNames(provinceWheel, provinces, province);
        provinceWheel.setWrapSelectorWheel(config.isProvinceCyclic());
        List<CityBean> cities = provinces.get(province).getCities();
        int city = indexOf(cities, config.getDefaultCityName());
        setNames(cityWheel, cities, city);
        List<DistrictBean> districts = cities.get(city).getDistricts();
        setNames(districtWheel, districts, indexOf(districts, config.getDefaultDistrict()));

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<CityBean> cities = provinces.get(newVal).getCities();
                setNames(cityWheel, cities, 0);
                setNames(districtWheel, cities.get(0).getDistricts(), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setNames(districtWheel, provinces.get(provinceWheel.getValue()).getCities().get(newVal).getDistricts(), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消 only closes the dialog here, while the library's picker also calls the
                // listener's onCancel.
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProvinceBean province = provinces.get(provinceWheel.getValue());
                CityBean city = province.getCities().get(cityWheel.getValue());
                DistrictBean district = city.getDistricts().get(districtWheel.getValue());
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The index of the first item whose name starts with the given name, or 0. */
    private static int indexOf(List<?> items, String name) {
        for (int i = 0; name != null && i < items.size(); i++) {
            if (nameOf(items.get(i)).startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String nameOf(Object item) {
        if (item instanceof ProvinceBean) {
            return ((ProvinceBean) item).getName();
        }
        if (item instanceof CityBean) {
            return ((CityBean) item).getName();
        }
        return ((DistrictBean) item).getName();
    }

    private static void setNames(NumberPicker wheel, List<?> items, int selected) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        // The old names go first, so that the range never exceeds the names shown.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
    }
}
