/*
 * Shows a dialog listing the stations held in the local database and lets the user mark any number
 * of them. Stations already marked are taken from the comma-separated id string returned by
 * MyTools.getChoose(). list backs the adapter and list_temp keeps the full set, and both hold the
 * same StationBean objects, so a choose flag set through one is seen through the other. Search
 * narrows list to names that contain the keyword, and the delete icon restores the full set.
 * Refresh reloads stations from the server, stores them and rebuilds both lists while keeping the
 * marks. The confirm button passes the marked names and ids to the listener, which must be set
 * with setOnWorkChooseListener before it is pressed.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.WorkingChooseAdapter;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.bean.TransformerBean;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.listener.OnWorkChooseListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkingChooseFragment extends DialogFragment {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;
    /**
     * The adapter is built on this instance, so every change clears and refills it in place and
     * then calls notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<StationBean> list = new ArrayList<>();
    private WorkingChooseAdapter adapter;
    private XSDB_New db;
    private OnWorkChooseListener listener;
    /**
     * Holds the full, unfiltered station set; search and reset both read from here and never from
     * the possibly filtered list.
     */
    private List<StationBean> list_temp = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set up, and the
        // transparent background lets the inflated layout define the visible shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_working_choose, null);
        unbinder = ButterKnife.bind(this, v);
        db = XSDB_New.getInstance(getActivity());
        List<StationBean> stations = db.getStation();
        String str = MyTools.getChoose();
        // For example, "3,7" gives ["3","7"]. An empty string gives [""], which matches no id,
        // because String.valueOf of an int is never empty.
        String[] ss = str.split(",");
        list.addAll(stations);
        // For each saved id, only the first bean with that id is marked, because of the break. A
        // repeated id in the string just marks the same bean again.
        for (int i = 0; i < ss.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                if (ss[i].equals(String.valueOf(list.get(j).getStationId()))) {
                    list.get(j).setChoose(true);
                    break;
                }
            }
        }
        // These are the same StationBean objects that were added to list, not copies, so the flags
        // set above are visible here too.
        list_temp.addAll(stations);
        Utils.print(new Gson().toJson(list));

        initView();


        return v;
    }

    private void initView() {
        adapter = new WorkingChooseAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // The dialog is full width and 80% of the screen height, for example (int)(1920 * 0.8) =
        // 1536 pixels.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.8));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @OnClick({R.id.btn, R.id.iv_delete, R.id.iv_refresh, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                List<String> stationNames = new ArrayList<>();
                List<String> stationIds = new ArrayList<>();
                // Only the beans currently in list are scanned, in list order, so while a search
                // filter is active, marked stations outside the filter are not passed on.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        stationNames.add(list.get(i).getName());
                        stationIds.add(list.get(i).getStationId() + "");
                    }
                }
                Utils.print(new Gson().toJson(stationNames));
                listener.choose(stationNames, stationIds);
                dismiss();
                break;
            case R.id.iv_delete:
                // Clears the keyword and restores every station; choose flags survive because the
                // beans are shared with list_temp.
                list.clear();
                etKeyword.setText("");
                list.addAll(list_temp);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_refresh:
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("是否刷新巡视地点")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The server reload runs only on the positive button; cancel just
                                // closes the prompt.
                                initData();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_search:
                //搜索
                String keyword = etKeyword.getText().toString().trim();
                // A keyword that is blank after trimming shows a toast and leaves the list as it
                // is.
                if (keyword.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                }
                list.clear();
                Utils.print(new Gson().toJson(list_temp));
                // Each search starts again from list_temp, so searches do not narrow one another.
                // The match is a case-sensitive substring test, so "North" matches "North Yard".
                for (int i = 0; i < list_temp.size(); i++) {
                    if (list_temp.get(i).getName().contains(keyword)) {
                        list.add(list_temp.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void setOnWorkChooseListener(OnWorkChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the stations for the current user id and user type. Retrofit delivers these
     * callbacks on the main thread, which is why they can touch the adapter directly.
     */
    private void initData() {
        Utils.showTs("正在刷新，请稍后");
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getComXSUser2(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // With no body, the call returns quietly with no toast and no change.
                        if (response.body() == null)
                            return;
                        Utils.print(MyTools.getUserId() + "权限下的信息---->" + response.body().toString());
                        try {
                            // The response is expected to have a "msg" array of groups, each with
                            // a "sonlist" of stations, each with "devmodel"."sonlist" devices. Any
                            // missing key throws JSONException, which is caught and printed, so
                            // nothing is saved and the lists stay as they were.
                            JSONArray jsonArray = new JSONObject(response.body().toString()).getJSONArray("msg");
                            // This local list shadows the field, which is why the field is later
                            // written through WorkingChooseFragment.this.list.
                            List<StationBean> list = new ArrayList<>();
                            List<TransformerBean> list2;
                            Utils.print(jsonArray.length() + "哈");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONArray jsonArray1 = jsonObject.getJSONArray("sonlist");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                                    StationBean stationBean = new StationBean();
                                    int stationId = jsonObject2.getInt("resourceid");
                                    stationBean.setStationId(stationId);
                                    stationBean.setName(jsonObject2.getString("name"));

                                    JSONArray jsonArray2 = jsonObject2.getJSONObject("devmodel").getJSONArray("sonlist");
                                    list2 = new ArrayList<>();
                                    for (int k = 0; k < jsonArray2.length(); k++) {
                                        TransformerBean transformerBean = new TransformerBean();
                                        JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                                        transformerBean.setTransId(jsonObject3.getInt("deviceid"));
                                        transformerBean.setName(jsonObject3.getString("name"));
                                        // Each device is tagged with its parent station's
                                        // resourceid.
                                        transformerBean.setStationId(stationId);
                                        list2.add(transformerBean);
                                    }
                                    stationBean.setTransformers(list2);
                                    list.add(stationBean);
                                }
                            }
                            // The parsed stations are stored first, and the lists below are then
                            // read back from the database rather than built from the parsed
                            // objects.
                            db.saveStationTransformersDataPrivate(list);
                            Utils.showTs("刷新成功");
                            // The marked ids are collected before list_temp is cleared, because
                            // clearing drops the only record of which stations were chosen.
                            List<String> chosenIds = new ArrayList<>();
                            for (StationBean bean : list_temp) {
                                if (bean.isChoose()) {
                                    chosenIds.add(String.valueOf(bean.getStationId()));
                                }
                            }
                            // Both lists are refilled with the same station objects, so any search
                            // filter is dropped even though the keyword text stays in the box.
                            WorkingChooseFragment.this.list.clear();
                            list_temp.clear();
                            List<StationBean> stationBeans = db.getStation();
                            for (StationBean bean : stationBeans) {
                                if (chosenIds.contains(String.valueOf(bean.getStationId()))) {
                                    bean.setChoose(true);
                                }
                            }
                            WorkingChooseFragment.this.list.addAll(stationBeans);
                            list_temp.addAll(stationBeans);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure only an error toast is shown, and the lists are
                        // left unchanged.
                        Utils.showRequestErrorTs();
                    }
                });
    }


}
