/*
 * Shows a searchable, full-width station picker dialog whose rows come from the local XSDB_New
 * store, and reports the chosen row to an OnStationChooseListener. onCreateView loads the stored
 * stations into two lists: list_temp keeps the full set and list is the one the
 * SearchStationAdapter displays. Search, clear and refresh all work by rewriting list and calling
 * notifyDataSetChanged. The refresh icon asks for confirmation first; initData then fetches the
 * user's stations and their transformers from the server, saves them through the store and reloads
 * both lists from it. Tapping a row sends its name and station id to the listener and closes the
 * dialog.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.velrevio.sgj.oper.adapter.SearchStationAdapter;
import com.velrevio.sgj.oper.bean.StationBean;
import com.velrevio.sgj.oper.bean.TransformerBean;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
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

public class StationDialogFragment extends DialogFragment {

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
    /**
     * Rows the adapter is currently showing. The adapter is given this same list object, so
     * clearing and refilling it changes what the ListView shows once notifyDataSetChanged runs.
     */
    private List<StationBean> list = new ArrayList<>();
    /**
     * Full station set that searches filter from and that the delete icon restores; only
     * onCreateView and a successful refresh replace its contents.
     */
    private List<StationBean> list_temp = new ArrayList<>();

    private SearchStationAdapter adapter;
    Unbinder unbinder;
    private XSDB_New db;
    /**
     * Receives the picked station. It must be set through setOnStationChooseListener before a row
     * is tapped, because onItemClick calls it directly.
     */
    private OnStationChooseListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_station, null);
        unbinder = ButterKnife.bind(this, view);

        // Both lists start with the same stored stations; if the store has none, the dialog opens
        // empty until a refresh succeeds.
        db = XSDB_New.getInstance(getActivity());
        List<StationBean> stationList = db.getStation();
        list.addAll(stationList);
        list_temp.addAll(stationList);

        Utils.print(new Gson().toJson(list));

        // initView must run after the lists are filled and after ButterKnife has bound lv, because
        // it hands list to the adapter and sets lv's click handler.
        initView();
        return view;
    }

    private void initView() {
        adapter = new SearchStationAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the currently shown list, so after a search it picks from the
                // filtered rows, not from list_temp.
                listener.choose(list.get(position).getName(), list.get(position).getStationId());
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        getDialog().getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics m = getActivity().getResources().getDisplayMetrics();

        // Full width and 80% of the display height, truncated to int: a 1920-pixel-high display
        // gives a 1536-pixel dialog. This runs on every resume, so the height follows the current
        // display metrics.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (m.heightPixels * 0.8));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references and click listeners; the binding throws if unbind
        // is called a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_delete, R.id.iv_refresh, R.id.tv_search})
    public void onViewClicked(View view) {
        String keyword;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the keyword also undoes any search by copying the full set back into
                // the shown list.
                etKeyword.setText("");
                list.clear();
                list.addAll(list_temp);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_refresh:
                // A refresh overwrites the stored stations, so it only starts after the user
                // confirms; the cancel button just closes the prompt.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("是否刷新巡视地点")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initData();
                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so one made only of spaces counts as empty and leaves
                // the shown rows unchanged.
                keyword = etKeyword.getText().toString().trim();
                if (keyword.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                }
                list.clear();
                Utils.print(new Gson().toJson(list_temp));
                // This is a plain, case-sensitive substring match on the name. With names "North
                // Yard" and "South Yard", the keyword "South" keeps one row and "Yard" keeps both;
                // no match leaves the list empty.
                for (int i = 0; i < list_temp.size(); i++) {
                    if (list_temp.get(i).getName().contains(keyword)) {
                        list.add(list_temp.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void setOnStationChooseListener(OnStationChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the stations the current user may see. The response's msg array holds groups, each
     * group's sonlist holds stations (resourceid, name), and each station's devmodel.sonlist holds
     * its transformers (deviceid, name), each tagged with its station's id.
     */
    private void initData() {
        Utils.showTs("正在刷新，请稍后");
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getComXSUser2(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body ends the refresh silently: nothing is saved and
                        // the lists stay as they were.
                        if (response.body() == null)
                            return;
                        Utils.print(MyTools.getUserId() + "权限下的信息" + "----" + ">" + response.body().toString());
                        JSONArray msgArr;
                        try {
                            // Any missing key or wrong type throws JSONException and abandons the
                            // whole refresh before anything is saved, so the store is never given
                            // a partly parsed list.
                            msgArr = new JSONObject(response.body().toString()).getJSONArray("msg");
                            List<StationBean> stationList = new ArrayList<>();
                            for (int i = 0; i < msgArr.length(); i++) {
                                JSONObject arrObj = msgArr.getJSONObject(i);

                                JSONArray sonlistArr = arrObj.getJSONArray("sonlist");
                                for (int j = 0; j < sonlistArr.length(); j++) {
                                    JSONObject sonlistObj = sonlistArr.getJSONObject(j);

                                    StationBean station = new StationBean();
                                    int stationId = sonlistObj.getInt("resourceid");
                                    station.setStationId(stationId);
                                    station.setName(sonlistObj.getString("name"));

                                    JSONObject transformersObj = sonlistObj.getJSONObject("devmodel");
                                    JSONArray transformers = transformersObj.getJSONArray("sonlist");

                                    List<TransformerBean> transformerList = new ArrayList<>();
                                    for (int transformerCount = 0; transformerCount < transformers.length(); transformerCount++) {
                                        TransformerBean transformer = new TransformerBean();
                                        JSONObject transObj = transformers.getJSONObject(transformerCount);
                                        transformer.setTransId(transObj.getInt("deviceid"));
                                        transformer.setName(transObj.getString("name"));
                                        transformer.setStationId(stationId);
                                        transformerList.add(transformer);
                                    }

                                    station.setTransformers(transformerList);
                                    stationList.add(station);
                                }
                            }

                            // The lists are reloaded from the store after saving rather than taken
                            // from stationList, so the dialog shows what getStation returns, the
                            // same source used when it opens.
                            db.saveStationTransformersDataPrivate(stationList);
                            Utils.showTs("刷新成功");
                            // Both lists are replaced together. This also drops any active search
                            // filter, while the keyword text stays in the box.
                            list.clear();
                            list_temp.clear();
                            List<StationBean> stationList_new = db.getStation();
                            list.addAll(stationList_new);
                            list_temp.addAll(stationList_new);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showTs("刷新失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network or conversion failures only show a message; the lists and the
                        // store are untouched.
                        Utils.showRequestErrorTs();
                    }
                });
    }
}
