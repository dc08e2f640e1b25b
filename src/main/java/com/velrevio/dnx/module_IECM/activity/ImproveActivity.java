/*
 * Runs a check of one station's power use: a button press sends 23 asynchronous requests, one per
 * check item and period, and sorts the device entries in each response into four grouped lists.
 * Each callback bumps a shared counter and calls getResult, which shows progress. When the counter
 * reaches the total, getResult tallies faults, picks the toolbar color from the score and saves
 * the run to the local database. At start, the date of the last saved run decides the hint text,
 * and a record button can replay that saved run into the same lists. Tapping a flagged entry opens
 * a detail screen chosen by its item code.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.adapter.Improve1Adapter;
import com.velrevio.dnx.module_IECM.bean.ImproveBean;
import com.velrevio.dnx.module_IECM.custom.WaveViewByWater;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.view.activity.EnergyActivity;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPhaseCurHisActivity;
import com.velrevio.dnx.module_IECM.view.activity.MonitorSiteDetailPhaseVoltHisActivity;
import com.velrevio.dnx.module_IECM.view.activity.PowerActivity;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All run state lives in fields shared by the request callbacks, so reBegin must reset them before
 * begin sends a new batch.
 */
public class ImproveActivity extends BaseCompatActivity {
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.lv1)
    MyListView lv1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.lv2)
    MyListView lv2;
    @BindView(R.id.tv_total3)
    TextView tvTotal3;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.lv3)
    MyListView lv3;
    @BindView(R.id.tv_total4)
    TextView tvTotal4;
    @BindView(R.id.tv_desc4)
    TextView tvDesc4;
    @BindView(R.id.lv4)
    MyListView lv4;
    @BindView(R.id.wv)
    WaveViewByWater wv;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_desc_fault)
    TextView tvDescFault;
    @BindView(R.id.lv_fault)
    MyListView lvFault;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.ll_todo)
    LinearLayout llTodo;
    private String companyId = "";
    private String stationId = "";//系统stationId
    private String stationName = "";
    /**
     * db is the local store that holds the saved runs for this station.
     */
    private MyDB db;
    /**
     * mList holds the saved entries for this station and is loaded only once, in onCreate; the
     * record button replays this list, so a run finished later in the same session is not part of
     * it.
     */
    private List<ImproveBean> mList;

    /**
     * Each adapter wraps one of the lists below; after a list changes, notifyDataSetChanged must
     * be called on its matching adapter or the rows go stale.
     */
    private Improve1Adapter adapter1;
    private Improve1Adapter adapter2;
    private Improve1Adapter adapter3;
    private Improve1Adapter adapter4;
    private Improve1Adapter adapterFault;
    /**
     * Parallel arrays: code i is sent as itemCode and name i becomes the row label, so each pair
     * must keep the same length and order; group 1 has 5 items, each requested for today and for
     * this month, which makes 10 requests.
     */
    private String[] itemCodes1 = {"FGP", "P", "COS", "I", "U"};
    private String[] itemNames1 = {"峰谷平电量占比", "负荷越限", "功率因数", "电流越限", "电压越限"};
    /**
     * Group 2 has 3 items, each requested for today and this month, which makes 6 requests.
     */
    private String[] itemCodes2 = {"VUR", "UOFFSET", "THDU"};
    private String[] itemNames2 = {"三相电压不平衡度", "电压偏差", "电压谐波畸变率"};
    /**
     * Group 3 has 2 items, each requested for today and this month, which makes 4 requests.
     */
    private String[] itemCodes3 = {"OVERLOAD", "TEMPABN"};
    private String[] itemNames3 = {"变压器超载", "变压器温度异常"};
    /**
     * Group 4 items have no period and are requested once each with type "0", which makes 3
     * requests.
     */
    private String[] itemCodes4 = {"PIC", "INFO", "TXZT"};
    private String[] itemNames4 = {"一次图", "变电站档案", "通讯状态"};
    /**
     * Entries for groups 1 to 4, filled by the tag passed to initData; listFault collects the
     * entries with flag "1" from all four groups when a run ends.
     */
    private List<ImproveBean> list1 = new ArrayList<>();
    private List<ImproveBean> list2 = new ArrayList<>();
    private List<ImproveBean> list3 = new ArrayList<>();
    private List<ImproveBean> list4 = new ArrayList<>();
    private List<ImproveBean> listFault = new ArrayList<>();
    /**
     * currentNum counts finished requests, and totalNum must equal the number begin sends: 5×2 +
     * 3×2 + 2×2 + 3 = 23; getResult tests for equality, so if these disagree the final tally never
     * runs.
     */
    private int currentNum = 0;
    private int totalNum = 23;
    /**
     * score is exactScore truncated to an int; both start at 100 and go down by each response's
     * deductScore, and scoreLimit is the value below which the warning colors are used.
     */
    private int score = 100;
    private int scoreLimit = 80;
    private double exactScore = 100;
    /**
     * The same pattern writes the finish time in getResult and parses it back in onCreate, so
     * changing it stops older saved dates from parsing.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * mNum1 to mNum4 count the flagged entries per group and are shown in tvDesc1 to tvDesc4.
     */
    private int mNum1 = 0;
    private int mNum2 = 0;
    private int mNum3 = 0;
    private int mNum4 = 0;
    /**
     * mTag1 is set once the warning colors are applied and mTag2 once green is applied; each
     * clears the other, so setBarColor runs only when the score crosses scoreLimit, and two runs
     * in a row below 80 call wv.setPaintColor just once.
     */
    private boolean mTag1;
    private boolean mTag2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve);
        ButterKnife.bind(this);
        // stationId from the intent is the key for the database lookup and the stationId parameter
        // of every request.
        companyId = getIntent().getStringExtra("companyId");
        stationId = getIntent().getStringExtra("stationId");
        stationName = getIntent().getStringExtra("stationName");
        // setBarColor needs the toolbar from the layout, so it must run after setContentView.
        setBarColor(R.color.green);
        db = MyDB.getInstance(this);
        // Only the date of the first returned record is checked against the three-day limit.
        mList = db.getImproveByCompanyId(stationId);
        if (mList.size() != 0) {
            String date = mList.get(0).getDate();
            try {
                // The date is parsed in the formatter's default time zone, and both sides are cut
                // to seconds before subtracting; for example, a record from four days ago gives a
                // difference of about 345600, above the 259200-second (three-day) limit, so the
                // hint urges a new check and the record button is hidden.
                long time = format.parse(date).getTime();
                long now = System.currentTimeMillis() / 1000;
                long diff = now - time / 1000;
                if (diff > 3 * 24 * 60 * 60) {
                    tvTip.setText("您已经很久没有体检了，建议您立即体检");
                    btnRecord.setVisibility(View.GONE);
                } else {
                    tvTip.setText("您最近三天有体检记录，请保持定期体检！\n上次：" + date);
                    btnRecord.setVisibility(View.VISIBLE);
                    btn.setText("重新体检");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The adapters are created after the database check; requests start only from a button
        // click, so the adapters exist before any callback uses them.
        initView();
    }

    /**
     * Each call sets the toolbar as the action bar again and resets its title along with its
     * color; the status bar is tinted only on API 21 and up, where setStatusBarColor exists and
     * needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
     */
    private void setBarColor(int color) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        toolbar.setTitle("用电体检(" + stationName + ")");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * Sends one check request. The callback captures name, itemCode, type and tag, copies them
     * into every entry it builds, and uses tag to choose which of the four lists receives those
     * entries. For a null body, a code other than "1", a JSON error or a transport failure, the
     * callback increments currentNum and then calls getResult, so each such request counts toward
     * the 23.
     */
    private void initData(final String name, final String itemCode, final String type, final String tag) {
        final Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("itemCode", itemCode);
        map.put("stationId", stationId);
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .improve(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // currentNum is incremented first, so the early return on a null body
                        // still counts the request as finished.
                        currentNum++;
                        if (response.body() == null) {
                            getResult();
                            return;
                        }
                        Utils2.print(map.toString());
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // A code other than "1" adds no entries and deducts nothing, but the
                            // request still counts toward completion.
                            if (object.getString("code").equals("1")) {
                                JSONObject msg = object.getJSONObject("msg");
                                // flag comes once per response and is copied onto every device
                                // entry; "1" marks a fault in getResult and makes the row
                                // clickable.
                                String flag = msg.getString("flag");
                                // Deductions are summed exactly and only the int score is
                                // truncated. For example, 100 − 2.5 gives 97.5, which is stored as 97.
                                double deductScore = Double.valueOf(msg.getString("deductScore"));
                                exactScore -= deductScore;
                                score = (int) exactScore;
                                tvScore.setText(String.valueOf(score));
                                // Each itemList element becomes one entry, so an empty array adds
                                // no rows for this item and it adds nothing to its group's total.
                                JSONArray itemList = msg.getJSONArray("itemList");
                                for (int i = 0; i < itemList.length(); i++) {
                                    JSONObject object1 = itemList.getJSONObject(i);
                                    String dev_id = object1.getString("dev_id");
                                    String message = object1.getString("message");
                                    ImproveBean bean = new ImproveBean();
                                    bean.setType(type);
                                    bean.setItemCode(itemCode);
                                    bean.setName(name);
                                    bean.setDev_id(dev_id);
                                    bean.setTag(tag);
                                    // A blank message is shown as the normal label instead of an
                                    // empty row.
                                    if (message.equals("")) {
                                        bean.setMessage("正常");
                                    } else {
                                        bean.setMessage(message);
                                    }
                                    bean.setFlag(flag);
                                    if (tag.equals("1")) {
                                        list1.add(bean);
                                    } else if (tag.equals("2")) {
                                        list2.add(bean);
                                    } else if (tag.equals("3")) {
                                        list3.add(bean);
                                    } else if (tag.equals("4")) {
                                        list4.add(bean);
                                    }
                                }
                                // Only the adapter whose list was just filled is refreshed.
                                if (tag.equals("1")) {
                                    adapter1.notifyDataSetChanged();
                                } else if (tag.equals("2")) {
                                    adapter2.notifyDataSetChanged();
                                } else if (tag.equals("3")) {
                                    adapter3.notifyDataSetChanged();
                                } else if (tag.equals("4")) {
                                    adapter4.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key or malformed JSON adds one placeholder entry marked
                            // normal with flag "0", so it never counts as a fault; any entries
                            // already added and any deduction already applied before the error
                            // stay in place.
                            ImproveBean bean = new ImproveBean();
                            bean.setType(type);
                            bean.setItemCode(itemCode);
                            bean.setName(name);
                            bean.setMessage("正常");
                            bean.setFlag("0");
                            bean.setTag(tag);
                            if (tag.equals("1")) {
                                list1.add(bean);
                            } else if (tag.equals("2")) {
                                list2.add(bean);
                            } else if (tag.equals("3")) {
                                list3.add(bean);
                            } else if (tag.equals("4")) {
                                list4.add(bean);
                            }
                            if (tag.equals("1")) {
                                adapter1.notifyDataSetChanged();
                            } else if (tag.equals("2")) {
                                adapter2.notifyDataSetChanged();
                            } else if (tag.equals("3")) {
                                adapter3.notifyDataSetChanged();
                            } else if (tag.equals("4")) {
                                adapter4.notifyDataSetChanged();
                            }
                        }
                        getResult();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A transport failure adds no entry and deducts nothing; it only advances
                        // the progress count.
                        currentNum++;
                        getResult();
                    }
                });
    }

    /**
     * Called once per finished request: it always updates the progress label, and it runs the
     * final tally only when currentNum equals totalNum. For example, after 5 of 23 requests the
     * rate is about 21.7, and the float is put into the label unrounded.
     */
    private void getResult() {
        float rate = (float) currentNum / (float) totalNum;
        rate = rate * 100;
        btn.setText("体检中(" + rate + "%)");
        if (currentNum == totalNum) {
            btn.setText("重新体检");
            btn.setEnabled(true);
            // The record button is hidden once a new run ends, so a replay cannot mix stored
            // entries with new ones.
            btnRecord.setVisibility(View.GONE);
            // list gathers the entries of all four groups in group order for saving.
            List<ImproveBean> list = new ArrayList<>();
            boolean tag_result = false;//判断是否异常
            // Entries with flag "1" are copied into listFault and counted per group; reBegin
            // cleared listFault, so it holds only this run's faults.
            for (ImproveBean bean : list1) {
                list.add(bean);
                if (bean.getFlag().equals("1")) {
                    listFault.add(bean);
                    tag_result = true;
                    mNum1++;
                }
            }
            for (ImproveBean bean : list2) {
                list.add(bean);
                if (bean.getFlag().equals("1")) {
                    listFault.add(bean);
                    tag_result = true;
                    mNum2++;
                }
            }
            for (ImproveBean bean : list3) {
                list.add(bean);
                if (bean.getFlag().equals("1")) {
                    listFault.add(bean);
                    tag_result = true;
                    mNum3++;
                }
            }
            for (ImproveBean bean : list4) {
                list.add(bean);
                if (bean.getFlag().equals("1")) {
                    listFault.add(bean);
                    tag_result = true;
                    mNum4++;
                }
            }
            tvDesc1.setText(String.valueOf(mNum1));
            tvDesc2.setText(String.valueOf(mNum2));
            tvDesc3.setText(String.valueOf(mNum3));
            tvDesc4.setText(String.valueOf(mNum4));
            // The totals count entries, not check items, because one item can return several
            // device entries.
            tvTotal1.setText(String.valueOf(list1.size()));
            tvTotal2.setText(String.valueOf(list2.size()));
            tvTotal3.setText(String.valueOf(list3.size()));
            tvTotal4.setText(String.valueOf(list4.size()));
            adapterFault.notifyDataSetChanged();
            tvDescFault.setText(String.valueOf(listFault.size()));
            if (tag_result) {
                tvTip.setText("体检结束，发现一些用电异常，请查看结果");
                llTodo.setVisibility(View.VISIBLE);
            } else {
                tvTip.setText("体检结束，未发现任何问题请继续保持");
                llTodo.setVisibility(View.GONE);
            }
            // Below scoreLimit the warning colors apply, otherwise green; the mTag pair skips
            // repeating a color that is already in place.
            if (score < scoreLimit) {
                mTag2 = false;
                if (!mTag1) {
                    setBarColor(R.color.system_classic_color);
                    // Only the warning path changes the wave paint; the green path leaves it as it
                    // is.
                    wv.setPaintColor();
                    mTag1 = true;
                }
            } else {
                mTag1 = false;
                if (!mTag2) {
                    setBarColor(R.color.green);
                    mTag2 = true;
                }
            }
            // Saves the int score, every entry and the finish time in the format onCreate parses;
            // mList is not reloaded here.
            db.addImproveInfo(stationId, String.valueOf(score), list, format.format(new Date()));
        }
    }

    /**
     * The adapters wrap the field lists themselves, so the lists must be changed in place with
     * clear and add, never reassigned.
     */
    private void initView() {
        adapter1 = new Improve1Adapter(this, list1);
        lv1.setAdapter(adapter1);
        adapter2 = new Improve1Adapter(this, list2);
        lv2.setAdapter(adapter2);
        adapter3 = new Improve1Adapter(this, list3);
        lv3.setAdapter(adapter3);
        adapter4 = new Improve1Adapter(this, list4);
        lv4.setAdapter(adapter4);
        adapterFault = new Improve1Adapter(this, listFault);
        lvFault.setAdapter(adapterFault);
        // Only entries with flag "1" open a detail screen; taps on normal rows do nothing.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImproveBean bean = list1.get(position);
                if (bean.getFlag().equals("1")) {
                    if (bean.getItemCode().equals("FGP")) {
                        Intent intent = new Intent(ImproveActivity.this, EnergyActivity.class);
                        // dev_id must parse as a long, since Long.valueOf throws otherwise; it is
                        // passed under the stationId key.
                        intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                        intent.putExtra("tag", "1");
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("P")) {
                        Intent intent = new Intent(ImproveActivity.this, PowerActivity.class);
                        intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                        intent.putExtra("typeId", "0");
                        intent.putExtra("tag", "1");
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("COS")) {
                        Intent intent = new Intent(ImproveActivity.this, PowerFactoryDMYActivity.class);
                        intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                        intent.putExtra("tag", "1");
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("I")) {
                        // The current and voltage history screens take dev_id as a string, along
                        // with an empty devName.
                        Intent intent = new Intent(ImproveActivity.this, MonitorSiteDetailPhaseCurHisActivity.class);
                        intent.putExtra("devName", "");
                        intent.putExtra("devId", bean.getDev_id());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("U")) {
                        Intent intent = new Intent(ImproveActivity.this, MonitorSiteDetailPhaseVoltHisActivity.class);
                        intent.putExtra("devName", "");
                        intent.putExtra("devId", bean.getDev_id());
                        startActivity(intent);
                    }
                }
            }
        });
        // Group 2 passes the activity's stationId string and the entry's dev_id as separate
        // extras.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImproveBean bean = list2.get(position);
                if (bean.getFlag().equals("1")) {
                    if (bean.getItemCode().equals("VUR")) {
                        Intent intent = new Intent(ImproveActivity.this, SanXiangNoBalanceActivity.class);
                        intent.putExtra("stationId", stationId);
                        intent.putExtra("devId", bean.getDev_id());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("UOFFSET")) {
                        Intent intent = new Intent(ImproveActivity.this, VolOffActivity.class);
                        intent.putExtra("stationId", stationId);
                        intent.putExtra("devId", bean.getDev_id());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("THDU")) {
                        Intent intent = new Intent(ImproveActivity.this, VXieBoActivity.class);
                        intent.putExtra("stationId", stationId);
                        intent.putExtra("devId", bean.getDev_id());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    }
                }
            }
        });
        // Group 3 converts the activity's stationId to a long, so here it must be numeric.
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImproveBean bean = list3.get(position);
                if (bean.getFlag().equals("1")) {
                    if (bean.getItemCode().equals("OVERLOAD")) {
                        Intent intent = new Intent(ImproveActivity.this, FuzaiActivity.class);
                        intent.putExtra("stationId", Long.valueOf(stationId));
                        intent.putExtra("devId", bean.getDev_id());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    } else if (bean.getItemCode().equals("TEMPABN")) {
                        Intent intent = new Intent(ImproveActivity.this, TransWenDuActivity.class);
                        intent.putExtra("stationId", Long.valueOf(stationId));
                        intent.putExtra("devId", bean.getDev_id());
                        intent.putExtra("type", bean.getType());
                        startActivity(intent);
                    }
                }
            }
        });
        // Every fault entry is flagged, so there is no flag test; the branches match those of the
        // per-group lists, and group 4 codes (PIC, INFO, TXZT) match none of them, so tapping a
        // group 4 fault does nothing.
        lvFault.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImproveBean bean = listFault.get(position);
                if (bean.getItemCode().equals("FGP")) {
                    Intent intent = new Intent(ImproveActivity.this, EnergyActivity.class);
                    intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                    intent.putExtra("tag", "1");
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("P")) {
                    Intent intent = new Intent(ImproveActivity.this, PowerActivity.class);
                    intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                    intent.putExtra("typeId", "0");
                    intent.putExtra("tag", "1");
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("COS")) {
                    Intent intent = new Intent(ImproveActivity.this, PowerFactoryDMYActivity.class);
                    intent.putExtra("stationId", Long.valueOf(bean.getDev_id()));
                    intent.putExtra("tag", "1");
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("I")) {
                    Intent intent = new Intent(ImproveActivity.this, MonitorSiteDetailPhaseCurHisActivity.class);
                    intent.putExtra("devName", "");
                    intent.putExtra("devId", bean.getDev_id());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("U")) {
                    Intent intent = new Intent(ImproveActivity.this, MonitorSiteDetailPhaseVoltHisActivity.class);
                    intent.putExtra("devName", "");
                    intent.putExtra("devId", bean.getDev_id());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("VUR")) {
                    Intent intent = new Intent(ImproveActivity.this, SanXiangNoBalanceActivity.class);
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("devId", bean.getDev_id());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("UOFFSET")) {
                    Intent intent = new Intent(ImproveActivity.this, VolOffActivity.class);
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("devId", bean.getDev_id());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("THDU")) {
                    Intent intent = new Intent(ImproveActivity.this, VXieBoActivity.class);
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("devId", bean.getDev_id());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("OVERLOAD")) {
                    Intent intent = new Intent(ImproveActivity.this, FuzaiActivity.class);
                    intent.putExtra("stationId", Long.valueOf(stationId));
                    intent.putExtra("devId", bean.getDev_id());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                } else if (bean.getItemCode().equals("TEMPABN")) {
                    Intent intent = new Intent(ImproveActivity.this, TransWenDuActivity.class);
                    intent.putExtra("stationId", Long.valueOf(stationId));
                    intent.putExtra("devId", bean.getDev_id());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.btn, R.id.btn_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // reBegin must run before begin: it zeroes currentNum and the score and disables
                // btn, so a second batch cannot start while one is running.
                reBegin();
                begin();
                break;
            case R.id.btn_record:
                // Replays the saved run: stored entries go back into their groups by their saved
                // tag, and the lists are cleared first so replaying twice does not duplicate rows.
                list1.clear();
                list2.clear();
                list3.clear();
                list4.clear();
                listFault.clear();
                for (int i = 0; i < mList.size(); i++) {
                    ImproveBean bean = mList.get(i);
                    String tag = bean.getTag();
                    if (tag.equals("1")) {
                        list1.add(bean);
                    } else if (tag.equals("2")) {
                        list2.add(bean);
                    } else if (tag.equals("3")) {
                        list3.add(bean);
                    } else if (tag.equals("4")) {
                        list4.add(bean);
                    }
                }
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                adapter4.notifyDataSetChanged();
                btnRecord.setVisibility(View.GONE);
                boolean tag_result = false;//判断是否异常
                for (ImproveBean bean : list1) {
                    // score is set in turn from each group 1 entry's stored deductScore, which
                    // must be an integer string, so the last group 1 entry decides the value
                    // shown; with no group 1 entries, score keeps its current value.
                    score = Integer.valueOf(bean.getDeductScore());
                    if (bean.getFlag().equals("1")) {
                        listFault.add(bean);
                        tag_result = true;
                        mNum1++;
                    }
                }
                for (ImproveBean bean : list2) {
                    if (bean.getFlag().equals("1")) {
                        listFault.add(bean);
                        tag_result = true;
                        mNum2++;
                    }
                }
                for (ImproveBean bean : list3) {
                    if (bean.getFlag().equals("1")) {
                        listFault.add(bean);
                        tag_result = true;
                        mNum3++;
                    }
                }
                for (ImproveBean bean : list4) {
                    if (bean.getFlag().equals("1")) {
                        listFault.add(bean);
                        tag_result = true;
                        mNum4++;
                    }
                }
                // Group totals and fault counts are shown the same way as at the end of a live
                // run.
                tvDescFault.setText(String.valueOf(listFault.size()));
                adapterFault.notifyDataSetChanged();
                tvDesc1.setText(String.valueOf(mNum1));
                tvDesc2.setText(String.valueOf(mNum2));
                tvDesc3.setText(String.valueOf(mNum3));
                tvDesc4.setText(String.valueOf(mNum4));
                tvTotal1.setText(String.valueOf(list1.size()));
                tvTotal2.setText(String.valueOf(list2.size()));
                tvTotal3.setText(String.valueOf(list3.size()));
                tvTotal4.setText(String.valueOf(list4.size()));
                tvScore.setText(String.valueOf(score));
                btn.setText("重新体检");
                if (tag_result) {
                    tvTip.setText("体检结束，发现一些用电异常，请查看结果");
                    llTodo.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setText("体检结束，未发现任何问题请继续保持");
                    llTodo.setVisibility(View.GONE);
                }
                // The same color switch as in getResult, using the score taken from the saved
                // entries.
                if (score < scoreLimit) {
                    mTag2 = false;
                    if (!mTag1) {
                        setBarColor(R.color.system_classic_color);
                        wv.setPaintColor();
                        mTag1 = true;
                    }
                } else {
                    mTag1 = false;
                    if (!mTag2) {
                        setBarColor(R.color.green);
                        mTag2 = true;
                    }
                }
                break;
        }
    }

    /**
     * Clears every list and notifies the adapters before any request is sent, so old rows
     * disappear at once; totalNum is set back to 23 to match begin.
     */
    private void reBegin() {
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        listFault.clear();
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        adapter4.notifyDataSetChanged();
        adapterFault.notifyDataSetChanged();
        tvTip.setText("正在体检中,请您耐心等待...");
        // btn stays disabled until getResult re-enables it when the run completes.
        btn.setEnabled(false);
        score = 100;
        exactScore = 100;
        currentNum = 0;
        totalNum = 23;
        mNum1 = 0;
        mNum2 = 0;
        mNum3 = 0;
        mNum4 = 0;
    }

    /**
     * Sends all 23 requests at once; responses can arrive in any order, so rows within a group
     * appear in arrival order rather than in array order.
     */
    private void begin() {
        for (int i = 0; i < itemNames1.length; i++) {
            // Type "1" is today and type "2" is this month, and the suffix on the label tells the
            // two rows apart; the last argument picks the group.
            initData(itemNames1[i] + "(今日)", itemCodes1[i], "1", "1");
            initData(itemNames1[i] + "(本月)", itemCodes1[i], "2", "1");
        }
        for (int i = 0; i < itemNames2.length; i++) {
            initData(itemNames2[i] + "(今日)", itemCodes2[i], "1", "2");
            initData(itemNames2[i] + "(本月)", itemCodes2[i], "2", "2");
        }
        for (int i = 0; i < itemNames3.length; i++) {
            initData(itemNames3[i] + "(今日)", itemCodes3[i], "1", "3");
            initData(itemNames3[i] + "(本月)", itemCodes3[i], "2", "3");
        }
        for (int i = 0; i < itemNames4.length; i++) {
            // Group 4 items use type "0" and carry no period suffix.
            initData(itemNames4[i], itemCodes4[i], "0", "4");
        }
    }
}
