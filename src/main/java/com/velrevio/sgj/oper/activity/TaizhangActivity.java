/*
 * Lists the devices under a selected station and lets the user switch company or station, filter
 * the list by keyword, and open a device's detail. onCreate loads the shop and station tree from
 * the local database, or on first use fetches and caches it through getShopList. initView then
 * picks the first shop's first child station, and initData fetches that station's devices and the
 * user's role there. list backs the adapter, while tempList keeps the last full device list, so
 * search filters tempList into list and clearing the keyword restores it. Choosing a company in
 * the dialog or a station in the picker updates stationId, and childList when the dialog is used,
 * and then reruns initData.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DevRecycleAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.bean.Sonlist;
import com.velrevio.sgj.oper.dialogfragment.TaizhangDialogFragment;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.sort.OnTaiZhangSelectedListener;
import com.velrevio.sgj.oper.sort.StationInfo;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TaizhangActivity extends BaseThemeActivity {


    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_keyword)
    MaterialEditText etKeyword;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Resource id of the current station as text. Requests send it, and their replies are dropped
     * if it has changed since they were sent.
     */
    private String stationId = "";
    /**
     * Rows shown by the adapter. After a successful fetch, the first row is always the station
     * itself and the devices follow.
     */
    private List<DevBean> list = new ArrayList<>();
    private DevRecycleAdapter recycleAdapter;
    /**
     * Reset by initData and set from the getType reply; it is passed to the detail screen.
     */
    private boolean isBanzhang;
    private String dev_info = "";
    private String dev_id = "";
    private String currentCode = "";
    /**
     * Shops with their child stations, from the database or from getCom; initView reads only the
     * first entry.
     */
    private List<ShopBean> mList = new ArrayList<>();
    private MyDB db;
    /**
     * Snapshot of the last full device list, synthetic station row included; search filters from
     * it and clearing the keyword copies it back.
     */
    private List<DevBean> tempList = new ArrayList<>();
    /**
     * Stations of the selected shop, used to fill the station picker and to map a picked name back
     * to its resource id.
     */
    private List<Sonlist> childList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taizhang);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "台账");
        db = MyDB.getInstance(this);
        //关键字监听
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //关键字清空时恢复完整列表
                if (s.toString().equals("")) {
                    // Restores only when a snapshot exists, so clearing the keyword before any
                    // data has loaded leaves list as it is.
                    if (tempList.size() != 0) {
                        list.clear();
                        list.addAll(tempList);
                        recycleAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        // With an empty cache, the screen is built only after getShopList succeeds, because that
        // callback calls initView and initData itself.
        if (db.isMGroupEmpty()) {
            getShopList();
        } else {
            List<ShopBean> shopList = db.getShop();
            mList.addAll(shopList);
            initView();
            initData();
        }
    }

    private void initView() {
        // Expects at least one shop whose first entry has a child station; that child becomes the
        // default station and its siblings fill childList.
        stationId = mList.get(0).getSonlist().get(0).getResourceid() + "";
        tvName6.setText(mList.get(0).getName());
        tvName.setText(mList.get(0).getSonlist().get(0).getName());
        childList.addAll(mList.get(0).getSonlist());
        // The adapter is given this list itself, so later clear/addAll on list followed by
        // notifyDataSetChanged refreshes the rows.
        recycleAdapter = new DevRecycleAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                // Only click type 1 opens the detail. position indexes the current list, so after
                // filtering it refers to the filtered rows.
                if (type == 1) {
                    Intent intent = new Intent(TaizhangActivity.this, TaizhangDetailActivity.class);
                    intent.putExtra("stationId", list.get(position).getDev_id());
                    intent.putExtra("stationName", list.get(position).getName());
                    intent.putExtra("isBanzhang", isBanzhang);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {

        // Cleared before the role request answers, so a previous station's role does not carry
        // over if the new reply fails or is empty.
        isBanzhang = false;
        // Captured at request time. Example: the user picks station A, then B, and A's reply
        // arrives after stationId became B; the check in the callbacks drops A's reply.
        final String reqStationId = stationId;
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getDev(queryMap)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null || !reqStationId.equals(stationId)) return;
                        Utils.print(response.body().toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                List<DevBean> mListTemp = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DevBean>>() {
                                }.getType());
                                list.clear();
                                // A synthetic row built from the displayed station name and
                                // stationId puts the station itself first, so it can be opened
                                // like a device.
                                DevBean devBean = new DevBean();
                                devBean.setName(tvName.getText().toString());
                                devBean.setDev_id(stationId);
                                list.add(devBean);
                                list.addAll(mListTemp);
                                // The snapshot is taken after the synthetic row is added, so
                                // search and restore both include it.
                                tempList.clear();
                                tempList.addAll(list);
                                recycleAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
        // Sent together with the device request, so the two replies may arrive in either order.
        Map<String, String> queryMap2 = new HashMap<>();
        queryMap2.put("resource_id", stationId);
        queryMap2.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getType(queryMap2)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null || !reqStationId.equals(stationId)) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                // Only the first entry's POSITION is read, and "1" means true; an
                                // empty array leaves the false set at the start of initData.
                                if (jsonArray.length() > 0) {
                                    if (jsonArray.getJSONObject(0).getString("POSITION").equals("1")) {
                                        isBanzhang = true;
                                    } else {
                                        isBanzhang = false;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }


    @OnClick({R.id.ll_name6, R.id.tv_name, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name6:
                TaizhangDialogFragment dialogFragment = new TaizhangDialogFragment();
                dialogFragment.setOnSelectedListener(new OnTaiZhangSelectedListener() {
                    @Override
                    public void onSelected(String comName, String stationName, String sId, List<StationInfo> list) {
                        stationId = sId;
                        tvName6.setText(comName);
                        tvName.setText(stationName);
                        childList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            Sonlist sonlist = new Sonlist();
                            sonlist.setName(list.get(i).getName());
                            sonlist.setResourceid(list.get(i).getID());
                            childList.add(sonlist);
                        }
                        initData();

                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_search:
                String s = etKeyword.getText().toString();
                // An empty keyword only shows a toast. Search also does nothing while
                // recycleAdapter is still null, which is the case before initView runs.
                if (s.equals("")) {
                    Utils.showTs("请输入关键词");
                } else if (recycleAdapter != null) {
                    // This local list shadows the field; this.tempList is the full source.
                    // Matching is a plain substring test, so "A1" matches "A12".
                    List<DevBean> tempList = new ArrayList<>();
                    for (int i = 0; i < this.tempList.size(); i++) {
                        if (this.tempList.get(i).getName().contains(s)) {
                            tempList.add(this.tempList.get(i));

                        }
                    }
                    // Only list is replaced; the snapshot stays whole, so clearing the keyword can
                    // restore every row.
                    list.clear();
                    list.addAll(tempList);
                    recycleAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_name:
                // Names are listed in childList order. The chosen name is mapped back by comparing
                // names, and since the loop never breaks, the last station with a duplicate name
                // wins.
                List<String> aList = new ArrayList<>();
                for (int i = 0; i < childList.size(); i++) {
                    aList.add(childList.get(i).getName());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // With no stations the picker has nothing selectable, so the selection is
                        // ignored.
                        if(aList.size()==0){
                            return;
                        }
                        tvName.setText(aList.get(options1));
                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getName().equals(aList.get(options1))) {
                                stationId = childList.get(i).getResourceid() + "";
                            }
                        }
                        initData();
                    }
                }).build();
                pvOptions.setPicker(aList);
                pvOptions.show();

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getShopList() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("userid", MyTools.getUserId());
        queryMap.put("user_type", MyTools.getUserType());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getCom(queryMap)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body returns silently, leaving the screen without data.
                        if (response.body() == null) return;
                        Utils.print("权限下的门店" + response.body().toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                List<ShopBean> mListTemp = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ShopBean>>() {
                                }.getType());
                                // An empty shop list caches nothing and never builds the screen,
                                // so initView and initData do not run.
                                if (mListTemp.size() > 0) {
                                    mList.addAll(mListTemp);
                                    // Cached here so the next opening reads the shops from the
                                    // database instead of the network.
                                    db.insertShop(mListTemp);
                                    initView();
                                    initData();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
    }


}
