/*
 * Inflates activity_base_title into a title bar and sets its title text, optional right text or
 * image, back button and background color from XML attributes. The two shorter constructors lead
 * into the three-argument one, which reads the attributes, binds the child views and installs the
 * click handlers; the setters then change those views directly. The back button calls a
 * LeftOnClick when one is set and otherwise finishes the host Activity. The right area only
 * forwards to a RightOnClick.
 */
package com.elretro.yfjr.weidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;

public class BaseTitle extends RelativeLayout
{
	private String titleStr;
	private String rightStr;
	private boolean showRightText;
	private boolean showRightImg;
	private boolean showBack;
	private Drawable drawable;
	private TextView textView;
	private RelativeLayout backLayout;
	private ImageView rightImg;
	private int resourceImg;
	private TextView rightText;
	private RelativeLayout rightLayout;
	private RelativeLayout title_bg_rl;
	private int bgColor;

	public BaseTitle(Context context)
	{
		this(context, null);
	}

	public BaseTitle(final Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	RightOnClick click;

	public void setRightOnClickLinstner(RightOnClick clickLinstner)
	{
		this.click = clickLinstner;
	}

	public BaseTitle(final Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		TypedArray typeArr = context.obtainStyledAttributes(attrs,
				R.styleable.BaseTitle);
		// Attributes are read by raw index, so 0 to 7 must match the positions in
		// R.styleable.BaseTitle. When an attribute is missing, the fallbacks are no title, hidden
		// right text and image, a visible back button, white right text and the appred background.
		titleStr = typeArr.getString(0);// 标题
		showRightText = typeArr.getBoolean(1, false);
		showRightImg = typeArr.getBoolean(2, false);
		showBack = typeArr.getBoolean(3, true);// 是否显示返回按钮
		rightStr = typeArr.getString(4);
		drawable = typeArr.getDrawable(5);
		// Runs after the rightColor field initializer below, because instance initializers execute
		// right after super(), so this is the value that is kept.
		rightColor = typeArr.getColor(6, Color.WHITE);
		bgColor = typeArr.getColor(7, this.getResources().getColor(R.color.appred));
		typeArr.recycle();

		View vi = LayoutInflater.from(context).inflate(
				R.layout.activity_base_title, null);
		this.addView(vi);

		backLayout = (RelativeLayout) vi.findViewById(R.id.id_base_title_back);
		textView = (TextView) vi.findViewById(R.id.id_base_title_title);
		rightImg = (ImageView) vi.findViewById(R.id.id_base_title_right_img);
		rightText = (TextView) vi.findViewById(R.id.id_base_title_right_text);
		rightLayout = (RelativeLayout) vi.findViewById(R.id.id_base_title_right);
		title_bg_rl = (RelativeLayout) vi.findViewById(R.id.title_bg);

		backLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Without a LeftOnClick the view's context must be an Activity, or the cast
				// throws.
				if (leftClick == null)
					((Activity) getContext()).finish();
				else
					leftClick.click();
			}
		});

		if (resourceImg != 0)
			rightImg.setImageResource(resourceImg);
		textView.setText(titleStr);
		textView.setTextSize(18);


		rightText.setText(rightStr);
		rightText.setTextSize(13);
		rightText.setTextColor(rightColor);

		title_bg_rl.setBackgroundColor(bgColor);


		// Hides with INVISIBLE rather than GONE, so the layout keeps space for the hidden items.
		if (!showRightText)
			rightText.setVisibility(View.INVISIBLE);
		if (!showRightImg)
			rightImg.setVisibility(View.INVISIBLE);
		else
			rightImg.setImageDrawable(drawable);
		if (!showBack)
			backLayout.setVisibility(View.INVISIBLE);

		rightLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (click != null)
					click.click();
			}
		});
	}

	private int rightColor=Color.WHITE;
	public void setTitleStr(String title)
	{
		textView.setText(title);
	}

	public void setRightStr(String title)
	{
		rightText.setText(title);
	}

	public void setShowBack(boolean showBack){
		this.showBack = showBack;
		if(showBack){
			backLayout.setVisibility(VISIBLE);
		}else{
			backLayout.setVisibility(INVISIBLE);
		}
	}

	LeftOnClick leftClick;
	public void setLeftOnClickListener(LeftOnClick leftClick){
		this.leftClick = leftClick;
	}
	/**
	 * Reads the TextView, so it reflects setRightStr and not the rightStr field set from XML.
	 */
	public String getRightStr()
	{
		return rightText.getText().toString();
	}

	public void setBgColor(int color){
		this.bgColor = color;
		title_bg_rl.setBackgroundColor(bgColor);
	}


	public interface RightOnClick {
		void click();
	}
	public interface LeftOnClick {
		void click();
	}
}
