/*
 * Backs an expandable list of steps: each group header shows a title from text, and its single
 * child holds a grid of that group's images. The public constructor builds three fixed lists of
 * drawable ids and three titles, so titles and image lists line up by index. The protected
 * constructor takes only titles and leaves listAll empty, so a subclass using it must override
 * getGridAdapter for its children to show. getChildView sets a new grid adapter for the group each
 * time it binds.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.weidget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ExpandTXAdapter extends BaseExpandableListAdapter {


    /**
     * Index i holds group i's images; it needs at least as many entries as text for getGridAdapter
     * and getGroup to find each group.
     */
    private List<List<Integer>> listAll = new ArrayList<>();
    private List<String> text = new ArrayList<>();
    private Context context;
    private List<Integer> list1 = new ArrayList<>();
    private List<Integer> list2 = new ArrayList<>();
    private List<Integer> list3 = new ArrayList<>();

    /**
     * The three groups hold 3, 5 and 7 images.
     */
    public ExpandTXAdapter(Context context) {
        this.context = context;
        list1.add(R.mipmap.zh_tximg1);
        list1.add(R.mipmap.zh_tximg2);
        list1.add(R.mipmap.zh_tximg3);

        list2.add(R.mipmap.zh_tximg4);
        list2.add(R.mipmap.zh_tximg5);
        list2.add(R.mipmap.zh_tximg6);
        list2.add(R.mipmap.zh_tximg7);
        list2.add(R.mipmap.zh_tximg8);

        list3.add(R.mipmap.zh_tximg9);
        list3.add(R.mipmap.zh_tximg10);
        list3.add(R.mipmap.zh_tximg11);
        list3.add(R.mipmap.zh_tximg12);
        list3.add(R.mipmap.zh_tximg13);
        list3.add(R.mipmap.zh_tximg14);
        list3.add(R.mipmap.zh_tximg15);

        listAll.add(list1);
        listAll.add(list2);
        listAll.add(list3);

        // The order matches listAll, so title i heads image list i.
        text.add("下载并打开“投融资平台”APP");
        text.add("点击登录并设置存管账户首次登录密码");
        text.add("开始实名认证");
    }

    /**
     * For a subclass that brings its own groups: one title per group, its images from getGridAdapter.
     */
    protected ExpandTXAdapter(Context context, List<String> text) {
        this.context = context;
        this.text = text;
    }

    /**
     * The grid adapter of one group's images.
     */
    protected ListAdapter getGridAdapter(int groupPosition) {
        // Called on every child bind, so each call builds a new grid adapter over that group's
        // ids.
        return new TXexpangroupAdapter(context, listAll.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        // The group count follows the titles, not listAll.
        return text.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the grid that holds all of its images.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's whole list of image ids.
        return listAll.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the image id at index groupPosition within that group's list; childPosition is
        // not used.
        return listAll.get(groupPosition).get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id reuses the group position, which stays distinct because each group has one
        // child.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, which is what the framework relies on when this returns true.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupholder = null;
        // A recycled view carries the holder that was put in its tag when it was first inflated.
        if (convertView != null) {
            groupholder = (GroupHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_detailexpandgroup, null);
            groupholder = new GroupHolder();
            groupholder.mSpaceText = (TextView) convertView.findViewById(R.id.head_title);

            convertView.setTag(groupholder);
        }
        groupholder.mSpaceText.setText(text.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childholder = null;
        if (convertView != null) {
            childholder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_detailexpandchild, null);
            childholder = new ChildHolder();
            childholder.gridView = (MyGridView) convertView.findViewById(R.id.gridview_item_detailexpandchild);

            convertView.setTag(childholder);
        }
        // A new grid adapter is set on every bind, so a recycled child view shows the current
        // group's images.
        childholder.gridView.setAdapter(getGridAdapter(groupPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView mSpaceText;
    }

    class ChildHolder {
        MyGridView gridView;
    }
}
