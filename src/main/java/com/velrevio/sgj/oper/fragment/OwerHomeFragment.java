/*
 * Builds the owner's home screen: it greets the user, fetches a summary of bills from the server
 * and shows the counts and five lists of bills by state. Data flows from onCreateView, which reads
 * the resource id from MyDB and registers the refresh listener, through pull-to-refresh or
 * autoRefresh into initData. initData sends the user id, user type and resource id, then parses
 * the reply into ShoperMainBean and rebuilds every count text and list container. Header buttons
 * open other activities, and the summary rows either post EventBus scroll events or open an
 * activity. The unread-message badge is set from outside through refreshBadgeNum.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.velrevio.sgj.oper.bean.ShoperMainBean;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the owner role's home page; its views are bound with ButterKnife and stay valid
 * only between onCreateView and onDestroyView.
 */
public class OwerHomeFragment extends Fragment {

    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.ib_news)
    ImageButton ibNews;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.ib_change)
    ImageButton ibChange;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ib_publish)
    ImageButton ibPublish;

    /**
     * Shows the sum of the five state counts computed in initData.
     */
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Tappable summary rows, handled in onViewClicked: ll_done, ll_doing, ll_daiweixiu and
     * ll_daijiedan post "scrollTo" events, while ll_finished opens AllProjectActivity.
     */
    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.ll_daiweixiu)
    LinearLayout llDaiweixiu;
    @BindView(R.id.ll_daijiedan)
    LinearLayout llDaijiedan;
    @BindView(R.id.ll_finished)
    LinearLayout llFinished;

    /**
     * Per-state description texts, rewritten on every successful response; each shows "暂无任务" when
     * its count is zero.
     */
    @BindView(R.id.tv_doing_desc)
    TextView tvDoingDesc;//进行中
    @BindView(R.id.tv_wait_get_desc)
    TextView tvWaitGetDesc;//待接单
    @BindView(R.id.tv_wait_repair_desc)
    TextView tvWaitRepairDesc;//待维修
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;//待评价
    @BindView(R.id.tv_end_desc)
    TextView tvEndDesc;//已取消

    /**
     * Overall "in progress" line, built from the same total as tvTotalNum.
     */
    @BindView(R.id.tv_bill_deal_num)
    TextView tvBillDealNum;
    /**
     * Containers that hold one inflated item_ower_list row per bill; initData empties them before
     * refilling.
     */
    @BindView(R.id.ll_content_doing)
    LinearLayout llContentDoing;
    @BindView(R.id.ll_content_done)
    LinearLayout llContentDone;
    @BindView(R.id.ll_content_daiweixiu)
    LinearLayout llContentDaiweixiu;
    @BindView(R.id.ll_content_daijiedan)
    LinearLayout llContentDaijiedan;
    @BindView(R.id.ll_content_finished)
    LinearLayout llContentFinished;

    /**
     * Read once from MyDB in onCreateView and sent as "resource_id" on every request; later
     * changes in the database are not seen until the view is recreated.
     */
    private String mResourceId = "";

    /**
     * Maps the server's CATEGORY codes "1" to "4" to the labels shown in brackets on each row.
     */
    private Map<String, String> categoryMap = new HashMap<>();//报修、自查、巡视、保养

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Survives view recreation because it is a field of the fragment, so only the first
     * onCreateView triggers an automatic refresh.
     */
    private boolean isFirstEnter = true;//是否第一次进入页面

    // 消息角标
    private QBadgeView qv;

    private MyDB db;//获取资源id

    /**
     * False until the first initData call, so the first load does not post "refreshTabNum" but
     * every later refresh does.
     */
    private boolean isFirstLoad;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;


    /**
     * Inflates the layout, binds views, loads the resource id and category labels, then wires the
     * refresh listener; all view access below depends on the bind call coming first.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used.
        View view = inflater.inflate(R.layout.fragment_home_ower, null);

        // Must run before tvName and the other bound fields are touched, or they are still null.
        unbinder = ButterKnife.bind(this, view);

        tvName.setText("HI," + MyTools.getUserName() + "你好!");

        // The resource id is fetched here, before refresh() can start a request that uses it.
        db = MyDB.getInstance(getActivity());
        mResourceId = db.getResourceId();

        // The badge is created without a target; it is attached to ibNews only when
        // refreshBadgeNum is called.
        qv = new QBadgeView(getActivity());

        // The switch button is hidden on this screen.
        ibChange.setVisibility(View.GONE);

        // Runs on each onCreateView; put replaces existing keys, so repeated calls keep four
        // entries.
        categoryMap.put("1", "报修");
        categoryMap.put("2", "自查");
        categoryMap.put("3", "巡视");
        categoryMap.put("4", "保养");

        initView();
        // Must follow binding, because it uses refreshLayout.
        refresh();

        return view;
    }

    //刷新当前页面
    public void refreshFragment() {
        // autoRefresh shows the refresh header and fires the listener registered in refresh(),
        // which calls initData.
        refreshLayout.autoRefresh();//触发自动刷新
    }

    /**
     * Registers the pull-to-refresh listener on each view creation, because a new refreshLayout is
     * bound every time; the automatic first load runs once per fragment instance.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });

        // The flag is cleared before autoRefresh so that later view creations only attach the
        // listener and wait for a pull or refreshFragment.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();//触发自动刷新
        }
    }

    //获取主页信息
    private void initData() {
        // Example: the first call only sets the flag; the second and later calls post
        // "refreshTabNum" before sending the request.
        if (isFirstLoad) {
            EventBus.getDefault().post(new FirstEvent("refreshTabNum"));
        } else {
            isFirstLoad = true;
        }

        // Request parameters; user id and type come from MyTools, resource id from the value
        // cached in onCreateView.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        map.put("resource_id", mResourceId);

        ApiService service = RetrofitManager.getInstance().createReq(ApiService.class);
        Call<JsonObject> call = service.getShoperMainPage(map);
        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so the
        // views can be updated directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // After onDestroyView the unbinder sets bound fields back to null, so a late
                // response is dropped here instead of touching views.
                if (refreshLayout == null) return;
                // The spinner is stopped before any parsing, so it also stops when the body is
                // empty or the code is not "1".
                refreshLayout.finishRefresh();

                // A null body, such as on a non-2xx reply, leaves all counts and lists as they
                // were.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    // The Gson JsonObject is re-read with org.json to check "code" and extract
                    // "msg"; missing keys throw JSONException, caught below.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");

                    // Only code "1" updates the screen; any other code is ignored and the old data
                    // stays.
                    if (code.equals("1")) {
                        JSONObject object = jsonObject.getJSONObject("msg");

                        // Gson maps the "msg" object onto ShoperMainBean, whose count fields are
                        // strings.
                        ShoperMainBean shoperMainBean = new Gson().fromJson(object.toString(), ShoperMainBean.class);

                        // A missing count becomes "0" before parsing. Example: wxz "2", cancel
                        // missing, dwx "1", djd "0", end "3" gives total 2+0+1+0+3 = 6.
                        int wxz = Integer.valueOf(shoperMainBean.getCount_wxz() == null ? "0" : shoperMainBean.getCount_wxz());//维修中
                        int cancel = Integer.valueOf(shoperMainBean.getCount_cancle() == null ? "0" : shoperMainBean.getCount_cancle());//已取消
                        int dwx = Integer.valueOf(shoperMainBean.getCount_dwx() == null ? "0" : shoperMainBean.getCount_dwx());//待维修
                        int djd = Integer.valueOf(shoperMainBean.getCount_djd() == null ? "0" : shoperMainBean.getCount_djd());//待接单
                        int end = Integer.valueOf(shoperMainBean.getCount_end() == null ? "0" : shoperMainBean.getCount_end());//待评价
                        // The total covers all five states, including cancelled and
                        // awaiting-comment bills.
                        int total = wxz + cancel + dwx + djd + end;
                        String totalStr = String.valueOf(total);
                        tvTotalNum.setText(totalStr);//总计
                        tvDoingDesc.setText(wxz == 0 ? "暂无任务" : (wxz + "个任务进行中"));//维修中
                        tvEndDesc.setText(cancel == 0 ? "暂无任务" : (cancel + "个任务取消"));//取消
                        tvWaitRepairDesc.setText(dwx == 0 ? "暂无任务" : (dwx + "个任务待维修"));//待维修
                        tvWaitGetDesc.setText(djd == 0 ? "暂无任务" : (djd + "个任务待接单"));//待接单
                        tvWaitComment.setText(end == 0 ? "暂无任务" : (end + "个任务待评价"));//待评价
                        // Checks the string form of the total, which is "0" exactly when total is
                        // zero.
                        tvBillDealNum.setText(totalStr.equals("0") ? "暂无任务" : (totalStr + "个任务处理中..."));//处理中单子

                        //维修中
                        llContentDoing.removeAllViews();
                        //待评价
                        llContentDone.removeAllViews();
                        //待维修
                        llContentDaiweixiu.removeAllViews();
                        //待接单
                        llContentDaijiedan.removeAllViews();
                        //已取消
                        llContentFinished.removeAllViews();

                        // The containers were just emptied, so each refresh shows only the current
                        // bills rather than adding to the previous rows.
                        for (int i = 0; i < shoperMainBean.getBill_list_wxz().size(); i++) {
                            // Each bill gets a fresh row view; all five loops use the same item
                            // layout and fill the same three text fields.
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ower_list, null);
                            LinearLayout ll_content = inflate.findViewById(R.id.ll_content);
                            TextView tv_category = inflate.findViewById(R.id.tv_category);

                            //维修中单子
                            final String bill_id = shoperMainBean.getBill_list_wxz().get(i).getID();
                            // bill_id is final so the listener keeps this row's id; each row opens
                            // BillDetailActivity with its own bill.
                            ll_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                                    intent.putExtra("bill_id", bill_id);
                                    startActivity(intent);
                                }
                            });

                            TextView tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
                            TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);

                            // Resource name and description are joined with three spaces on one
                            // line.
                            tv_shop_name.setText(shoperMainBean.getBill_list_wxz().get(i).getRESOURCE_NAME()
                                    + "   " + shoperMainBean.getBill_list_wxz().get(i).getDESCRIPTION());
                            tv_person_name.setText(shoperMainBean.getBill_list_wxz().get(i).getCREATE_USERNAME());
                            // A CATEGORY code outside the map makes get return null, which is
                            // shown as "[null]".
                            tv_category.setText("[" + categoryMap.get(shoperMainBean.getBill_list_wxz().get(i).getCATEGORY()) + "]");

                            llContentDoing.addView(inflate);
                        }

                        // Bills from getBill_list_end go into llContentDone, the container paired
                        // with tvWaitComment and the "end" count.
                        for (int i = 0; i < shoperMainBean.getBill_list_end().size(); i++) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ower_list, null);
                            LinearLayout ll_content = inflate.findViewById(R.id.ll_content);

                            //待评价单子
                            final String bill_id = shoperMainBean.getBill_list_end().get(i).getID();
                            ll_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                                    intent.putExtra("bill_id", bill_id);
                                    startActivity(intent);
                                }
                            });

                            TextView tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
                            TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);
                            TextView tv_category = inflate.findViewById(R.id.tv_category);

                            tv_shop_name.setText(shoperMainBean.getBill_list_end().get(i).getRESOURCE_NAME()
                                    + "   " + shoperMainBean.getBill_list_end().get(i).getDESCRIPTION());
                            tv_person_name.setText(shoperMainBean.getBill_list_end().get(i).getCREATE_USERNAME());
                            tv_category.setText("[" + categoryMap.get(shoperMainBean.getBill_list_end().get(i).getCATEGORY()) + "]");

                            llContentDone.addView(inflate);
                        }

                        // Bills from getBill_list_dwx fill llContentDaiweixiu, matching
                        // tvWaitRepairDesc.
                        for (int i = 0; i < shoperMainBean.getBill_list_dwx().size(); i++) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ower_list, null);
                            LinearLayout ll_content = inflate.findViewById(R.id.ll_content);

                            //待维修单子
                            final String bill_id = shoperMainBean.getBill_list_dwx().get(i).getID();
                            ll_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                                    intent.putExtra("bill_id", bill_id);
                                    startActivity(intent);
                                }
                            });

                            TextView tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
                            TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);
                            TextView tv_category = inflate.findViewById(R.id.tv_category);

                            tv_shop_name.setText(shoperMainBean.getBill_list_dwx().get(i).getRESOURCE_NAME()
                                    + "   " + shoperMainBean.getBill_list_dwx().get(i).getDESCRIPTION());
                            tv_person_name.setText(shoperMainBean.getBill_list_dwx().get(i).getCREATE_USERNAME());
                            tv_category.setText("[" + categoryMap.get(shoperMainBean.getBill_list_dwx().get(i).getCATEGORY()) + "]");

                            llContentDaiweixiu.addView(inflate);
                        }

                        // Bills from getBill_list_djd fill llContentDaijiedan, matching
                        // tvWaitGetDesc.
                        for (int i = 0; i < shoperMainBean.getBill_list_djd().size(); i++) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ower_list, null);
                            LinearLayout ll_content = inflate.findViewById(R.id.ll_content);

                            //待接单单子
                            final String bill_id = shoperMainBean.getBill_list_djd().get(i).getID();
                            ll_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                                    intent.putExtra("bill_id", bill_id);
                                    startActivity(intent);
                                }
                            });

                            TextView tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
                            TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);
                            TextView tv_category = inflate.findViewById(R.id.tv_category);

                            tv_shop_name.setText(shoperMainBean.getBill_list_djd().get(i).getRESOURCE_NAME()
                                    + "   " + shoperMainBean.getBill_list_djd().get(i).getDESCRIPTION());
                            tv_person_name.setText(shoperMainBean.getBill_list_djd().get(i).getCREATE_USERNAME());
                            tv_category.setText("[" + categoryMap.get(shoperMainBean.getBill_list_djd().get(i).getCATEGORY()) + "]");

                            llContentDaijiedan.addView(inflate);
                        }

                        // Cancelled bills fill llContentFinished, while their count goes to
                        // tvEndDesc.
                        for (int i = 0; i < shoperMainBean.getBill_list_cancle().size(); i++) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ower_list, null);
                            LinearLayout ll_content = inflate.findViewById(R.id.ll_content);

                            //已取消单子
                            final String bill_id = shoperMainBean.getBill_list_cancle().get(i).getID();
                            ll_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                                    intent.putExtra("bill_id", bill_id);
                                    startActivity(intent);
                                }
                            });

                            TextView tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
                            TextView tv_person_name = inflate.findViewById(R.id.tv_person_name);
                            TextView tv_category = inflate.findViewById(R.id.tv_category);

                            tv_shop_name.setText(shoperMainBean.getBill_list_cancle().get(i).getRESOURCE_NAME()
                                    + "   " + shoperMainBean.getBill_list_cancle().get(i).getDESCRIPTION());
                            tv_person_name.setText(shoperMainBean.getBill_list_cancle().get(i).getCREATE_USERNAME());
                            tv_category.setText("[" + categoryMap.get(shoperMainBean.getBill_list_cancle().get(i).getCATEGORY()) + "]");

                            llContentFinished.addView(inflate);
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the refresh has already finished, and any views changed
                    // before the throw keep their new content.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failure: show the shared error message and stop the
                // spinner if the view still exists.
                Utils.showRequestErrorTs();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    //刷新消息数量
    public void refreshBadgeNum(int num) {
        // Both may be null: qv before the first onCreateView, and ibNews after onDestroyView
        // unbinds it.
        if (qv != null && ibNews != null) {
            // bindTarget attaches the badge to the news button on each call before setting the
            // count.
            qv.bindTarget(ibNews).setBadgeNumber(num);
        }
    }

    private void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why the callbacks and refreshBadgeNum check for null.
        unbinder.unbind();
    }


    /**
     * One handler for every clickable view listed here; the view id picks the action.
     */
    @OnClick({R.id.ib_menu, R.id.ib_news, R.id.ib_search, R.id.ib_publish,
            R.id.ll_doing, R.id.ll_done, R.id.ll_daiweixiu,
            R.id.ll_daijiedan, R.id.ll_finished})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_menu:
                // Header buttons each start a separate activity with no extras.
                startActivity(new Intent(getActivity(), MineActivity.class));
                break;
            case R.id.ib_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.ib_search:
                startActivity(new Intent(getActivity(), AllProjectActivity.class));
                break;
            case R.id.ib_publish:
                startActivity(new Intent(getActivity(), PublishBillActivity.class));
                break;

            case R.id.ll_doing:
                // The summary rows post a "scrollTo" event with a string argument for other
                // EventBus subscribers to act on; this fragment does not handle it.
                EventBus.getDefault().post(new FirstEvent("scrollTo", "1"));
                break;
            case R.id.ll_done:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "4"));
                break;
            case R.id.ll_daiweixiu:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "2"));
                break;
            case R.id.ll_daijiedan:
                EventBus.getDefault().post(new FirstEvent("scrollTo", "3"));
                break;
            case R.id.ll_finished:
                // Opens the same activity as ib_search, but adds extra "a" with value "quxiao".
                Intent intent = new Intent(getActivity(), AllProjectActivity.class);
                intent.putExtra("a", "quxiao");
                startActivity(intent);
                break;
        }
    }
}
