/*
 * Shows a searchable, letter-indexed, expandable list of companies with their stores, read from
 * the local MyDB, and reports the chosen store to an OnSelectetGListener. onCreateView loads the
 * stored shops, and initData2 turns each ShopBean into a CompanyInfo with an index letter and
 * StationInfo children. It then sorts them into list1, copies them into list_temp and wires up the
 * adapter and the click handlers. Search filters list_temp into the adapter, and delete puts
 * list_temp back. Refresh, after the user confirms, fetches shops for the current user, replaces
 * the two stored tables and rebuilds through initData2. Choosing a company or a store reports the
 * store and dismisses the dialog.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompanyExpandListViewAdapter;
import com.velrevio.sgj.oper.sort.CompanyInfo;
import com.velrevio.sgj.oper.sort.CompareSortCompany;
import com.velrevio.sgj.oper.sort.LocalGroupSearch;
import com.velrevio.sgj.oper.sort.OnCompanySelectedListener;
import com.velrevio.sgj.oper.sort.OnSelectetGListener;
import com.velrevio.sgj.oper.sort.SideBarView;
import com.velrevio.sgj.oper.sort.StationInfo;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDialogFragment extends DialogFragment implements SideBarView.LetterSelectListener {

    @BindView(R.id.listview)
    ExpandableListView listview;
    @BindView(R.id.sidebarview)
    SideBarView sidebarview;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    Unbinder unbinder;
    /**
     * Both the search and delete actions and the refresh rebuild swap this adapter's data; click
     * handlers still index list1 by position.
     */
    private CompanyExpandListViewAdapter adapter;
    private OnSelectetGListener listener;
    /**
     * list1 is the sorted company list given to the adapter at build time, and list_temp holds the
     * same CompanyInfo references as the full set for search and reset.
     */
    private ArrayList<CompanyInfo> list1 = new ArrayList<>();
    private ArrayList<CompanyInfo> list_temp = new ArrayList<>();
    /**
     * The ShopBean rows last read from the database; a refresh replaces them.
     */
    List<ShopBean> data = new ArrayList<>();
    MyDB db;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //设置背景透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_shop, null);
        unbinder = ButterKnife.bind(this, view);
        db = MyDB.getInstance(getActivity());

        // Read synchronously before the view is returned, so the list shows whatever the last
        // refresh stored.
        data = db.getShop();
        initData2();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 对企业进行分组
     */
    private void initData2() {
        for (int i = 0; i < data.size(); i++) {
            CompanyInfo info = new CompanyInfo();
            info.setName(data.get(i).getName());
            // The letter is the uppercased first character of the name's spelling, so a spelling
            // starting with "b" gives "B", while anything outside A–Z is filed under "#".
            String firstName = ChineseToEnglish.getFirstSpell(data.get(i).getName()).substring(0, 1).toUpperCase();
            //单独处理正则表达式
            if (firstName.matches("[A-Z]")) {
                info.setLetter(firstName);
            } else {
                info.setLetter("#");
            }
            //公司下面的站点
            List<StationInfo> slist = new ArrayList<>();
            // Each child of the shop becomes a StationInfo that keeps its name and uses its
            // resource id as the ID.
            for (int j = 0; j < data.get(i).getSonlist().size(); j++) {
                StationInfo info1 = new StationInfo();
                info1.setName(data.get(i).getSonlist().get(j).getName());
                info1.setID(data.get(i).getSonlist().get(j).getResourceid());
                slist.add(info1);
            }
            info.setStationList(slist);
            list1.add(info);
        }
        Collections.sort(list1, new CompareSortCompany());
        // Copies references only, so list1 and list_temp share the same CompanyInfo objects.
        for (CompanyInfo cinfo : list1) {
            list_temp.add(cinfo);
        }
        adapter = new CompanyExpandListViewAdapter(getActivity(), list1);
        // A null indicator removes the default expand arrow from group rows.
        listview.setGroupIndicator(null);
        listview.setAdapter(adapter);
        //默认展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listview.expandGroup(i);
        }
        sidebarview.setOnLetterSelectListen(this);
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves group clicks to ExpandableListView's default expand and
                // collapse handling.
                return false;
            }
        });
        adapter.setOnCompanySelectedListener(new OnCompanySelectedListener() {
            @Override
            public void onSelected(String companyName, int shopPosition) {
                // Selecting a company reports its first store and passes -1 in place of a child
                // position; a company with no stores only shows a toast, and the dialog is
                // dismissed in both cases.
                if (list1.get(shopPosition).getStationList().size() > 0) {
                    String shopID = list1.get(shopPosition).getStationList().get(0).getID();
                    String shopName = list1.get(shopPosition).getStationList().get(0).getName();
                    listener.onSelected(shopName, -1, shopID);
                } else {
                    Utils.showTs("当前没有门店信息");
                }
                dismiss();
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String shopName1 = list1.get(groupPosition).getName();
                // groupPosition and childPosition index list1 and that company's station list, and
                // the store's name, position and ID go to the listener.
                String shopName = list1.get(groupPosition).getStationList().get(childPosition).getName();

                String shopId = list1.get(groupPosition).getStationList().get(childPosition).getID();
                listener.onSelected(shopName, childPosition, shopId);
                dismiss();
                // Returning false reports the click as not consumed to ExpandableListView.
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //设置为居中显示
        getDialog().getWindow().setGravity(Gravity.CENTER);
        //设置宽度填充满屏,高度为屏幕的4/5
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        // The height is truncated after scaling, so a 1920-pixel-tall screen gives a
        // 1536-pixel-tall dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (height * 0.8));
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLetterSelected(String letter) {
        setListviewPosition(letter);
        tip.setText(letter);
        tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String letter) {
        setListviewPosition(letter);
        tip.setText(letter);
    }

    @Override
    public void onLetterReleased(String letter) {
        tip.setVisibility(View.GONE);
    }

    /**
     * ListView定位到要选择的位置
     */
    private void setListviewPosition(String letter) {
        int position = adapter.getFirstLetterPosition(letter);
        if (position != -1) {
            // setSelectedGroup scrolls to the company group the adapter reports for the letter; -1
            // means no group, and the list stays put.
            listview.setSelectedGroup(position);
        }
    }

    public void setOnSelectedListener(OnSelectetGListener listener) {
        this.listener = listener;
    }

    /**
     * Start time of the last search, used only to print how long the search took.
     */
    private long time;

    @OnClick({R.id.iv_delete, R.id.iv_refresh, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etKeyword.setText("");
                // Puts back the full, unfiltered company list after the keyword is cleared.
                adapter.setData(list_temp);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_refresh:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示").setMessage("是否刷新门店数据")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The network refresh starts only when the user confirms; cancel
                                // just closes the prompt.
                                initData();

                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.tv_search:
                time = System.currentTimeMillis();
                String key = etKeyword.getText().toString().trim();
                // Filters the full list_temp with the trimmed keyword, so each search starts from
                // all companies instead of the last result.
                ArrayList<CompanyInfo> resultlist = LocalGroupSearch.search2(key, list_temp);
                adapter.setData(resultlist);
                adapter.notifyDataSetChanged();
                Utils.print(System.currentTimeMillis() - time + "");
                break;
        }
    }


    private void initData() {
        // Requests the shops visible to the user id from MyTools.
        RetrofitManager.getInstance().createReq(ApiService.class).getMyShop(MyTools.getUserId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                //这里要注意body是否为空
                if (response.body() == null) {
                    return;
                }
                Utils.print("权限下的门店" + response.body().toString());
                try {
                    JSONObject jb = new JSONObject(response.body().toString());
                    // Only code "1" is parsed; other codes show a failure toast and leave the
                    // database untouched.
                    if (jb.getString("code").equals("1")) {
                        JSONArray jsonArray = jb.getJSONArray("msg");
                        List<ShopBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ShopBean>>() {
                        }.getType());
                        // An empty result changes nothing and shows no toast, so stored shops are
                        // only replaced by a non-empty list.
                        if (list.size() > 0) {
                            // Both tables are cleared before insertShop, so stores from earlier
                            // data do not remain; data is then re-read from the database.
                            db.clearTableContent("mGroup");
                            db.clearTableContent("mChild");
                            db.insertShop(list);
                            data = db.getShop();
                            // A null listview means the views are already unbound, so only the
                            // database is updated and nothing is rebuilt.
                            if (listview != null) {
                                // Both lists are emptied before rebuilding, because initData2
                                // appends to list1 and list_temp.
                                list1.clear();
                                list_temp.clear();
                                initData2();
                            }
                            Utils.showTs("刷新成功");
                        }
                    } else {
                        Utils.showTs("获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Network failure only shows a toast; the stored shops stay as they were.
                Utils.showTs("请求失败");
            }
        });
    }
}
