/*
 * Backs an Android list of contacts. Each row shows a name, a check box mirroring the contact's
 * choose flag, and a letter header on the first row of each letter group. setData copies the given
 * list into the adapter's own list, and getView binds rows, reusing recycled views through a
 * holder stored as the view tag. Ticking a box flips that contact's flag, redraws the list and
 * reports "6" or "66", so setOnItemCListener must be called before any click.
 */
package com.velrevio.sgj.oper.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class PaiBanAdapter extends BaseAdapter {
	private ArrayList<Contact> users;
	private Context mContext;
	private OnItemSelectedListener listener;
	private OnItemCListener listener2;

	public PaiBanAdapter(Context mContext) {
		this.mContext = mContext;
		this.users=new ArrayList<Contact>();
	}

	/**
	 * Clears and refills the owned list, so later changes to the caller's list do not reach the
	 * adapter until setData is called again.
	 */
	public void setData(List<Contact> users) {
		this.users.clear();
		this.users.addAll(users);
	}

	@Override
	public int getCount() {
		return users.size();
	}
	
	

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		View res_view = null;
		if (convertView == null) {
			holder = new ViewHolder();
			res_view = LayoutInflater.from(mContext).inflate(R.layout.item_contact2, null);

			holder.tvTitle = (TextView) res_view.findViewById(R.id.title);
			holder.tvName = (TextView) res_view.findViewById(R.id.name);
			holder.tvItem = (LinearLayout) res_view.findViewById(R.id.item);
			holder.rb=(CheckBox) res_view.findViewById(R.id.check);
			res_view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			res_view = convertView;
		}
		if(users.get(position).isChoose())
		{
			holder.rb.setChecked(true);
		}else{
			holder.rb.setChecked(false);
		}
		holder.rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				users.get(position).setChoose(!users.get(position).isChoose());
				notifyDataSetChanged();
				// Counts chosen contacts after the toggle; with three contacts all chosen, a is 3
				// and equals the size.
				int a=0;
				for(int i=0;i<users.size();i++){
					if(users.get(i).isChoose()){
						a++;
					}
				}
				// "6": all contacts selected, "66": not all selected
				if(a==users.size()){
					listener2.onSelected("6");
				}else{
					listener2.onSelected("66");
				}
				
			}
		});
		holder.tvName.setText(users.get(position).getName());
		holder.tvItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// A header shows only on the first row of its letter group and never for "@"; with letters
		// A, A, B, headers appear at rows 0 and 2.
		int section = getFirstLetterPosition(position);
		if (position == section && !users.get(position).getLetter().equals("@")) {
			holder.tvTitle.setVisibility(View.VISIBLE);
			holder.tvTitle.setText(users.get(position).getLetter().toUpperCase());
		} else {
			holder.tvTitle.setVisibility(View.GONE);
		}
		return res_view;
	}

	class ViewHolder {
		TextView tvTitle;
		TextView tvName;
		LinearLayout tvItem;
		CheckBox rb;

	}

	/**
	 * 获取字母的位置
	 */
	private int getFirstLetterPosition(int position) {
		// Compares each contact's first letter character with the getCnAscii value of this row's
		// uppercased first character, returning the first match or -1, which hides the header.
		int ascii = ChineseToEnglish.getCnAscii(users.get(position).getLetter().toUpperCase().charAt(0));
		int length = users.size();
		for (int i = 0; i < length; i++) {
			if (ascii == users.get(i).getLetter().charAt(0)) {
				return i;
			}
		}
		return -1;
	}
	/**
	 *获取字母的位置
	 * @param ch  字母
	 */
	public int getFirstLetterPosition(String ch){
		int length  = users.size();
		for(int i = 0;i < length; i++){
			if(ch.charAt(0) == users.get(i).getLetter().charAt(0)){
				return i;
			}
		}
		
		return -1;
	}
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}
	public void setOnItemCListener(OnItemCListener listener) {
		this.listener2 = listener;
	}

}
