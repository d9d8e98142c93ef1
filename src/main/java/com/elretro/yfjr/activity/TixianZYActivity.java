/*
 * Shows withdrawal notes as an expandable list whose groups all start open and cannot be
 * collapsed.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.adapter.ExpandTXAdapter;
import com.elretro.yfjr.base.BaseActivity;

public class TixianZYActivity extends BaseActivity {
    private ExpandableListView expandlistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_zy);

        expandlistview = ((ExpandableListView) findViewById(R.id.expandlistview_tixian_zy));

        // Removing the group indicator hides the expand arrow, since the groups stay open.
        expandlistview.setGroupIndicator(null);
        expandlistview.setAdapter(new ExpandTXAdapter(this));
        //将所有项设置成默认展开
        int groupCount = expandlistview.getCount();
        // Right after setAdapter every group is collapsed, so getCount equals the number of groups
        // and each group is expanded once.
        for (int i=0; i<groupCount; i++) {
            expandlistview.expandGroup(i);
        }
        expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Because the header tap is consumed, every group stays expanded.
                return true;//方法返回true则剥夺了组列表项的点击事件
            }
        });
    }
}
