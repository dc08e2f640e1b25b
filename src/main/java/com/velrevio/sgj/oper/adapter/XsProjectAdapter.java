/*
 * Shows XsProjectBean items as ListView rows and writes the user's input straight back into those
 * beans. getView reuses rows through ViewHolder and picks widgets by data type: "0" shows only the
 * radio pair, "2" shows the text field and the radio pair, "1" shows only the text field, and any
 * other value hides both. Text edits go to the bean's text and radio choices to its cache result.
 * A tap on the photo icon passes the row position to the listener from setOnTakePhotoListener. A
 * tag of "1" from setTag disables the inputs on rows drawn after it is set.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.XsProjectBean;
import com.velrevio.sgj.oper.listener.OnTakePhotoListener;

import java.util.ArrayList;
import java.util.List;

public class XsProjectAdapter extends BaseAdapter {

    /**
     * Replaced by the caller's list in the constructor, so edits made through the rows land in
     * that same list object.
     */
    private List<XsProjectBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private String tag = "";
    private int mLastPosition = -1;
    private String lastDesc = "";
    private OnTakePhotoListener listener;

    public XsProjectAdapter(Context c, List<XsProjectBean> l) {
        this.list = l;
        this.context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final XsProjectBean bean = list.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            // A new row gets its holder stored as the view tag; later calls with a recycled view
            // fetch it back instead of binding again.
            convertView = inflater.inflate(R.layout.item_xs_project, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The section header is shown only on the first item of each resource group
        if (getFirstPosition(bean.getResourceName()) == position) {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDesc.setVisibility(View.GONE);
        }

        // The header text is set even when hidden, so a recycled row never shows a stale name once
        // it becomes visible.
        viewHolder.tvDesc.setText(bean.getResourceName());
        viewHolder.tvName.setText(bean.getContent());
        // The watcher reads the position from this tag on each edit, so a recycled row writes to
        // the item it currently shows.
        viewHolder.etContent.setTag(position);

        if (bean.getData_type().equals("0") || bean.getData_type().equals("2")) {
            if (bean.getData_type().equals("0")) {
                viewHolder.etContent.setVisibility(View.GONE);
            } else if (bean.getData_type().equals("2")) {
                viewHolder.etContent.setVisibility(View.VISIBLE);
                // Dropping the old watcher first keeps a recycled field from holding several
                // watchers that would also write into earlier items.
                viewHolder.etContent.removeTextChangedListener(viewHolder.watcher);
                viewHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int position = (int) viewHolder.etContent.getTag();
                        list.get(position).setText(s.toString());
                    }
                };
                viewHolder.etContent.addTextChangedListener(viewHolder.watcher);
                if (bean.getText() != null) {
                    // The new watcher is already attached, so this setText fires it and stores the
                    // shown text back; a null text thus becomes "" in the bean.
                    viewHolder.etContent.setText(bean.getText());
                } else {
                    viewHolder.etContent.setText("");
                }
            }

            viewHolder.rg.setVisibility(View.VISIBLE);
            // The listener is removed before clearCheck and check, so restoring the saved state
            // cannot call the previous row's listener and overwrite that other bean.
            viewHolder.rg.setOnCheckedChangeListener(null);
            viewHolder.rg.clearCheck();
            // "1" checks rb1 and "0" checks rb2; null or any other value leaves both unchecked.
            if (bean.getCacheResult() != null) {
                if (bean.getCacheResult().equals("1")) {
                    viewHolder.rg.check(R.id.rb1);
                } else if (bean.getCacheResult().equals("0")) {
                    viewHolder.rg.check(R.id.rb2);
                }
            }

            viewHolder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // An id of -1, as sent when the check is cleared, matches neither case and
                    // leaves the result unchanged.
                    switch (i) {
                        case R.id.rb1:
                            bean.setCacheResult("1");
                            break;
                        case R.id.rb2:
                            bean.setCacheResult("0");
                            break;
                    }
                }
            });
        } else if (bean.getData_type().equals("1")) {
            viewHolder.etContent.setVisibility(View.VISIBLE);
            viewHolder.rg.setVisibility(View.GONE);
            viewHolder.etContent.removeTextChangedListener(viewHolder.watcher);
            viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = (int) viewHolder.etContent.getTag();
                    list.get(position).setText(s.toString());
                }
            };
            viewHolder.etContent.addTextChangedListener(viewHolder.watcher);
            if (bean.getText() != null) {
                viewHolder.etContent.setText(bean.getText());
            } else {
                viewHolder.etContent.setText("");
            }
        } else {
            viewHolder.etContent.setVisibility(View.GONE);
            viewHolder.rg.setVisibility(View.GONE);
        }

        if (bean.isHasPic()) {
            viewHolder.ivTakephoto.setBackgroundResource(R.mipmap.pic_camera_done);
        } else {
            viewHolder.ivTakephoto.setBackgroundResource(R.mipmap.pic_patrol_take_photo);
        }
        viewHolder.ivTakephoto.setTag(position);
        viewHolder.ivTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the view tag set just above, not from the value captured
                // when the listener was made.
                int position = (int) viewHolder.ivTakephoto.getTag();
                listener.take(position);
            }
        });
        // The tag is only read here, so changing it takes effect only on rows drawn afterwards.
        if (tag.equals("1")) {
            viewHolder.rb1.setEnabled(false);
            viewHolder.rb2.setEnabled(false);
            viewHolder.etContent.setEnabled(false);
        } else {
            viewHolder.rb1.setEnabled(true);
            viewHolder.rb2.setEnabled(true);
            viewHolder.etContent.setEnabled(true);
        }
        return convertView;
    }

    /**
     * Linear scan for the first item whose resource name equals name, or -1 if none matches. With
     * names A, A, B it returns 0 for A and 2 for B, so only rows 0 and 2 show a header.
     */
    private int getFirstPosition(String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getResourceName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnTakePhotoListener(OnTakePhotoListener l) {
        this.listener = l;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The annotated fields are filled by the ViewBinding class through ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_takephoto)
        ImageView ivTakephoto;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.rb1)
        RadioButton rb1;
        @BindView(R.id.rb2)
        RadioButton rb2;
        /**
         * The watcher now attached to etContent, kept so the next bind can remove it before adding
         * its own.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
