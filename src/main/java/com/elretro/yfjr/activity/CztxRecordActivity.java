/*
 * Chooses the title, the total label and the record fragment from the "state" extra, then adds the
 * fragment to the content container. It listens on the default EventBus for the total that the
 * fragment sends. The subscription lasts from onCreate to onDestroy.
 */
package com.elretro.yfjr.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.beans.MessStringEvent;
import com.elretro.yfjr.fragment.ChongZhiRecoderFrag;
import com.elretro.yfjr.fragment.TixianRecoderFrag;
import com.elretro.yfjr.weidget.BaseTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recharge records ("state" 1) or withdrawal records ("state" 2). It hosts the matching record
 * fragment and shows the total that the fragment posts as a MessStringEvent.
 */
public class CztxRecordActivity extends BaseActivity {
    @ViewInject(R.id.title)
    private BaseTitle baseTitle;
    @ViewInject(R.id.id_leiji_title)
    private TextView leiji_title;
    @ViewInject(R.id.id_leiji_tv)
    private TextView leiji_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cztx_record);
        ViewUtils.inject(this);
        // Registered before the fragment loads, since it posts from its network callback.
        EventBus.getDefault().register(this);

        BaseFragment fragment;
        // The extra defaults to 1, so only an explicit 2 selects withdrawals. Any other value, or
        // a missing extra, means recharge.
        if (getIntent().getIntExtra("state", 1) == 2) {
            baseTitle.setTitleStr("提现记录");
            leiji_title.setText("累计提现(元)");
            fragment = new TixianRecoderFrag();
        } else {
            baseTitle.setTitleStr("充值记录");
            leiji_title.setText("累计充值(元)");
            fragment = new ChongZhiRecoderFrag();
        }
        // After recreation the fragment manager has already restored the fragment, and adding it
        // again would stack a second copy. In that case the new instance built above is simply not
        // used.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_cztx_content, fragment).commit();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the handler may write to views even
     * when the post comes from a background callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessStringEvent event) {
        // The event's type field carries the total text, which is shown unchanged.
        leiji_tv.setText(event.type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it, the bus would keep a reference to this
        // destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }
}
