/*
 * Supplies the eight fixed home-menu cells, each an icon and a label, to a grid. name and img are
 * parallel arrays read at the same position, and getCount returns 8 to match their length.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elretro.yfjr.R;

public class HomeFragAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    /**
     * Label i belongs to icon i in img; reordering one array needs the same change in the other.
     */
    private String[] name={
            "示例大事件","信息披露","等保三级证书","电子签名","银行存管",
            "合规进程","出借人教育","关于我们"
    };
    private int [] img={
            R.mipmap.home_menu8, R.mipmap.home_menu5, R.mipmap.home_menu3,
            R.mipmap.home_menu2,R.mipmap.home_menu1,R.mipmap.home_menu4,
            R.mipmap.home_menu7, R.mipmap.home_menu6
    };

    public HomeFragAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Fixed at the arrays' length; adding an entry to both arrays also needs this count
        // raised, or the new cell stays hidden.
        return 8;
    }

    @Override
    public Object getItem(int i) {
        // There is no item object; callers get null and must go by the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the inflater applies no layout params from the
            // item's root.
            convertView = inflater.inflate(R.layout.item_homegridfrag, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_item_homefrag);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name_item_homefrag);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(name[position]);
        viewHolder.imageView.setImageResource(img[position]);
        return convertView;
    }

    class ViewHolder {
        private ImageView imageView;
        private TextView name;
    }
}
