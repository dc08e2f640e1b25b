/*
 * Backs an AdapterView with DocBean documents, showing "name.ext" and a download-state line for
 * each. getView reuses convertView and the ViewHolder stored in its tag, and inflates item_doc
 * only when no view is passed in. setProgress is the write path: it changes the bean's progress
 * and state label, and notifyDataSetChanged makes getView redraw from those bean values.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.DocBean;

import java.util.ArrayList;
import java.util.List;

public class DocAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list, so the adapter reads and modifies the caller's
     * list.
     */
    private List<DocBean> list = new ArrayList<>();

    public DocAdapter(Context mContext, List<DocBean> list) {
        this.mContext = mContext;
        this.list = list;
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
        // Ids are plain positions, so they do not stay with a document when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DocBean doc = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout params on item_doc's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_doc, null);
            holder.tvName = convertView.findViewById(R.id.name);
            holder.tv_is_download=convertView.findViewById(R.id.tv_is_download);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, DOC_NAME "manual" with DOC_EXT "pdf" shows "manual.pdf".
        String title = doc.getDOC_NAME() + "." + doc.getDOC_EXT();
        holder.tvName.setText(title);
        // Joins the state label and the progress text, so while downloading the row reads "下载中.."
        // followed by the progress. After completion the progress is set to "", and only the label
        // remains.
        holder.tv_is_download.setText(doc.getIsDownLoad()+doc.getProgress());

        return convertView;
    }
    /**
     * An empty progress selects "已下载(点击查看)" and any other value selects "下载中..". progress must not
     * be null, since equals is called on it.
     */
    public void setProgress(int position,String progress ){
        DocBean doc = list.get(position);
        doc.setProgress(progress);
        if(progress.equals("")){
            doc.setIsDownLoad("已下载(点击查看)");
        }else{
            doc.setIsDownLoad("下载中..");
        }
        notifyDataSetChanged();
    }
    class ViewHolder {
        TextView tvName,tv_is_download;
    }
}
