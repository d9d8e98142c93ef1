/*
 * Builds the province list from a string-array resource and shows it in a RecyclerView. A tap
 * swaps that same RecyclerView to the chosen province's cities and retitles the page. Tapping a
 * city puts both names in the result and closes the screen. The provinces list is filled once, and
 * its indexes line up with adapter positions at both levels.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.CurrentCityAdapter;
import com.elretro.yfjr.adapter.CurrentProvinceAdapter;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.CurrentCityBean;
import com.elretro.yfjr.bean.CurrentProvinceBean;
import com.elretro.yfjr.weidget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在城市: pick a province, then one of its cities. Returns "province" and "city".
 */
public class CurrentProvinceActivity extends BaseActivity {
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.recycleView)
    private RecyclerView recyclerView;

    /**
     * Filled only in onCreate, in resource order, so list index equals the adapter position used
     * by the click listener.
     */
    private List<CurrentProvinceBean> provinces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_province);
        ViewUtils.inject(this);

        // Each entry must have the form name:city1,city2, for example "A:B,C" gives province A
        // with cities B and C. An entry without a colon leaves split with no second part, and
        // indexing province[1] throws.
        for (String line : getResources().getStringArray(R.array.current_cities)) {
            String[] province = line.split(":");
            List<CurrentCityBean> cities = new ArrayList<>();
            for (String city : province[1].split(",")) {
                cities.add(new CurrentCityBean(city));
            }
            provinces.add(new CurrentProvinceBean(province[0], cities));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CurrentProvinceAdapter adapter = new CurrentProvinceAdapter(provinces);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes provinces directly, because the adapter was built from this
                // same list.
                showCities(provinces.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reuses the one RecyclerView: replaces its adapter with the province's cities and shows the
     * province name as the title. The province adapter is dropped at that point.
     */
    private void showCities(final CurrentProvinceBean province) {
        baseTitle.setTitleStr(province.getName());
        CurrentCityAdapter adapter = new CurrentCityAdapter(province.getCities());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("province", province.getName());
                intent.putExtra("city", province.getCities().get(position).getName());
                // The caller reads the extras "province" and "city" from this RESULT_OK intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
