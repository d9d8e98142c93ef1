/*
 * Lets the user pick any of three repayment-type options and shows how many are picked. list holds
 * the selected views, and tv_num always shows its size after each change. Tapping an option
 * toggles it. The checkbox selects all three or clears all three.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HuanKuanFangshiActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.id_checkbox)
	private CheckBox checkbox;
	@ViewInject(R.id.id_num)
	private TextView tv_num;
	@ViewInject(R.id.id_type1)
	private TextView type1;
	@ViewInject(R.id.id_type2)
	private TextView type2;
	@ViewInject(R.id.id_type3)
	private TextView type3;
	/**
	 * The views in this list are the selected options; its size is the count shown in tv_num.
	 */
	private List<View> list=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huan_kuan_fangshi);
		ViewUtils.inject(this);

		setListeners();
	}

	private void setListeners() {
		type1.setOnClickListener(this);
		type2.setOnClickListener(this);
		type3.setOnClickListener(this);
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					checkAll();
				}else{
					unCheckAll();
				}
			}
		});
	}

	/**
	 * Clears all selections and resets each background and the count. The checkbox itself is not
	 * touched when single options change.
	 */
	private void unCheckAll() {
		list.clear();

		type1.setBackgroundResource(R.mipmap.gray_rect_bg);
		type2.setBackgroundResource(R.mipmap.gray_rect_bg);
		type3.setBackgroundResource(R.mipmap.gray_rect_bg);

		tv_num.setText("0");

	}

	/**
	 * Clearing first keeps the list free of duplicates: with type2 already chosen, checking all
	 * gives three entries, not four.
	 */
	private void checkAll() {
		list.clear();

		type1.setBackgroundResource(R.mipmap.blue_with_right_bg);
		list.add(type1);

		type2.setBackgroundResource(R.mipmap.blue_with_right_bg);
		list.add(type2);

		type3.setBackgroundResource(R.mipmap.blue_with_right_bg);
		list.add(type3);

		tv_num.setText("3");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.id_type1:
				selected(view);
				break;
			case R.id.id_type2:
				selected(view);
				break;
			case R.id.id_type3:
				selected(view);
				break;
		}
	}

	/**
	 * Membership decides the toggle. Example: tapping type1 then type3 shows "2", and tapping
	 * type1 again removes it and shows "1".
	 */
	private void selected(View view) {
		if (list.contains(view)){
			//取消选择
			view.setBackgroundResource(R.drawable.gray_border);
			list.remove(view);
			int num=list.size();
			tv_num.setText(""+num);

		}else{
			//选择当前选择项目
			view.setBackgroundResource(R.mipmap.blue_with_right_bg);
			list.add(view);
			tv_num.setText(""+list.size());
		}
	}

}
