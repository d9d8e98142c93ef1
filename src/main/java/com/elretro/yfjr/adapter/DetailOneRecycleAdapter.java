/*
 * Builds a detail page in a RecyclerView from a top grid and a header row holding an expandable
 * list of image groups. Thirteen view types describe a longer layout: a top item, then six
 * sections, each an even head type followed by odd image-row types. getItemViewType maps a
 * position into that layout from running list sizes. getItemCount is fixed at two, so only
 * position 0 (the grid, filled by bindTypeTop) and position 1 (the head, filled by bindType2Head1
 * from listAll, text and textnumber) are created and bound; onAttachedToRecyclerView gives the top
 * and head types a full grid row.
 */
package com.elretro.yfjr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.beans.DeilImage;

import java.util.List;

public class DetailOneRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DetailOneRecycleAdapter";
    private List<DeilImage.data> list;
    private List<DeilImage.data> list1;
    private Context context;
    public static final int TYPE_TOP = 1; //上
    public static final int TYPE_TYPE2_HEAD = 2;// 下半部分标题类型;
    /**
     * Odd types 3 to 13 are image rows, each following the even head type one below it, so 5
     * follows 4 and 13 follows 12.
     */
    public static final int TYPE_TYPE3 = 3;
    public static final int TYPE_TYPE4_HEAD = 4;
    public static final int TYPE_TYPE5 = 5;
    public static final int TYPE_TYPE6_HEAD = 6;
    public static final int TYPE_TYPE7 = 7;
    public static final int TYPE_TYPE8_HEAD = 8;
    public static final int TYPE_TYPE9 = 9;
    public static final int TYPE_TYPE10_HEAD = 10;
    public static final int TYPE_TYPE11 = 11;
    public static final int TYPE_TYPE12_HEAD = 12;
    public static final int TYPE_TYPE13 = 13;
    /**
     * Top grid mode: 1 hands detailziliaoAdapter the value 2, and any other value hands it 1.
     */
    int type;
    /**
     * Group titles, passed unchanged to ExpandImgAdapter along with listAll and textnumber.
     */
    private List<String> text;
    /**
     * Image lists for the expandable head, handed to ExpandImgAdapter as given.
     */
    private List<List<DeilImage.data>> listAll;
    List<Integer> textnumber;
    /**
     * Together with list1, the sizes of these lists set the section boundaries in getItemViewType.
     */
    private List<DeilImage.data> list2;
    private List<DeilImage.data> list3;
    private List<DeilImage.data> list4;
    private List<DeilImage.data> list5;
    private List<DeilImage.data> list6;


    /**
     * Keeps references to the given lists rather than copies, so later changes to listAll, text or
     * textnumber appear the next time the head row is bound.
     */
    public DetailOneRecycleAdapter(Context context, int type, List<List<DeilImage.data>> list, List<String> text, List<Integer> textnumber) {
        this.context = context;
        list1 = list5;
        list6 = list6;
        list3 = list3;
        list2 = list2;
        list4 = list4;
        list5 = list1;
        this.type = type;
        this.text = text;
        this.textnumber = textnumber;
        listAll = list;
    }

    /**
     * Only the top type inflates item_detail_ziliao and only the first head inflates
     * item_detail_head1. Every other type inflates nullayout, and a type outside 1 to 13 leaves
     * the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TOP:
                holder = new HolderTypeTop(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_ziliao, parent, false));
                break;
            case TYPE_TYPE2_HEAD:
                holder = new HolderType2Head1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_head1, parent, false));
                break;
            case TYPE_TYPE3:
                holder = new HolderType21(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE4_HEAD:
                holder = new HolderType2Head2(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE5:
                holder = new HolderType22(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE6_HEAD:
                holder = new HolderType2Head3(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE7:
                holder = new HolderType23(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE8_HEAD:
                holder = new HolderType2Head4(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE9:
                holder = new HolderType24(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE10_HEAD:
                holder = new HolderType2Head5(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE11:
                holder = new HolderType25(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE12_HEAD:
                holder = new HolderType2Head6(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
            case TYPE_TYPE13:
                holder = new HolderType26(LayoutInflater.from(parent.getContext()).inflate(R.layout.nullayout, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Holds the grid that bindTypeTop gives a fresh detailziliaoAdapter on each bind.
     */
    public class HolderTypeTop extends RecyclerView.ViewHolder {
        private GridView gridView;

        public HolderTypeTop(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridveiw_detail_ziliao);
        }
    }

    /**
     * The only holder with an expandable list; bindType2Head1 hides its group indicator and fills
     * it.
     */
    public class HolderType2Head1 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;
        ExpandableListView expandlistview;

        public HolderType2Head1(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
            expandlistview = itemView.findViewById(R.id.expandlistview_detail_head);
        }
    }


    /**
     * Same title and container lookups as HolderType2Head1 without the expandable list;
     * HolderType2Head3 to HolderType2Head6 repeat this shape for the later heads.
     */
    public class HolderType2Head2 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;

        public HolderType2Head2(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
        }
    }

    public class HolderType2Head3 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;

        public HolderType2Head3(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
        }
    }

    public class HolderType2Head4 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;

        public HolderType2Head4(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
        }
    }

    public class HolderType2Head5 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;

        public HolderType2Head5(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
        }
    }

    public class HolderType2Head6 extends RecyclerView.ViewHolder {
        TextView head_title;
        LinearLayout head_ll;

        public HolderType2Head6(View itemView) {
            super(itemView);
            head_title = itemView.findViewById(R.id.head_title);
            head_ll = itemView.findViewById(R.id.head_ll);
        }
    }

    /**
     * Image-row holders HolderType21 to HolderType26 each look up one ImageView with id iv, and
     * onCreateViewHolder pairs them with the odd types 3 to 13.
     */
    public class HolderType21 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType21(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }


    public class HolderType22 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType22(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }


    public class HolderType23 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType23(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public class HolderType24 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType24(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public class HolderType25 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType25(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public class HolderType26 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public HolderType26(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Dispatch is by holder class, not by position; a holder of any other class receives no data
     * here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderTypeTop) {
            bindTypeTop((HolderTypeTop) holder, position);
        } else if (holder instanceof HolderType2Head1) {
            bindType2Head1((HolderType2Head1) holder, position);
        }
    }

    /**
     * A new adapter is made on every bind, so rebinding the top row resets the grid; type 1 gives
     * mode 2, while type 0 or 2 both give mode 1.
     */
    private void bindTypeTop(HolderTypeTop holder, int position) {
        if (type == 1) {
            holder.gridView.setAdapter(new detailziliaoAdapter(context, 2));
        } else {
            holder.gridView.setAdapter(new detailziliaoAdapter(context, 1));
        }
    }


    private void bindType2Head1(HolderType2Head1 holder, int position) {
        // Passing null removes the default group arrow.
        holder.expandlistview.setGroupIndicator(null);
        holder.expandlistview.setAdapter(new ExpandImgAdapter(context, listAll, text, textnumber));
        // Read once, right after the adapter is set and while every group is still collapsed, so
        // it equals the group count. ExpandableListView also counts expanded children: 3 groups
        // with 4 children in the first report 7 after the first expandGroup, so re-reading the
        // count in the loop condition would run past the last group.
        int count = holder.expandlistview.getCount();
        for (int i = 0; i < count; i++) {
            holder.expandlistview.expandGroup(i);// 初始化后，默认展开所有group
        }
    }

    // 顶部、标题与各段图片依次排列，按位置计算所属类型
    @Override
    public int getItemViewType(int position) {
        // Each section is one head followed by its list's rows. For example, if list1 has 2 items
        // and list2 has 3, position 2 to 3 is TYPE_TYPE3, 4 is TYPE_TYPE4_HEAD, 5 to 7 is
        // TYPE_TYPE5 and 8 is TYPE_TYPE6_HEAD.
        if (position == 0) {
            // Positions 0 and 1 return before any list is read, so the list sizes matter only from
            // position 2 on.
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_TYPE2_HEAD;
        } else if (2 <= position && position < 2 + list1.size()) {

            return TYPE_TYPE3;
        } else if (position == 2 + list1.size()) {
            return TYPE_TYPE4_HEAD;
        } else if (2 + list1.size() + 1 <= position && position < 2 + list1.size() + 1 + list2.size()) {
            return TYPE_TYPE5;
        } else if (2 + list1.size() + 1 + list2.size() == position) {
            return TYPE_TYPE6_HEAD;
        } else if (2 + list1.size() + 1 + list2.size() + 1 <= position && position < 2 + list1.size() + 1 + list2.size() + 1 + list3.size()) {
            // With list1 at 2, list2 at 3 and list3 at 1, the third head sits at 8, its single row
            // at 9 and the fourth head at 10.
            return TYPE_TYPE7;
        } else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() == position) {
            return TYPE_TYPE8_HEAD;
        } else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 <= position && position < 2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size()) {
            return TYPE_TYPE9;
        } else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() == position) {
            return TYPE_TYPE10_HEAD;
        } else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() + 1 <= position && position < 2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() + 1 + list5.size()) {
            return TYPE_TYPE11;
        }  else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() + 1 + list5.size() == position) {
            return TYPE_TYPE12_HEAD;
        }else if (2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() + 1 + list5.size() + 1 <= position && position < 2 + list1.size() + 1 + list2.size() + 1 + list3.size() + 1 + list4.size() + 1 + list5.size() + 1 + list6.size()) {
            return TYPE_TYPE13;
        }
        // Positions past the sixth section get the superclass value, 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the adapter shows the top grid at 0 and the expandable head at 1, and
        // getItemViewType and the span lookup are never asked about any other position.
        return 2;
    }

    /**
     * Runs when the adapter is set, so the RecyclerView's layout manager must already be a
     * GridLayoutManager by then; with any other manager, or none yet, no span lookup is installed.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // This local shadows the field type, which chooses the grid mode; it holds the
                    // outer getItemViewType result, so spans follow the same position mapping.
                    int type = getItemViewType(position);
                    // Top and head types fill the whole row and all others take 3 spans. With a
                    // span count of 6, position 0 takes 6 spans and an image row would take half
                    // the width.
                    return (type == TYPE_TOP || type == TYPE_TYPE2_HEAD || type == TYPE_TYPE4_HEAD || type == TYPE_TYPE6_HEAD || type == TYPE_TYPE8_HEAD || type == TYPE_TYPE10_HEAD || type == TYPE_TYPE12_HEAD) ? gridManager.getSpanCount() /* 占据的跨距。这个值跟item的类型有关 */ : 3;
                }
            });
        }
    }

}
