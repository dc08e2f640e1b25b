/*
 * Lists the attachments (FujianBean) of a record. Attachments with ext "jpg" or "png" load into iv
 * through Glide from a server URL built from the id; other files get a text button whose label
 * tracks download state. That state is filled lazily: a file row whose bean has no isDownLoad
 * value calls getFileName, and its callback stores URL, file name and state on the bean, then
 * calls notifyDataSetChanged so the row is bound again with a click handler. Tapping that handler
 * either runs downFile into Constants.WORD_DIR, which opens the file on success, or opens the
 * already saved file through openOffice.
 */
package com.velrevio.sgj.oper.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.FujianBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FujianAdapter extends RecyclerView.Adapter<FujianAdapter.MyHolder> {
    private List<FujianBean> list;
    private Context context;
    private OnRecyclerItemClickListener listener;

    public FujianAdapter(Context context, List<FujianBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_fujian, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.tv_desc = view.findViewById(R.id.tv_desc);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.iv = view.findViewById(R.id.iv);
        holder.tv_type = view.findViewById(R.id.tv_type);
        holder.tv_file = view.findViewById(R.id.tv_file);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final FujianBean bean=list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Stores the id on tv_type so that getFileName's callback can check that the recycled
        // TextView still shows this attachment before writing to it.
        holder.tv_type.setTag(bean.getId());
        // A null description shows "描述：无" rather than the text "null".
        if(bean.getDescr()==null){
            holder.tv_desc.setText("描述：无");
        }else{
            holder.tv_desc.setText("描述："+bean.getDescr());
        }
        holder.tv_time.setText("上传时间："+bean.getFile_time());
        // getExt must not be null. Only the lowercase "jpg" and "png" count as images, so "JPG"
        // goes down the file branch.
        if(bean.getExt().equals("jpg")||bean.getExt().equals("png")){
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv_file.setVisibility(View.GONE);
            holder.tv_type.setText("类型：图片");
            // The image comes from the get_pic_htf endpoint keyed by attachment id; dontAnimate
            // turns off Glide's transition when the image appears.
            Glide.with(context).load(Constants.URL+"rest/job_handover/get_pic_htf?id="+bean.getId()).dontAnimate().into(holder.iv);
        }else{
            holder.tv_type.setText("类型：文件");
            holder.tv_file.setVisibility(View.VISIBLE);
            // A non-null isDownLoad means getFileName has already stored the URL and file name
            // that the click handler needs.
            if(bean.getIsDownLoad()!=null){
                holder.tv_file.setText(bean.getIsDownLoad());
                holder.tv_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Creates WORD_DIR first so the download has a folder to write into.
                        File file=new File(Constants.WORD_DIR);
                        if(!file.exists()){
                            file.mkdirs();
                        }
                        String savePath=Constants.WORD_DIR+bean.getFileName();

                        File file2=new File(savePath);
                        // Only the exact label "未下载(点击下载)" starts a download. Any other label,
                        // such as "已下载(点击查看)" set after success, opens the local file.
                        if(bean.getIsDownLoad().equals("未下载(点击下载)")){
                            Utils.showTs("开始下载...");
                            downFile(savePath,bean.getDownLoadUrl(),position);
                         }else{
                            //打开文件
                            openOffice(file2);

                        }
                    }
                });
            }else{
                // Clearing the text and handler keeps a recycled holder from showing or acting on
                // another attachment's state while the lookup runs.
                holder.tv_file.setText("");
                holder.tv_file.setOnClickListener(null);
                // Each bind of an unresolved row sends a new request. Once the callback sets
                // isDownLoad, the next bind takes the branch above.
                getFileName(bean.getId(),holder.tv_type,position);
            }
            // Hides the image view that a recycled holder may have shown for a picture.
            holder.iv.setVisibility(View.GONE);
        }


    }
    /**
     * Asks the server for the attachment's URL. On code "1" it stores the URL and its last segment
     * as the file name (".../x/a.doc" gives "a.doc"), sets the state by whether that file exists
     * locally, and refreshes. Otherwise it writes "暂无" into the passed TextView if it still shows this entry.
     */
    private void getFileName(final String id,final TextView tv,final int postion) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getFujianFile(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body, as Retrofit gives for an error status, ends the callback
                        // without changing the row.
                        if(response.body()==null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            if(jo.getString("code").equals("1")){
                                String url=jo.getString("url");
                                String[] arr=url.split("/");
                                String fileName=arr[arr.length-1];

                                if(isFileExit(fileName)){
                                    list.get(postion).setIsDownLoad("已下载(点击查看)");
                                }else{
                                    list.get(postion).setIsDownLoad("未下载(点击下载)");

                                }
                                // postion is the index captured at bind time, so the values go to
                                // whichever bean sits there when the response arrives.
                                list.get(postion).setDownLoadUrl(url);
                                list.get(postion).setFileName(fileName);
                                notifyDataSetChanged();
                            }else if(String.valueOf(id).equals(String.valueOf(tv.getTag()))){
                                tv.setText("暂无");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A network failure leaves the row with empty text and no handler until it is
                    // bound again, and that bind sends another request.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable e) {
                    }
                });
    }
    /**
     * 判断文件是否存在
     */
    public  boolean isFileExit(String fileName) {
        // Returns false without looking for the file when WORD_DIR does not exist yet.
        File file = new File(Constants.WORD_DIR);
        if (!file.exists()) {
            return false;
        }

        // Built by the same concatenation as savePath in onBindViewHolder, so both look at the
        // same path.
        String uri = Constants.WORD_DIR + fileName;
        File wordFile = new File(uri);
        if (wordFile.exists()) {
            return true;
        }
        return false;
    }
    /**
     * Each call makes a new FinalHttp and writes to savePath. The callbacks update the bean at
     * position, which must still be the same attachment when they run.
     */
    private void downFile(final String savePath,String down_url,final int position){
        FinalHttp finalHttp=new FinalHttp();
        finalHttp.download(down_url, savePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
             }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                if(current==count) {

                }else if(current>0){

                  }else if(current==0){

                }
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Marking the bean as downloaded makes the next tap open the file instead of
                // downloading it again.
                list.get(position).setIsDownLoad("已下载(点击查看)");
                notifyDataSetChanged();
                openOffice(file);
             }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Deletes the partial file so that isFileExit does not later report it as
                // downloaded.
                new File(savePath).delete();
                Utils.showTs("下载失败"+strMsg);
             }
        });
    }

    /**
     * Builds an ACTION_VIEW intent for a local file. FLAG_ACTIVITY_NEW_TASK lets startActivity
     * work when context is not an Activity.
     */
    private void openOffice(File wordFile){
        Intent intentTemp = new Intent(Intent.ACTION_VIEW);
        intentTemp.addCategory(Intent.CATEGORY_DEFAULT);
        intentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentTemp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".demo.provider", wordFile);
        } else {
            contentUri = Uri.fromFile(wordFile);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = wordFile.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intentTemp.setDataAndType(contentUri, mimeType != null ? mimeType : "application/msword");
        try {
            context.startActivity(intentTemp);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_desc,tv_time,tv_file,tv_type;
        ImageView iv;
        public MyHolder(View view) {
            super(view);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }
}
