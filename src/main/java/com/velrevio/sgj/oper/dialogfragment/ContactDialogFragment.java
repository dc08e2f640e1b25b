/*
 * Shows a right-hand panel listing team members from the server, grouped by initial letter, and
 * hands the chosen person's name and id to a listener. onCreateView styles the window, binds the
 * views and calls refresh, which hooks pull-to-refresh to getData and starts one automatic load.
 * getData fills list from the response, skipping the signed-in user, and then initData turns list
 * into sorted Contact rows in users behind a new adapter. A tap maps the shown name back through
 * list to its user id, reports both and dismisses the dialog.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.TeamUserBean;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompareSort;
import com.velrevio.sgj.oper.sort.Contact;
import com.velrevio.sgj.oper.sort.ContactAdapter;
import com.velrevio.sgj.oper.sort.OnContactSelectedListener;
import com.velrevio.sgj.oper.sort.OnItemSelectedListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactDialogFragment extends DialogFragment {


    /**
     * Set in onCreateView and released in onDestroyView; after release the bound view fields are
     * null, which the network callback checks before touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raw server rows minus the signed-in user; still read after display to turn a tapped name
     * back into a user id.
     */
    private ArrayList<TeamUserBean> list = new ArrayList<TeamUserBean>();
    /**
     * Display rows derived from list, rebuilt and re-sorted on each load.
     */
    private ArrayList<Contact> users = new ArrayList<Contact>();
    private ContactAdapter adapter;
    private OnContactSelectedListener listener;
    /**
     * Instance flag, so only the first onCreateView of this fragment starts an automatic load; a
     * recreated view waits for a manual pull.
     */
    private boolean isFirstEnter = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        // Dims the activity behind the dialog to half strength.
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        View view = inflater.inflate(R.layout.fragment_contact,null);
        unbinder = ButterKnife.bind(this, view);

        refresh();

        return view;
    }


    private void refresh() {
        // Each pull reloads from the server; the listener is set before autoRefresh so the
        // automatic refresh also reaches getData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        if(isFirstEnter){
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        // Cleared as the request starts, so rows from the previous load are gone even if this
        // request fails.
        list.clear();
        final Map<String,String> map = new HashMap();
        map.put("user_id", MyTools.getUserId());
        map.put("user_type", MyTools.getUserType());
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getTeamUser(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Ends the spinner on any response, before the body check, so an empty
                        // reply still stops the refresh animation.
                        if (refreshLayout !=null){
                            refreshLayout.finishRefresh();
                        }
                        // With the view gone (lvContact unbound) the list has nowhere to go.
                        if(response.body() == null || lvContact == null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // Only code "1" rebuilds the display; any other code leaves the
                            // current adapter in place.
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                                for (int i = 0; i <jsonArray.length() ; i++) {
                                    TeamUserBean bean = new TeamUserBean();
                                    jsonObject = jsonArray.getJSONObject(i);
                                    String user_name = jsonObject.getString("user_name");
                                    String user_id = jsonObject.getString("user_id");
                                    String dept_name = jsonObject.getString("dept_name");
                                    // The signed-in user is left out, so a person cannot pick
                                    // themselves.
                                    if(!user_id.equals(MyTools.getUserId())){
                                        bean.setUser_name(user_name);
                                        bean.setUser_id(user_id);
                                        bean.setDept_name(dept_name);
                                        list.add(bean);
                                    }

                                }

                                initData();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (refreshLayout !=null){
                            refreshLayout.finishRefresh();
                        }
                    }
                });

    }

    private void initData() {
        users.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Contact user = new Contact();
            user.setName(list.get(i).getUser_name());
            user.setDept(list.get(i).getDept_name());
            //汉字转换成拼音
            String pinyin = ChineseToEnglish.getFirstSpell(list.get(i).getUser_name());
            // Takes the first character of whatever getFirstSpell returns, upper-cased; a result
            // of "zs" gives "Z", while a leading digit is not in A-Z and falls to "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                user.setLetter(sortString.toUpperCase());
            } else {
                user.setLetter("#");
            }
            users.add(user);
        }
        // 根据a-z进行排序
        Collections.sort(users, new CompareSort());
        // A new adapter on each load replaces the old one on the list view.
        adapter = new ContactAdapter(getActivity());
        if (adapter != null) {
            adapter.setData(users);
            lvContact.setAdapter(adapter);
            adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onSelected(String name) {
                    if(listener!=null){
                        // Looks up by name because the adapter reports only the name; with two
                        // people of the same name, the first in list wins.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUser_name().equals(name)) {
                                listener.onSelected(name,list.get(i).getUser_id());
                                break;
                            }
                        }
                    }
                    // Dismisses on every tap, whether or not a listener is set or a match was
                    // found.
                    ContactDialogFragment.this.dismiss();


                }
            });
        }

    }

    public void setOnContactSelectedListener(OnContactSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pins the dialog to the right edge at two fifths of screen width and full height; on a
        // 1080-pixel-wide screen that is 1080 * 2 / 5 = 432 pixels.
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(width * 2 / 5, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks still in flight then see null fields and stop.
        unbinder.unbind();
    }
}
