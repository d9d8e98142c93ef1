/*
 * Keeps ExpandTXAdapter's group titles and layout but swaps in image data. Every group lookup goes
 * through textnumber to pick the bucket from listAll.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.widget.ListAdapter;

import com.elretro.yfjr.beans.DeilImage;

import java.util.List;

/**
 * The detail page's image groups, laid out as ExpandTXAdapter lays out the tutorial steps: group g
 * is titled text[g] and shows the images of bucket textnumber[g] of listAll. Only non-empty buckets
 * have a title, so g is also the bucket's place among the non-empty ones, which is what
 * DetailexpangroupAdapter takes to find the tapped image in all the images.
 */
public class ExpandImgAdapter extends ExpandTXAdapter {
    private Context context;
    private List<List<DeilImage.data>> listAll;
    private List<Integer> textnumber;

    public ExpandImgAdapter(Context context, List<List<DeilImage.data>> listAll, List<String> text, List<Integer> textnumber) {
        super(context, text);
        this.context = context;
        this.listAll = listAll;
        this.textnumber = textnumber;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // getGroup and getChild both return the whole bucket, not one image. For example, with
        // textnumber [0, 2], group 1 returns listAll.get(2).
        return listAll.get(textnumber.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listAll.get(textnumber.get(groupPosition));
    }

    @Override
    protected ListAdapter getGridAdapter(int groupPosition) {
        // The grid gets the group's own bucket plus listAll, so a tapped image can be placed among
        // all the images.
        return new DetailexpangroupAdapter(context, listAll.get(textnumber.get(groupPosition)), groupPosition, listAll);
    }
}
