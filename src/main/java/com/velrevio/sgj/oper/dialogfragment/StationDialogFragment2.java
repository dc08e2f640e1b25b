/*
 * Shows the same searchable station picker as StationDialogFragment, but fills it only from the
 * server, with no local store. onCreateView starts the request through initData and then builds
 * the adapter in initView. The response callback rewrites list_temp, the full set, and list, the
 * rows shown, from the parsed stations. Search and the delete icon filter and restore from
 * list_temp. Tapping a row sends its name and station id to the listener and dismisses the dialog.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

public class StationDialogFragment2 extends DialogFragment {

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
     * Rows the adapter shows; the adapter holds this same list object, so rewriting it plus
     * notifyDataSetChanged updates the ListView.
     */
    private List<StationBean> list = new ArrayList<>();
    /**
     * Full station set from the last parsed response, used as the source for searches and for the
     * delete icon's reset.
     */
    private List<StationBean> list_temp = new ArrayList<>();

    private SearchStationAdapter adapter;
    Unbinder unbinder;
    private XSDB_New db;
    /**
     * Must be set through setOnStationChooseListener before a row is tapped, because onItemClick
     * calls it directly.
     */
    private OnStationChooseListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_station2, null);
        unbinder = ButterKnife.bind(this, view);

        // The request is only enqueued here. Retrofit on Android delivers the callback on the main
        // thread, so it cannot run before this method returns, and by then initView has set
        // adapter for onResponse to use. Until the reply arrives, the list is empty.
        initData();
        initView();
        return view;
    }

    private void initView() {
        adapter = new SearchStationAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shown, possibly filtered, list rather than list_temp.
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

        // Full width and 80% of the display height, truncated to int: a 2000-pixel-high display
        // gives 1600 pixels. This is recomputed on every resume.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (m.heightPixels * 0.8));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; a second unbind throws.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_delete, R.id.iv_refresh, R.id.tv_search})
    public void onViewClicked(View view) {
        String keyword;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the keyword restores every station from the last response.
                etKeyword.setText("");
                list.clear();
                list.addAll(list_temp);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_refresh:
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so spaces alone are rejected with a message and the
                // shown rows stay unchanged.
                keyword = etKeyword.getText().toString().trim();
                if (keyword.equals("")) {
                    Utils.showTs("请输入关键词");
                    return;
                }
                list.clear();
                Utils.print(new Gson().toJson(list_temp));
                // Case-sensitive substring match on the name: the keyword "East" keeps "East Yard"
                // but not "east yard".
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
     * Requests the user's stations and parses them in memory only. msg holds groups, each group's
     * sonlist holds stations (resourceid, name), and each station's devmodel.sonlist holds
     * transformers (deviceid, name) that are tagged with the station id.
     */
    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getComXSUser3(MyTools.getUserId(), MyTools.getUserType())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body is ignored, leaving the lists as they were, which
                        // is empty on first load.
                        if (response.body() == null)
                            return;
                        Utils.print(MyTools.getUserId() + "权限下的信息" + "----" + ">" + response.body().toString());
                        JSONArray msgArr;
                        try {
                            // A missing key or wrong type throws JSONException and skips the list
                            // update entirely, so the dialog never shows a partly parsed result.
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

                            // Both lists get the parsed stations directly, which also clears any
                            // search filter applied while the request was pending.
                            list.clear();
                            list_temp.clear();
                            list.addAll(stationList);
                            list_temp.addAll(stationList);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Failures only show a message; the lists keep their previous contents.
                        Utils.showRequestErrorTs();
                    }
                });
    }
}
