/*
 * Shows a side panel listing every user fetched from the contact service, sorted and indexed by
 * letter, and hands the chosen users to a listener when the commit button is pressed. onCreateView
 * binds the views and starts getUser. The asynchronous response fills list and then calls
 * initData, which builds the Contact rows in users, the adapter and the sidebar hookup. Sidebar
 * letter callbacks scroll the ListView through adapter.getFirstLetterPosition. The pending request
 * is kept in contactCall so that onDestroyView can cancel it before the views are unbound.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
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
import com.velrevio.sgj.oper.bean.ContactBean;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompareSort;
import com.velrevio.sgj.oper.sort.Contact;
import com.velrevio.sgj.oper.sort.DoConfirmAdapter;
import com.velrevio.sgj.oper.sort.OnItemSelectedListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.sort.SideBarView;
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

/**
 * 按字母索引选择用户
 */

public class QXGroupDialogFragment2 extends DialogFragment implements SideBarView.LetterSelectListener{
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.sidebarview)
    SideBarView sidebarview;
    @BindView(R.id.tip)
    TextView tip;
    /**
     * Holds the Unbinder returned by ButterKnife.bind; onDestroyView releases it.
     */
    Unbinder unbinder;
    private OnUserSelectedListener listener;
    /**
     * list holds the users parsed from the latest response, while users holds the Contact rows
     * built from list that the adapter and the commit handler read.
     */
    private ArrayList<List_user> list=new ArrayList<>();
    private ArrayList<Contact> users=new ArrayList<>();
    private DoConfirmAdapter adapter;
    private ArrayList<List_user> chooseList=new ArrayList<>();
    /**
     * Kept so the request can be cancelled in onDestroyView.
     */
    private Call<JsonObject> contactCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //设置背景透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置进入退出动画效果
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        //设置透明度为0.5f
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount=0.5f;
        View view=inflater.inflate(R.layout.fragment_qx_group,null);
        // Binding must happen before getUser, because the response handler reaches lvContact and
        // sidebarview through initData.
        unbinder= ButterKnife.bind(this,view);
        getUser();
        return view;
    }

    /**
     * 获取所有用户信息
     */
    private void getUser() {
        contactCall = RetrofitManager.getInstance().createReq(ApiService.class).getContact();
        contactCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // A cancelled call, such as one cancelled in onDestroyView, or an empty body stops
                // here, so views already unbound are never touched.
                if (call.isCanceled() || response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jb=new JSONObject(response.body().toString());
                    // Only code "1" is parsed; any other code leaves list and the screen
                    // unchanged, and a missing key throws JSONException, which is caught below.
                    if(jb.getString("code").equals("1")){
                        JSONArray jsonArray=jb.getJSONArray("msg");
                        List<ContactBean> data=new Gson().fromJson(jsonArray.toString(),new TypeToken<List<ContactBean>>(){}.getType());
                        // Cleared first so that handling a response again replaces entries instead
                        // of appending duplicates.
                        list.clear();
                        for(int i=0;i<data.size();i++){
                            List_user user=new List_user();
                            // Every fetched user starts unchosen.
                            user.setChoose(false);
                            user.setUser_name(data.get(i).getUSER_NAME());
                            user.setUser_id(data.get(i).getUSER_ID());
                            list.add(user);
                        }
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * 加载数据
     */
    private void initData() {
        Utils.print(new Gson().toJson(list));
        users.clear();
        int end=list.size();
        for(int i=0;i<end;i++){
            if(list.get(i).isChoose()){
                chooseList.add(list.get(i));
            }
            Contact user=new Contact();
            user.setName(list.get(i).getUser_name());
            user.setId(list.get(i).getUser_id());
            user.setChoose(list.get(i).isChoose());
            // The index letter is the uppercased first character of the name's spelling, so a
            // spelling starting with "z" gives "Z", while one starting with "1" fails the [A-Z]
            // test and is filed under "#".
            String data= ChineseToEnglish.getFirstSpell(list.get(i).getUser_name()).substring(0,1).toUpperCase();
            if (data.matches("[A-Z]")) {
                user.setLetter(data);
            }else{
                user.setLetter("#");
            }
            users.add(user);
        }
        // users is sorted with CompareSort before it reaches the adapter, so list positions follow
        // that order.
        Collections.sort(users, new CompareSort());
        // The sidebar listener is registered in the same step that creates the adapter, so letter
        // callbacks only start once the adapter that setListviewPosition uses exists.
        sidebarview.setOnLetterSelectListen(this);
        adapter = new DoConfirmAdapter(getActivity());
        if(adapter==null){
            return;
        }
        adapter.setData(users);
        lvContact.setAdapter(adapter);
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onSelected(String letters) {
            }
        });
    }


    public void setOnUserSelectedListener(OnUserSelectedListener listener){
        this.listener=listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置为居右边
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        //设置宽为屏幕的3/5,高度填充满屏
        int width=getActivity().getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic: a 1080-pixel-wide screen gives a 648-pixel-wide panel.
        getDialog().getWindow().setLayout(width*3/5, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactCall != null) {
            // The request is cancelled before unbinding, so a late response sees isCanceled and
            // returns early.
            contactCall.cancel();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        List<List_user> list_new=new ArrayList<>();
        // Builds a new List_user for each Contact whose choose flag is set and passes an empty
        // list as the second argument.
        for(int i=0;i<users.size();i++){
            if(users.get(i).isChoose()){
                List_user list=new List_user();
                list.setUser_id(users.get(i).getId());
                list.setUser_name(users.get(i).getName());
                list_new.add(list);
            }
        }
        // listener has to be set through setOnUserSelectedListener before the click, because it is
        // called without a null check.
        listener.onSelected(list_new,new ArrayList<List_user>());
        dismiss();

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
        // -1 means no entry starts with that letter, so the list stays where it is.
        if (position != -1) {
            lvContact.setSelection(position);
        }
    }
}
