/*
 * Binds a list of CompanyInfo groups, each expanding to its station list, into an
 * ExpandableListView with alphabetical section headers. Every view and count method reads the held
 * list by position, so that list must match what the widget last counted. Group rows reuse a
 * ViewHolderGroup kept in the view tag, bind the company name, send taps to the
 * OnCompanySelectedListener, and show a letter header only on the first row of each letter.
 * setData swaps the contents in place, and getFirstLetterPosition(String) finds where a letter's
 * rows begin.
 */
package com.velrevio.sgj.oper.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;

import java.util.ArrayList;

public class CompanyExpandListViewAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The caller's list object is kept, not a copy, so setData and any outside change to that list
     * act on the same object.
     */
    private ArrayList<CompanyInfo> list;

    private LayoutInflater inflater;

    public CompanyExpandListViewAdapter(Context context, ArrayList<CompanyInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the held list in place without notifying, so the caller must call
     * notifyDataSetChanged afterwards. Passing the held list itself leaves it empty, because clear
     * runs before addAll.
     */
    public void setData(ArrayList<CompanyInfo> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * Each CompanyInfo needs a non-null station list, since size is called on it here and in
     * getChild and getChildView.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getStationList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getStationList().get(childPosition);
    }

    /**
     * Ids are plain positions that shift when the list changes, which matches hasStableIds
     * returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated and its views cached in a ViewHolderGroup tag only when no recycled
        // view is offered; recycled rows reuse that tag, so every field below is rebound on each
        // call.
        ViewHolderGroup holderGroup;
        if (convertView == null) {
            holderGroup = new ViewHolderGroup();
            convertView = inflater.inflate(R.layout.item_shop_m_group, null);
            holderGroup.tvTitle = (TextView) convertView.findViewById(R.id.title);
            holderGroup.tvName = (TextView) convertView.findViewById(R.id.name);
            holderGroup.tvItem = (LinearLayout) convertView.findViewById(R.id.item);

            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }

        holderGroup.tvName.setText(list.get(groupPosition).getName());
        // A new listener is set on each bind so a recycled row reports its current groupPosition;
        // the listener field must be set before any row is tapped.
        holderGroup.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(list.get(groupPosition).getName(), groupPosition);
            }
        });

        // The header shows only on the first row of its letter and never for the "@" group, and a
        // -1 lookup never equals a position, so it is hidden then too. For letters A, A, B with A
        // found at index 0, row 0 shows A and row 1 hides it.
        if (groupPosition == getFirstLetterPosition(groupPosition) && !list.get(groupPosition).getLetter().equals("@")) {
            holderGroup.tvTitle.setVisibility(View.VISIBLE);
            holderGroup.tvTitle.setText(list.get(groupPosition).getLetter().toUpperCase());
        } else {
            holderGroup.tvTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holderChild;
        if (convertView == null) {
            holderChild = new ViewHolderChild();
            convertView = inflater.inflate(R.layout.item_shop_m_child, null);
            holderChild.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holderChild);
        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }

        holderChild.tvName.setText(list.get(groupPosition).getStationList().get(childPosition).getName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolderGroup {
        TextView tvTitle;
        TextView tvName;
        LinearLayout tvItem;
    }

    class ViewHolderChild {
        TextView tvName;
    }

    /**
     * 根据当前位置的首字母，找到该首字母第一次出现的位置
     */
    private int getFirstLetterPosition(int position) {
        // Passes the row's uppercased first letter through ChineseToEnglish.getCnAscii and scans
        // from the top for the first row whose raw first letter char equals that value, returning
        // its index or -1. Every letter must be non-empty, and the scan makes each group bind
        // linear in the list size.
        int section = ChineseToEnglish.getCnAscii(list.get(position).getLetter()
                .toUpperCase().charAt(0));
        int j = list.size();
        for (int i = 0; i < j; i++) {
            if (section == list.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    // 返回以该字母开头的第一个位置
    public int getFirstLetterPosition(String name) {
        // Compares only the argument's first char with each row's first letter char, with no case
        // change or getCnAscii step; returns the first matching index or -1, and an empty argument
        // throws StringIndexOutOfBoundsException.
        int j = list.size();
        for (int i = 0; i < j; i++) {
            if (name.charAt(0) == list.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called from group row taps; stays null until setOnCompanySelectedListener runs.
     */
    private OnCompanySelectedListener listener;

    public void setOnCompanySelectedListener(OnCompanySelectedListener listener) {
        this.listener = listener;
    }

}
