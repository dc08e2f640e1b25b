/*
 * Drives an expandable list where each CompanyInfo is a group and its station list supplies the
 * children. A group row shows the company name and, for the first company of each letter, a letter
 * header. Tapping the name row passes that company's name to the OnCompanySelectedListener.
 * getFirstLetterPosition(String) lets callers find the first company whose letter starts with a
 * given character, or -1 when none does.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.dnx.module_IECM.impl.OnCompanySelectedListener;
import com.velrevio.dnx.module_IECM.search2.CompanyInfo;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;

public class CompanyExpandListViewAdapter extends BaseExpandableListAdapter {
    private ArrayList<CompanyInfo> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private OnCompanySelectedListener listener;


    public CompanyExpandListViewAdapter(Context context, ArrayList<CompanyInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too; no notify call is made here, so the display updates only after
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<CompanyInfo> list){
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Needs a non-null station list on every company, or this call throws.
        return list.get(i).getStationList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getStationList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderGroup holder;
        if (view == null) {
            holder = new ViewHolderGroup();
            view = inflater.inflate(R.layout.item_company, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.title);
            holder.tvName = (TextView) view.findViewById(R.id.name);
            holder.tvItem = (LinearLayout) view.findViewById(R.id.item);
            view.setTag(holder);
        } else {
            holder = (ViewHolderGroup) view.getTag();
        }
        holder.tvName.setText(list.get(groupPosition).getName());
        // A new listener is attached on each bind so that the captured groupPosition matches the
        // row now shown. It calls listener with no null check, so setOnCompanySelectedListener has
        // to run before any tap.
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(list.get(groupPosition).getName());
            }
        });
        // Show the letter header only on the first entry of each letter group
        if (groupPosition==getFirstLetterPosition(groupPosition)&&!list.get(groupPosition).getLetter().equals("@")){
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(list.get(groupPosition).getLetter().toUpperCase());
        }else{
            holder.tvTitle.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderChild child;
        if (view == null) {
            child = new ViewHolderChild();
            view = inflater.inflate(R.layout.item_expandable_child, null);
            child.tvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(child);
        } else {
            child = (ViewHolderChild) view.getTag();
        }
        // A company with exactly one station hides that station's name, so child names show only
        // when there are two or more.
        if (list.get(i).getStationList().size()==1){
            child.tvName.setVisibility(View.GONE);
        }else{
            child.tvName.setVisibility(View.VISIBLE);
        }

        child.tvName.setText(list.get(i).getStationList().get(i1).getName());

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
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

    private int getFirstLetterPosition(int groupPosition){
        // Passes the upper-cased first letter through ChineseToEnglish.getCnAscii and compares the
        // result with the raw first character of each company's letter. It returns the first
        // matching index, or -1.
        int section = ChineseToEnglish.getCnAscii(list.get(groupPosition).getLetter().toUpperCase().charAt(0));
        for (int i=0,size=list.size();i<size;i++){
            if (section==(list.get(i).getLetter()).charAt(0)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares first characters exactly, case included, so "a" does not match "A"; an empty letter
     * string throws StringIndexOutOfBoundsException.
     */
    public int getFirstLetterPosition(String letter){
        for (int i=0,size=list.size();i<size;i++){
            if (letter.charAt(0)==(list.get(i).getLetter()).charAt(0)){
                return i;
            }
        }
        return -1;
    }

    public void setOnCompanySelectedListener(OnCompanySelectedListener listener){
        this.listener = listener;
    }
}
