/*
 * Binds a list of EnergyAnalysisBean reports to rows that show the report time, upload date, a
 * fixed document title, a download status and a progress bar. The status comes from isFileExit,
 * which looks for a file named from the bean's resource id and id under Constants.WORD_DIR.
 * Download progress lives in isShowMap, keyed by row position: the constructor seeds it,
 * setIsShowMap updates it and redraws, and getView shows the bar only for non-negative values. A
 * tap on a row's download area passes that row's position to the listener registered through
 * setOnSeeReportListener.
 */
package com.velrevio.dnx.module_IECM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;
import com.velrevio.dnx.module_IECM.impl.onSeeReportListener;
import com.velrevio.dnx.module_IECM.utils.Constants;
import com.velrevio.sgj.oper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnergyAnalysisAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<EnergyAnalysisBean> list = new ArrayList<>();
    /**
     * 存放下载进度的map
     */
    private Map<Integer, Integer> isShowMap = new HashMap<>();
    private onSeeReportListener listener;

    /**
     * Seeds isShowMap with -1 for each position present now, so every bar starts hidden; positions
     * beyond the seeded range have no entry and are hidden by the null check in getView.
     */
    public EnergyAnalysisAdapter(Context context, List<EnergyAnalysisBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            isShowMap.put(i, -1);
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        EnergyAnalysisBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_energy_analysis, null);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_create_date = (TextView) convertView.findViewById(R.id.tv_create_date);
            holder.tv_word_name = (TextView) convertView.findViewById(R.id.tv_word_name);
            holder.tv_load_status = (TextView) convertView.findViewById(R.id.tv_load_status);
            holder.rl_download_word = (RelativeLayout) convertView.findViewById(R.id.rl_download_word);
            holder.number_progress_bar = (NumberProgressBar) convertView.findViewById(R.id.number_progress_bar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_date.setText(bean.getReport_time());
        holder.tv_create_date.setText(bean.getUp_date());
        /*拼接文件名：ResourceID+"-"+用电分析Id+"report.doc"*/
        String sWord = bean.getResource_id() + "-" + bean.getId() + "report.doc";
        holder.tv_word_name.setText("用电分析报告.doc");
        /*如果Word已经存在*/
        if (isFileExit(sWord)) {
            holder.tv_load_status.setText("已下载(点击查看)");
        } else {
            holder.tv_load_status.setText("未下载(点击下载)");
        }
        // The position travels on the view's tag because a recycled row gets rebound to another
        // position; the click handler reads the tag, so it reports the row currently shown.
        holder.rl_download_word.setTag(position);
        holder.rl_download_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.see((Integer) v.getTag());
            }
        });
        /*下载进度条*/
        if (isShowMap.get(position) == null || isShowMap.get(position) < 0) {
            holder.number_progress_bar.setVisibility(View.GONE);
        } else {
            holder.number_progress_bar.setVisibility(View.VISIBLE);
            holder.number_progress_bar.setProgress(isShowMap.get(position));
        }

        return convertView;
    }

    /**
     * 判断文件是否存在
     */
    public boolean isFileExit(String WORD_NAME) {
        // Returns true only when the directory Constants.WORD_DIR exists and a file at
        // Constants.WORD_DIR followed directly by the given name exists; no separator is inserted
        // between the two.
        boolean isExists = false;
        String WORD_DIR = Constants.WORD_DIR;
        File file = new File(WORD_DIR);
        if (file.exists()) {
            String filePath = Constants.WORD_DIR + WORD_NAME;
            File wfile = new File(filePath);
            if (wfile.exists()) {
                isExists = true;
            }
        } else {
            isExists = false;
        }
        return isExists;
    }

    class ViewHolder {
        TextView tv_date;
        TextView tv_create_date;
        TextView tv_word_name;
        TextView tv_load_status;
        RelativeLayout rl_download_word;
        NumberProgressBar number_progress_bar;
    }

    /**
     * Stores progress for one position and calls notifyDataSetChanged so getView re-reads it;
     * passing a negative value hides that row's bar again.
     */
    public void setIsShowMap(int position, int progress) {
        isShowMap.put(position, progress);
        notifyDataSetChanged();
    }

    public void setOnSeeReportListener(onSeeReportListener listener) {
        this.listener = listener;
    }
}
