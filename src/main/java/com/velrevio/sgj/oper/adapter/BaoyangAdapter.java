/*
 * Renders ITEMS_STD checklist items under group headers, and either shows the recorded answers
 * read-only or lets the user edit them in place. DATA_TYPE picks the input: "0" is a two-button
 * radio group, "1" a text field, and "3" both. When isBillDone is true the widgets only display
 * the stored values. Otherwise listeners write each change back into the bean: "1" or "0" into
 * value for the radio buttons, the text into value for type "1", and the text into TEXT for type
 * "3". The holder keeps its current TextWatcher so that a recycled row can drop the previous
 * item's watcher before it binds the next one.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.ITEMS_STD;

import java.util.List;

public class BaoyangAdapter extends RecyclerView.Adapter<BaoyangAdapter.MyHolder> {

    private Context context;
    private List<ITEMS_STD> list;
    /**
     * Set once at construction; it picks either the read-only or the editable bind path for every
     * row.
     */
    private boolean isBillDone;

    public BaoyangAdapter(Context context, List<ITEMS_STD> list,boolean isBillDone) {
        this.context = context;
        this.list = list;
        this.isBillDone = isBillDone;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baoyang, parent, false);

        MyHolder myHolder = new MyHolder(v);
        // The views are looked up once here and stored on the holder, so onBindViewHolder only has
        // to set their content.
        myHolder.tvName = (TextView) v.findViewById(R.id.tv_name);
        myHolder.tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        myHolder.rg = (RadioGroup) v.findViewById(R.id.rg);
        myHolder.rb1 = (RadioButton) v.findViewById(R.id.rb1);
        myHolder.rb2 = (RadioButton) v.findViewById(R.id.rb2);
        myHolder.etContent = (EditText) v.findViewById(R.id.et_content);
        myHolder.llContent = (LinearLayout) v.findViewById(R.id.ll_content);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final ITEMS_STD items_std = list.get(position);
        // the group header is shown only on the first item of each group
        int i=getFirstPosition(items_std.getGroupName());
        // The header goes on the first index whose group name matches, found by scanning from the
        // start. For example, groups A, A, B get headers at positions 0 and 2 only. If a group's
        // items are not next to each other, the later runs of that group get no header.
        if (i == position){
            holder.llContent.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(items_std.getGroupName());
        }else {
            holder.llContent.setVisibility(View.GONE);
        }

        holder.tvName.setText(items_std.getCONTENT());
        String dataType = items_std.getDATA_TYPE();
        // On the read-only path the radio buttons are made unclickable and the text field is
        // disabled. The stored values are shown but cannot be changed.
        if (isBillDone){
            if (dataType.equals("0")) {
                holder.etContent.setVisibility(View.GONE);
                holder.rg.setVisibility(View.VISIBLE);

                holder.rb1.setClickable(false);
                holder.rb2.setClickable(false);

                // Clearing first matters because the holder may come from a row whose button was
                // checked.
                holder.rg.clearCheck();
                if (items_std.getValue() != null) {
                    // Value "1" checks the first button. Any other non-null value checks the
                    // second. A null value leaves both buttons unchecked.
                    if (items_std.getValue().equals("1")) {
                        holder.rb1.setChecked(true);
                    } else {
                        holder.rb2.setChecked(true);
                    }
                }
            }else if (dataType.equals("1")){
                holder.etContent.setVisibility(View.VISIBLE);
                holder.etContent.setEnabled(false);
                holder.rg.setVisibility(View.GONE);
                holder.etContent.setText(items_std.getValue());
            }else if (dataType.equals("3")){
                holder.etContent.setVisibility(View.VISIBLE);
                holder.rg.setVisibility(View.VISIBLE);
                holder.etContent.setEnabled(false);
                holder.rb1.setClickable(false);
                holder.rb2.setClickable(false);

                holder.rg.clearCheck();
                if (items_std.getValue() != null) {
                    if (items_std.getValue().equals("1")) {
                        holder.rb1.setChecked(true);
                    } else {
                        holder.rb2.setChecked(true);
                    }
                }

                // For type "3" the radio group shows value and the text field shows TEXT, so one
                // item carries two separate answers.
                holder.etContent.setText(items_std.getTEXT());
            }
        }else {
            // On the editable path, the listeners left from the holder's previous binding are
            // detached first. Otherwise, setting the new item's check state or text would fire
            // them and write into the previous item's bean.
            holder.rg.setOnCheckedChangeListener(null);
            if (holder.watcher != null) {
                holder.etContent.removeTextChangedListener(holder.watcher);
                holder.watcher = null;
            }
            if (dataType.equals("0")) {
                holder.etContent.setVisibility(View.GONE);
                holder.rg.setVisibility(View.VISIBLE);
                // bindCheck runs before the new listener is attached, so restoring the saved
                // choice does not call setValue.
                bindCheck(holder, items_std.getValue());
                holder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // rb1 stores "1" and rb2 stores "0". bindCheck reads these back: "1"
                        // checks rb1 and any other non-null value checks rb2.
                        switch (checkedId) {
                            case R.id.rb1:
                                items_std.setValue("1");
                                break;
                            case R.id.rb2:
                                items_std.setValue("0");
                                break;
                        }
                    }
                });
            } else if (dataType.equals("1")) {
                holder.etContent.setVisibility(View.VISIBLE);
                holder.rg.setVisibility(View.GONE);
                // The text is set before the watcher is added, so loading the stored value does
                // not echo back into the bean. Each later edit replaces value with the whole
                // current text.
                holder.etContent.setText(items_std.getValue());
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        items_std.setValue(s.toString());
                    }
                };
                holder.etContent.addTextChangedListener(holder.watcher);
            } else if (dataType.equals("3")) {
                holder.etContent.setVisibility(View.VISIBLE);
                holder.rg.setVisibility(View.VISIBLE);
                bindCheck(holder, items_std.getValue());
                holder.etContent.setText(items_std.getTEXT());
                holder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb1:
                                items_std.setValue("1");
                                break;
                            case R.id.rb2:
                                items_std.setValue("0");
                                break;
                        }
                    }
                });

                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Type "3" keeps the typed text in TEXT, apart from the radio choice held
                        // in value.
                        items_std.setTEXT(s.toString());
                    }
                };
                holder.etContent.addTextChangedListener(holder.watcher);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scans from index 0 and returns the first index whose group name equals groupName, or -1 if
     * none matches. Since -1 is never a valid position, an unmatched name never shows a header.
     * The scan runs once per bind.
     */
    private int getFirstPosition(String groupName) {
        for (int i=0;i<list.size();i++){
            if (list.get(i).getGroupName().equals(groupName)){
                return i;
            }
        }
        return -1;
    }

    /**
     * A null value clears the group. "1" checks rb1, and any other string checks rb2.
     */
    private void bindCheck(MyHolder holder, String value) {
        if (value == null) {
            holder.rg.clearCheck();
        } else if (value.equals("1")) {
            holder.rb1.setChecked(true);
        } else {
            holder.rb2.setChecked(true);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvDesc;
        RadioGroup rg;
        RadioButton rb1, rb2;
        EditText etContent;
        LinearLayout llContent;
        /**
         * The watcher currently attached to etContent, kept so that the next bind can remove it;
         * it is null when none is attached.
         */
        TextWatcher watcher;

        public MyHolder(View view) {
            super(view);
        }
    }
}
