/*
 * Popup that slides down from above with a list of saved account strings. Each row shows one
 * account and has a delete area. A click on that area goes to the caller's click listener, with
 * the account string stored as the area's tag. A tap on the row itself goes to the item-click
 * listener. Back press does not dismiss the popup, but a touch outside does, and notifiData swaps
 * in a fresh adapter when the list changes.
 */
package com.elretro.yfjr.pop;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.DimensUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹起的帐号列表(Popup版)
 */

public class LoginPopup extends BasePopupWindow {
    private AdapterView.OnItemClickListener listener;
    Context context;
    View.OnClickListener clickListener;

    public LoginPopup(Activity context, AdapterView.OnItemClickListener listener, List<String> list, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.clickListener = clickListener;
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        // Looks the list up through the base popup, so the layout from onCreatePopupView must
        // already exist at this point.
        listView = (ListView) findViewById(R.id.popup_list);
        listView.setAdapter(new InnerPopupAdapter(context, list));
        listView.setOnItemClickListener(listener);
    }

    /**
     * Set once in the constructor and later reused by notifiData.
     */
    ListView listView;

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_login);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above its resting place, converted to pixels, and slides down over 450ms;
        // the tension of 1 lets it pass the end slightly before settling.
        TranslateAnimation showAnima = new TranslateAnimation(0f, 0f, -DimensUtils.dipToPx(getContext(), 350f), 0f);
        showAnima.setDuration(450);
        showAnima.setInterpolator(new OvershootInterpolator(1f));
        return showAnima;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirrors the show animation, moving the list back up by 350dp over 450ms with an
        // interpolator tension of -4.
        TranslateAnimation exitAnima = new TranslateAnimation(0f, 0f, 0f, -DimensUtils.dipToPx(getContext(), 350f));
        exitAnima.setInterpolator(new OvershootInterpolator(-4f));
        exitAnima.setDuration(450);
        return exitAnima;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    /**
     * Replaces the adapter instead of updating the old one, so the list view rebuilds every row
     * from the new list; the list is held as given, not copied.
     */
    public void notifiData(List<String> list) {
        listView.setAdapter(new InnerPopupAdapter(context, list));
    }

    private class InnerPopupAdapter extends BaseAdapter {
        private List<String> mItemList;
        private LayoutInflater mInflater;
        private Context mContext;

        public InnerPopupAdapter(Context context, @NonNull List<String> data) {
            mContext = context;
            mItemList = data;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public String getItem(int position) {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so the text, tag and listener are set on every bind, not only on
         * inflation. Otherwise a reused row would keep the previous account.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_login_pop, parent, false);
                vh.mTextView = (TextView) convertView.findViewById(R.id.user_account);
                vh.delete_rl = (RelativeLayout) convertView.findViewById(R.id.id_delete_rl);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            String item = getItem(position);
            vh.mTextView.setText(item);
            // Lets the delete handler read which account was tapped from the view tag; a row
            // showing a given account string gets that same string as its tag.
            vh.delete_rl.setTag(item);
            vh.delete_rl.setOnClickListener(clickListener);
            return convertView;
        }

        class ViewHolder {
            public TextView mTextView;
            public RelativeLayout delete_rl;
        }
    }
}
