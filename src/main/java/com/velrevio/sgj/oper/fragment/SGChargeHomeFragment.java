/*
 * Builds a home screen that summarises bills for the signed-in user: it binds views, shows a
 * greeting and the current year and month, sets up a list of bills, and starts a pull-to-refresh
 * on first entry. Each refresh calls getSgCharger and fills three areas from the reply:
 * per-category counts with their share of the total, per-status counts with the joined names of
 * the people involved, and the rows of the bill list. Clicks either open another activity or post
 * EventBus events for some subscriber to act on. Outside callers can use refreshFragment and
 * refreshBadgeNum once the view exists.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.AllProjectActivity;
import com.velrevio.sgj.oper.activity.BillDetailActivity;
import com.velrevio.sgj.oper.activity.MineActivity;
import com.velrevio.sgj.oper.activity.NewsActivity;
import com.velrevio.sgj.oper.activity.PublishBillActivity;
import com.velrevio.sgj.oper.adapter.CommentAdapter;
import com.velrevio.sgj.oper.bean.Bill_list;
import com.velrevio.sgj.oper.bean.SgChargerBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 负责人首页
 */

public class SGChargeHomeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.ib_news)
    ImageButton ibNews;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ib_publish)
    ImageButton ibPublish;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_zicha_num)
    TextView tvZichaNum;
    @BindView(R.id.tv_zicha_per)
    TextView tvZichaPer;
    @BindView(R.id.tv_repair_num)
    TextView tvRepairNum;
    @BindView(R.id.tv_repair_per)
    TextView tvRepairPer;
    @BindView(R.id.tv_xunshi_num)
    TextView tvXunshiNum;
    @BindView(R.id.tv_xunshi_per)
    TextView tvXunshiPer;
    @BindView(R.id.tv_baoyang_num)
    TextView tvBaoyangNum;
    @BindView(R.id.tv_baoyang_per)
    TextView tvBaoyangPer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    @BindView(R.id.ll_daiweixiu)
    LinearLayout llDaiweixiu;
    @BindView(R.id.ll_daijiedan)
    LinearLayout llDaijiedan;
    @BindView(R.id.tv_doing_num)
    TextView tvDoingNum;
    @BindView(R.id.tv_finished_num)
    TextView tvFinishedNum;
    @BindView(R.id.tv_wait_repair_num)
    TextView tvWaitRepairNum;
    @BindView(R.id.tv_wait_get_num)
    TextView tvWaitGetNum;
    @BindView(R.id.tv_doing_person)
    TextView tvDoingPerson;
    @BindView(R.id.tv_finished_person)
    TextView tvFinishedPerson;
    @BindView(R.id.ll_bill_done)
    LinearLayout llBillDone;
    @BindView(R.id.ll_bill_quxiao)
    LinearLayout llBillQuxiao;
    @BindView(R.id.tv_wait_repair_person)
    TextView tvWaitRepairPerson;
    @BindView(R.id.tv_wait_get_person)
    TextView tvWaitGetPerson;
    @BindView(R.id.tv_done_num)
    TextView tvDoneNum;
    @BindView(R.id.tv_done_person)
    TextView tvDonePerson;
    @BindView(R.id.ib_change)
    ImageButton ibChange;
    /**
     * Created in onCreateView but attached to ibNews only when refreshBadgeNum is called.
     */
    private QBadgeView qv;

    private Calendar calendar;
    private CommentAdapter recycleAdapter;

    /**
     * Backs recycleAdapter and is read by position in the item click handler, so initData refills
     * this same instance with clear and add rather than assigning a new list.
     */
    private List<Bill_list> list = new ArrayList<>();

    /**
     * Instance fields outlive the view, so a recreated view registers the refresh listener again
     * but does not auto-refresh a second time.
     */
    private boolean isFirstEnter = true;
    /**
     * Starts false, so the first initData only sets it and every later one posts "refreshTabNum".
     */
    private boolean isFirstLoad;
    /**
     * Always two decimals, e.g. 1 of 3 becomes "33.33".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_sg_fuzeren, null);
        unbinder = ButterKnife.bind(this, view);
        tvName.setText("HI," + MyTools.getUserName() + "你好!");
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March reads 2 and is shown as "3月".
        tvTime.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        qv = new QBadgeView(getActivity());
        ibChange.setVisibility(View.GONE);
        // initView must run before refresh so recycleAdapter exists when a refresh reply calls
        // notifyDataSetChanged.
        initView();
        refresh();
        return view;
    }

    /**
     * Starts the layout's refresh, which reaches initData through the listener set in refresh;
     * refreshLayout is a bound view, so call this only while the view exists.
     */
    public void refreshFragment() {
        refreshLayout.autoRefresh();
    }

    /**
     * Sets the listener on the current view's layout, and starts one automatic refresh only on the
     * first view creation of this instance.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Clears the category counts and the total to "-" before the request, so old numbers are not
     * shown while loading or after a failure; percentages, status texts and the list keep their
     * previous values.
     */
    private void initData() {
        if (isFirstLoad) {
            EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
        } else {
            isFirstLoad = true;
        }
        tvRepairNum.setText("-");
        tvZichaNum.setText("-");
        tvXunshiNum.setText("-");
        tvBaoyangNum.setText("-");
        tvTotalNum.setText("-");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        // resource_id is sent empty, so the request is not limited to one resource.
        map.put("resource_id", "");
        // The request runs asynchronously; Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the views can be set directly.
        RetrofitManager.getInstance().createReq(ApiService.class).getSgCharger(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The spinner is stopped before the body check so it ends even for an empty reply;
                // the null test covers a reply that arrives after the view is destroyed.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null || refreshLayout == null) {
                    return;
                }
                Utils.print("明达负责人首页数据--->" + response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Only code "1" is handled; any other code leaves every field as initData left
                    // it.
                    if (json.getString("code").equals("1")) {
                        JSONObject msg = json.getJSONObject("msg");
                        SgChargerBean sgBean = new Gson().fromJson(msg.toString(), SgChargerBean.class);
                        List<SgChargerBean.List_catgory> list_catgory = sgBean.getList_catgory();
                        // Everything below, including the status section and the list, is updated
                        // only when list_catgory is present.
                        if (list_catgory != null) {
                            int repair = 0;
                            int all = 0;
                            int zicha = 0;
                            int xunshi = 0;
                            int baoyang = 0;
                            // all sums every entry, including categories other than "1" to "4",
                            // while a repeated category overwrites instead of adding; e.g.
                            // ("1",3), ("2",1), ("5",4) gives repair 3, zicha 1, all 8.
                            for (int i = 0; i < list_catgory.size(); i++) {
                                String billstate_category = list_catgory.get(i).getBillstate_category();
                                int billcount = list_catgory.get(i).getBillcount();
                                all += billcount;
                                if (billstate_category.equals("1")) {
                                    repair = billcount;
                                } else if (billstate_category.equals("2")) {
                                    zicha = billcount;
                                } else if (billstate_category.equals("3")) {
                                    xunshi = billcount;
                                } else if (billstate_category.equals("4")) {
                                    baoyang = billcount;
                                }
                            }

                            tvRepairNum.setText(repair + "个");
                            tvZichaNum.setText(zicha + "个");
                            tvXunshiNum.setText(xunshi + "个");
                            tvBaoyangNum.setText(baoyang + "个");

                            // With all 0 the float division would give NaN, so "-" is shown
                            // instead; otherwise e.g. repair 3 of all 8 gives 3*100f/8 = 37.5,
                            // shown as "37.50%".
                            if (all != 0) {
                                tvRepairPer.setText(df.format(repair * 100f / all) + "%");
                                tvZichaPer.setText(df.format(zicha * 100f / all) + "%");
                                tvXunshiPer.setText(df.format(xunshi * 100f / all) + "%");
                                tvBaoyangPer.setText(df.format(baoyang * 100f / all) + "%");
                            } else {
                                tvRepairPer.setText("-");
                                tvZichaPer.setText("-");
                                tvXunshiPer.setText("-");
                                tvBaoyangPer.setText("-");
                            }

                            // The total has no unit suffix, unlike the four category counts.
                            tvTotalNum.setText(String.valueOf(all));

                            SgChargerBean.List_status list_status = sgBean.getList_status();
                            // tvFinishedNum shows the cancelled count, not a finished count; the
                            // completed count goes to tvDoneNum below.
                            tvDoingNum.setText(list_status.getCount_wxz() + "个任务进行中");
                            tvFinishedNum.setText(list_status.getCount_cancle() + "个任务取消");
                            tvWaitRepairNum.setText(list_status.getCount_dwx() + "个任务待维修");
                            tvWaitGetNum.setText(list_status.getCount_djd() + "个任务待接单");

                            // count_evaluation must be a decimal integer string for
                            // Integer.valueOf to parse it.
                            int count_evaluation = Integer.valueOf(list_status.getCount_evaluation());
                            tvDoneNum.setText(count_evaluation + "个任务已完成");

                            // Names are joined with "/" after the four-character label, so a
                            // length of 4 means nothing was added, e.g. names A and B give
                            // "接单人：A/B"; a single empty name also leaves length 4 and shows "暂无".
                            String doing = "接单人：";
                            for (int i = 0; i < list_status.getBill_list_wxz().size(); i++) {
                                if (i == 0) {
                                    doing += list_status.getBill_list_wxz().get(i).getJD_USERNAME();
                                } else {
                                    doing = doing + "/" + list_status.getBill_list_wxz().get(i).getJD_USERNAME();
                                }
                            }

                            tvDoingPerson.setText(doing.length() == 4 ? "接单人：暂无" : doing);


                            // Same joining rule, using the cancelling user names from the
                            // cancelled-bill list.
                            String qx = "取消人：";
                            for (int i = 0; i < list_status.getBill_list_cancle().size(); i++) {
                                if (i == 0) {
                                    qx += list_status.getBill_list_cancle().get(i).getCK_USERNAME();
                                } else {
                                    qx = qx + "/" + list_status.getBill_list_cancle().get(i).getCK_USERNAME();
                                }
                            }

                            tvFinishedPerson.setText(qx.length() == 4 ? "取消人：暂无" : qx);


                            // Same joining rule, using creator names from the waiting-for-repair
                            // list.
                            String dwx = "创建人：";
                            for (int i = 0; i < list_status.getBill_list_dwx().size(); i++) {
                                if (i == 0) {
                                    dwx += list_status.getBill_list_dwx().get(i).getCREATE_USERNAME();
                                } else {
                                    dwx = dwx + "/" + list_status.getBill_list_dwx().get(i).getCREATE_USERNAME();
                                }
                            }
                            tvWaitRepairPerson.setText(dwx.length() == 4 ? "创建人：暂无" : dwx);


                            // Same joining rule, using creator names from the
                            // waiting-for-acceptance list.
                            String djd = "创建人：";
                            for (int i = 0; i < list_status.getBill_list_djd().size(); i++) {
                                if (i == 0) {
                                    djd += list_status.getBill_list_djd().get(i).getCREATE_USERNAME();
                                } else {
                                    djd = djd + "/" + list_status.getBill_list_djd().get(i).getCREATE_USERNAME();
                                }
                            }
                            tvWaitGetPerson.setText(djd.length() == 4 ? "创建人：暂无" : djd);



                            // Logs the completed-bill list as JSON before its repairer names are
                            // joined.
                            Utils.print(new Gson().toJson(list_status.getBill_list_evaluation()));
                            String done = "维修人：";
                            for (int i = 0; i < list_status.getBill_list_evaluation().size(); i++) {
                                if (i == 0) {
                                    done += list_status.getBill_list_evaluation().get(i).getWX_USERNAME();
                                } else {
                                    done = done + "/" + list_status.getBill_list_evaluation().get(i).getWX_USERNAME();
                                }
                            }
                            tvDonePerson.setText(done.length() == 4 ? "维修人：暂无" : done);


                            // A null end list keeps the previous rows; a non-null one, even if
                            // empty, replaces all of them.
                            List<SgChargerBean.Bill_list_end> beanList2 = list_status.getBill_list_end();
                            if (beanList2 != null) {
                                list.clear();
                                for (SgChargerBean.Bill_list_end bean : beanList2) {
                                    // Copies only the fields the list rows need into Bill_list,
                                    // the type the adapter is built with.
                                    Bill_list bill_list = new Bill_list();
                                    bill_list.setRESOURCE_NAME(bean.getRESOURCE_NAME());
                                    bill_list.setWXTYPE_Name(bean.getWXTYPE_Name());
                                    bill_list.setID(bean.getID());
                                    bill_list.setDESCRIPTION(bean.getDESCRIPTION());
                                    bill_list.setCREATE_USERNAME(bean.getCREATE_USERNAME());
                                    bill_list.setCREATE_DATE(bean.getCREATE_DATE());
                                    bill_list.setCATEGORY(bean.getCATEGORY());
                                    bill_list.setWX_USERNAME(bean.getWX_USERNAME());
                                    bill_list.setWX_ENDTIME(bean.getWX_ENDTIME());
                                    list.add(bill_list);
                                }
                                // Called once, after the whole list is rebuilt.
                                recycleAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                } catch (JSONException e) {
                    // A parse error only prints the trace, so fields set before the failure keep
                    // their new values and the rest keep their old ones.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the count fields stay "-" from the reset in initData and the spinner
                // is stopped if the view still exists.
                Utils.showRequestErrorTs();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initView() {
        // The adapter gets the shared list, so later changes to list show up after
        // notifyDataSetChanged.
        recycleAdapter = new CommentAdapter(getActivity(), list, true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                // The clicked position indexes list, and the bill's ID is passed under "bill_id".
                intent.putExtra("bill_id", list.get(position).getID());
                startActivity(intent);
            }
        });

    }

    /**
     * qv is null before onCreateView and ibNews is null after unbind, so both checks are needed;
     * the badge is bound to ibNews again on each call.
     */
    public void refreshBadgeNum(int num) {
        if (qv != null) {
            if (ibNews != null) {
                qv.bindTarget(ibNews).setBadgeNumber(num);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any later refreshFragment or view access must wait for the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * The three status rows post "scrollTo" with "1", "2" or "3" for a subscriber to handle, while
     * the done and cancelled rows open AllProjectActivity with extra "a" set to "wancheng" or
     * "quxiao"; ib_search opens the same activity with no extra.
     */
    @OnClick({R.id.ib_news, R.id.ib_publish, R.id.ib_search, R.id.ib_menu, R.id.ll_bill_done, R.id.ll_bill_quxiao, R.id.ll_doing, R.id.ll_daiweixiu, R.id.ll_daijiedan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.ib_publish:
                startActivity(new Intent(getActivity(), PublishBillActivity.class));
                break;
            case R.id.ib_search:
                startActivity(new Intent(getActivity(), AllProjectActivity.class));
                break;
            case R.id.ib_menu:
                startActivity(new Intent(getActivity(), MineActivity.class));
                break;
            case R.id.ll_doing:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "1"));
                break;
            case R.id.ll_daiweixiu:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "2"));
                break;
            case R.id.ll_daijiedan:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "3"));
                break;
            case R.id.ll_bill_done:
                Intent intent = new Intent(getActivity(), AllProjectActivity.class);
                intent.putExtra("a", "wancheng");
                startActivity(intent);
                break;
            case R.id.ll_bill_quxiao:
                Intent intent1 = new Intent(getActivity(), AllProjectActivity.class);
                intent1.putExtra("a", "quxiao");
                startActivity(intent1);
                break;
        }
    }

}
