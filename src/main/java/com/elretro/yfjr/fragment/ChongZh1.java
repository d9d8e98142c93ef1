/*
 * Bank-transfer top-up page. init renders the HTML notice, builds a list of five demo images,
 * wires the copy and demo buttons, and fetches the clipboard service. Each copy button then puts a
 * fixed payee detail on the clipboard and confirms with a toast. The demo button opens
 * ImageScaleActivity with the image list. onResume and onPause report the page start and end to
 * Umeng analytics under the same page name.
 */
package com.elretro.yfjr.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.ImageScaleActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.DeilImage;
import com.elretro.yfjr.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//银行卡转账
public class ChongZh1 extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.tv_chongzhi1)
    private TextView tv;
    @ViewInject(R.id.fuzhi1_chongzhi1)
    private TextView fuzhi1;
    @ViewInject(R.id.fuzhi2_chongzhi1)
    private TextView fuzhi2;
    @ViewInject(R.id.fuzhi3_chongzhi1)
    private TextView fuzhi3;
    @ViewInject(R.id.yanshi_chongzhi1)
    private TextView yanshi;
    ClipboardManager mClipboardManager;
    ClipData mClipData;

    /**
     * Html.fromHtml in init turns the font tags into colored spans, so this text must stay valid
     * HTML.
     */
    String tipText = "由于资金存管系统帐户体系升级，平台当前仅支持您本人在示例平台绑定的银行卡，通过跨行转账（柜台、网银、手机银行）将资金充值到<font color='#000000'>示例平台—银行存管专户</font>，<font color='#F57C23'>银行收到资金时，会根据充值账户将资金划拨至您的存管账号内</font>（具体到账时间以银行为准，部分银行节假日顺延处理），您在转账时所需填写信息如下：";

    @Override
    public void init() {
        tv.setText(Html.fromHtml(tipText));
        // Builds five entries, each with an empty fileName and a drawable resource id in type,
        // with i from 0 to 4 mapping to the five top-up images in order. The data field is
        // replaced on each pass, while list keeps every entry.
        for (int i = 0; i < 5; i++) {
            data = new DeilImage.data();
            data.fileName = "";
            switch (i) {
                case 0:
                    data.type = R.mipmap.zh_czimg1;
                    break;
                case 1:
                    data.type = R.mipmap.zh_czimg2;
                    break;
                case 2:
                    data.type = R.mipmap.zh_czimg3;
                    break;
                case 3:
                    data.type = R.mipmap.zh_czimg4;
                    break;
                case 4:
                    data.type = R.mipmap.zh_czimg5;
                    break;
            }
            list.add(data);
        }
        fuzhi1.setOnClickListener(this);
        fuzhi2.setOnClickListener(this);
        fuzhi3.setOnClickListener(this);
        yanshi.setOnClickListener(this);
        // onClick uses this manager, so the copy buttons depend on init having run first.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must pair with onPageEnd in onPause under the same name so that time on the page is
        // counted.
        MobclickAgent.onPageStart("chongzhi1");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("chongzhi1");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chongzhi1, container, false);
    }

    DeilImage.data data;
    private List<DeilImage.data> list = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fuzhi1_chongzhi1:
                // Each copy case builds a new plain-text clip under the same label and replaces
                // the primary clip. The three buttons differ only in the text they copy.
                mClipData = ClipData.newPlainText("Simple test", "示例科技有限公司");
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功!");
                break;
            case R.id.fuzhi2_chongzhi1:
                mClipData = ClipData.newPlainText("Simple test", "000000000000000");
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功!");
                break;
            case R.id.fuzhi3_chongzhi1:
                mClipData = ClipData.newPlainText("Simple test", "广东华兴银行广州天河路支行");
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功!");
                break;
            case R.id.yanshi_chongzhi1:
                // Opens the image viewer on the demo list. The cast to Serializable holds because
                // list is an ArrayList.
                Intent intent = new Intent(getActivity(), ImageScaleActivity.class);
                intent.putExtra("pos", 0);
                intent.putExtra("sel", 1);
                intent.putExtra("data", (Serializable) list);
                getActivity().startActivity(intent);
                break;
        }
    }
}
