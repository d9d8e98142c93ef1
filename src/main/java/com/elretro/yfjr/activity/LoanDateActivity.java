/*
 * Fills a plain ListView from the string list passed in. A tap puts the row's position and text
 * into a result intent, sets RESULT_OK and finishes.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

import java.util.ArrayList;

/**
 * A single-choice list picker. It shows the "list" extra and returns the picked row as "number"
 * (its index) and "select" (its label). Back returns no data.
 */
public class LoanDateActivity extends BaseActivity {
    @ViewInject(R.id.listview_loan_date)
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_date);
        ViewUtils.inject(this);

        // Final so the click listener can read the tapped label from the same list that fills the
        // rows.
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The adapter shows the list unfiltered, so position equals the list index. For
                // example, a tap on the third row returns 2 together with list.get(2).
                intent.putExtra("number", position);
                intent.putExtra("select", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
