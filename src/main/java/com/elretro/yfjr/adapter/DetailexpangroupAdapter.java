/*
 * Fills a grid with one group's images, loading each with Glide from its fileName and opening
 * ImageScaleActivity when one is tapped. The tap handler flattens every group in listAll into one
 * list and works out where the tapped image lands in it, then passes both the list and that index
 * as extras. intentlist and num are fields shared by all taps and are reset after each launch.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.ImageScaleActivity;
import com.elretro.yfjr.beans.DeilImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailexpangroupAdapter extends BaseAdapter {
    //第几个组
    private int group;
    private Context context;
    private List<DeilImage.data> list;
    //所有集合
    private List<List<DeilImage.data>> listAll;
    //我需要传递过去的集合
    private List<DeilImage.data> intentlist = new ArrayList<>();
    //位置上面的数目总和
    private int num;

    /**
     * group is this adapter's index among the groups, and listAll holds every group's images, used
     * only to build the viewer's list.
     */
    public DetailexpangroupAdapter(Context context, List<DeilImage.data> list, int group, List<List<DeilImage.data>> listAll) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.listAll = listAll;
        this.group = group;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Declared after the constructor but assigned in it; field initializers run before the
     * constructor body, so this null does not overwrite the inflater.
     */
    private LayoutInflater inflater = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_detail_image_grid, null);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String ss = list.get(position).fileName;
        String url;
        // A fileName already starting with http is used as the full URL; otherwise it is appended
        // to a fixed resource base.
        if (ss.startsWith("http")) {
            url = ss;
        } else {
            url = "http://www.lender.example/resource/"+ss;
        }
        Glide.with(context)
                .load(url)
                .into(viewHolder.iv);
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //合并所有组的图片，计算点击的图片在合并后集合中的位置
                //定义记录部位地下标
                int j = 0;
                // j counts the non-empty groups seen so far, the current one included, and a
                // group's size is added to num while j <= group. With group sizes 3, 0, 2 and
                // group 1, num ends at 3, so tapping position 1 sends pos 4, the second image of
                // the third list.
                for (int i = 0; i < listAll.size(); i++) {
                    intentlist.addAll(listAll.get(i));
                    if (listAll.get(i).size()>0){
                        j++;
                    }
                    //当下标超出了,决定传的哪个集合
                    if (j<=group) {
                        num = num + listAll.get(i).size();
                    }
                }
                Intent intent = new Intent(context, ImageScaleActivity.class);
                intent.putExtra("pos",num + position);
                intent.putExtra("data", (Serializable) intentlist);
                context.startActivity(intent);
                // Reset after the launch so the next tap starts from an empty list and a zero
                // offset instead of appending to this one.
                intentlist.clear();
                num = 0;
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView iv;
    }

}
