/*
 * Shows a pull-to-refresh list of records fetched for the current user, and opens a detail screen
 * for rows that belong to other users. onCreateView binds the views, registers with EventBus,
 * wires the adapter, then installs the refresh listener and starts the first automatic refresh.
 * Each refresh calls initData, which sends the user id; a response with code "1" replaces the
 * contents of list2 with the "list_replace" entries followed by the "list_apply" entries. Either
 * of two refresh messages on the bus starts another refresh, and onDestroyView unbinds the views
 * and unregisters from the bus.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.NewDetailActivity;
import com.velrevio.sgj.oper.adapter.NewsRecycleAdapter;
import com.velrevio.sgj.oper.bean.List_apply;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperNewFragment2 extends Fragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    private NewsRecycleAdapter recycleAdapter;
    /**
     * The same list object is handed to the adapter, so it is only changed in place (clear, then
     * addAll) and never reassigned.
     */
    private List<List_apply> list2 = new ArrayList<>();
    /**
     * This lives on the fragment instance, not the view, so the automatic refresh fires only on
     * the first onCreateView; a later view for the same instance waits for a pull or an event.
     */
    private boolean isFirstEnter = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView, so events are delivered only while a
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        // This must run after initView, because the response handler calls notifyDataSetChanged on
        // the adapter that initView creates.
        refresh();
        return view;
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh plays the refresh animation and fires onRefresh, which calls initData.
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        recycleAdapter = new NewsRecycleAdapter(getActivity(), list2);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                // A click on the current user's own row does nothing. A null APPLY_USER_ID would
                // throw here.
                if (!list2.get(position).getAPPLY_USER_ID().equals(MyTools.getUserId())) {
                    Intent intent = new Intent(getActivity(), NewDetailActivity.class);
                    // This overload compiles only if List_apply is Serializable or Parcelable.
                    intent.putExtra("apply", list2.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyTools.getUserId());
        RetrofitManager.getInstance().createReq(ApiService.class).getNewsChange(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The bound views are nulled by unbind, so a response that arrives after the view
                // is gone skips finishing the animation.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                // A null body leaves the list unchanged and shows no error message.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    // The body is re-parsed through its string form into org.json. A missing key
                    // makes a getter throw JSONException, which is caught below and leaves the
                    // list unchanged.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Any code other than "1" leaves the list unchanged without any message.
                    if (code.equals("1")) {
                        JSONObject json = jsonObject.getJSONObject("msg");
                        JSONArray applyArray = json.getJSONArray("list_apply");
                        JSONArray replaceArray = json.getJSONArray("list_replace");
                        List<List_apply> apply = new Gson().fromJson(applyArray.toString(), new TypeToken<List<List_apply>>() {
                        }.getType());
                        List<List_apply> replace = new Gson().fromJson(replaceArray.toString(), new TypeToken<List<List_apply>>() {
                        }.getType());
                        // Replace entries come first. For example, 2 replace and 3 apply entries
                        // fill positions 0–1 and 2–4, and the click handler indexes the same list.
                        list2.clear();
                        list2.addAll(replace);
                        list2.addAll(apply);
                        recycleAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                // Only a transport failure shows the error message; a failed code does not.
                Utils.showRequestErrorTs();

            }
        });
    }

    /**
     * EventBus calls this method on the main thread because of its name, and matches it by the
     * FirstEvent parameter. Both messages trigger the same refresh, other messages are ignored,
     * and a null message would throw.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        if (msg.equals("refreshNewsban")) {
            refreshLayout.autoRefresh();
        } else if (msg.equals("refreshNewsban2")) {
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets recycleView and refreshLayout to null. A second call throws
        // IllegalStateException.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
