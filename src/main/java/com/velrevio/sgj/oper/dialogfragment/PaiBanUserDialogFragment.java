/*
 * Shows a right-hand panel for choosing users, built from a "list" argument of users whose choose
 * flag marks who is already picked. Each user becomes a Contact grouped by the first letter of its
 * name's spelling and sorted for display, with a select-all checkbox kept in step through the ok
 * flag. On commit the current picks are compared with the original ones to find added and removed
 * users. If nothing was added the result is reported at once; otherwise the server checks the
 * additions first, and the result is reported only if it answers with code "1".
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;
import com.velrevio.sgj.oper.sort.CompareSort;
import com.velrevio.sgj.oper.sort.Contact;
import com.velrevio.sgj.oper.sort.OnItemCListener;
import com.velrevio.sgj.oper.sort.OnItemSelectedListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.sort.PaiBanAdapter;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 排班添加人员
 */

public class PaiBanUserDialogFragment extends DialogFragment {

    /**
     * Receives the added and removed users. It must be set before commit, which calls it without a
     * null check.
     */
    private OnUserSelectedListener listener;

    private ArrayList<List_user> list = new ArrayList<>();
    private PaiBanAdapter adapter;
    private ArrayList<Contact> users = new ArrayList<>();
    /**
     * Users that were already chosen when the panel opened; this is the baseline for computing
     * additions and removals.
     */
    private ArrayList<List_user> chooseList = new ArrayList<>();
    private String record_flag;
    private String record_id;
    /**
     * When false, the next select-all change is swallowed instead of rewriting every row, and that
     * swallowed change resets it to true.
     */
    private boolean ok = true;

    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cb)
    CheckBox cb;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        View v = inflater.inflate(R.layout.fragment_paiban_user,null);
        unbinder = ButterKnife.bind(this, v);
        // record_flag and record_id are only passed on to the server check in user().
        record_flag = getArguments().getString("record_flag");
        record_id = getArguments().getString("record_id");
        initData();
        // Counts the pre-chosen contacts. Select-all starts checked when all are chosen, which
        // includes an empty list (0 equals 0). This runs before the listener is attached, so the
        // initial check does not touch the rows.
        int num = 0;
        for(int i=0;i<users.size();i++){
            if(users.get(i).isChoose()){
               num++;
            }
        }
        if(num==users.size()){
            cb.setChecked(true);
        }
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // A user tap on select-all copies its state to every row. A change caused by a row
                // callback finds ok false and only restores it.
                if(ok){
                    for(int i=0;i<users.size();i++){
                        users.get(i).setChoose(checked);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    ok = true;
                }
            }
        });
        return v;
    }

    private void initData() {
        // Arguments must hold a parcelable List_user list under "list"; users is cleared before
        // being rebuilt from it.
        list = getArguments().getParcelableArrayList("list");
        Utils.print(new Gson().toJson(list));
        users.clear();
        for (int i=0;i<list.size();i++){
            if(list.get(i).isChoose()){
                chooseList.add(list.get(i));
            }
            Contact contact = new Contact();
            contact.setName(list.get(i).getUser_name());
            contact.setId(list.get(i).getUser_id());
            contact.setChoose(list.get(i).isChoose());
            // Example: a name whose spelling starts with "z" is filed under "Z", while a first
            // character outside A–Z after upper-casing goes under "#".
            String firstLetter = ChineseToEnglish.getFirstSpell(list.get(i).getUser_name()).substring(0,1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                contact.setLetter(firstLetter);
            } else {
                contact.setLetter("#");
            }
            users.add(contact);
        }
        //排序
        Collections.sort(users,new CompareSort());
        // The contacts were sorted with CompareSort before the adapter gets them, so adapter
        // positions follow the sorted order, not the argument list.
        adapter = new PaiBanAdapter(getActivity());
        if(adapter!=null){
            adapter.setData(users);
            lvContact.setAdapter(adapter);
            adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onSelected(String sortKey) {
                }
            });
            adapter.setOnItemCListener(new OnItemCListener() {
                @Override
                public void onSelected(String s) {
                    // ok is cleared only when the check state will change, so the resulting check
                    // change does not rewrite every row. Only the value "6" checks select-all; any
                    // other value unchecks it.
                    boolean checked = s.equals("6");
                    // CompoundButton fires its listener only on an actual change. When the state
                    // already matches, ok therefore stays true; a stale false here would swallow
                    // the user's next select-all tap.
                    ok = cb.isChecked() == checked;
                    cb.setChecked(checked);
                }
            });
        }
    }

    public void setOnUserSelectedListener(OnUserSelectedListener l){
        listener = l;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The panel is pinned right at full height. Its width is three fifths of the screen,
        // multiplied before dividing so integer division cannot give zero; a 1080 px wide screen
        // gives 648.
        getDialog().getWindow().setLayout(screenWidth*3/5, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Builds the current picks from the contacts' choose flags, copying only the id and name.
        List<List_user> user_list = new ArrayList<>();
        for(int i=0;i<users.size();i++){
            if(users.get(i).isChoose()){
                List_user user = new List_user();
                user.setUser_id(users.get(i).getId());
                user.setUser_name(users.get(i).getName());
                user_list.add(user);
            }
        }
        List<List_user> list_add = new ArrayList<>();
        List<List_user> list_del = new ArrayList<>();

        // An original user counts as removed when its id differs from every current pick, so its
        // mismatch count equals the number of picks. Example: originally a and b, now b and c.
        // Here a mismatches both and is removed, while b matches one and is kept. With no current
        // picks, every original user is removed.
        for(int i=0;i<chooseList.size();i++){
            int num=0;
            for(int j=0;j<user_list.size();j++){
                if(!chooseList.get(i).getUser_id().equals(user_list.get(j).getUser_id())){
                    num++;
                }
            }
            if(num==user_list.size()){
                list_del.add(chooseList.get(i));
            }
        }

        // The mirror test finds additions: in the example above, c differs from both a and b and
        // is added. With no original picks, every current pick is added.
        for(int i=0;i<user_list.size();i++){
            int num=0;
            for(int j=0;j<chooseList.size();j++){
                if(!user_list.get(i).getUser_id().equals(chooseList.get(j).getUser_id())){
                    num++;
                }
            }
            if(num==chooseList.size()){
                list_add.add(user_list.get(i));
            }
        }

        Utils.print(new Gson().toJson(list_add));
        // With nothing added there is nothing for the server to check, so the result, which may
        // hold only removals, is reported and the panel closes at once.
        if(list_add.size()==0){
            listener.onSelected(list_add, list_del);
            dismiss();
        }else
        {
            user(list_add,list_del);
        }
    }

    /**
     * Asks the server about the added users only. The panel stays open unless the answer carries
     * code "1".
     */
    private void user(final List<List_user> list_add, final List<List_user> list_del) {
        String user_ids ="";
        // Joins the added ids with commas, so u1 and u2 give "u1,u2"; the first id has no leading
        // comma.
        for(int i=0;i<list_add.size();i++){
            List_user user = list_add.get(i);
            if(i==0){
                user_ids = user.getUser_id();
            }else{
                user_ids = user_ids+","+user.getUser_id();
            }
        }
        Map<String,String> params = new HashMap<>();
        params.put("user_ids",user_ids);
        params.put("arr_record_flag",record_flag);
        params.put("record_id",record_id);
        Utils.print(params.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).getCheckUserRecord(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body shows the generic request error and leaves the panel open.
                if (response.body() == null) {
                    Utils.showRequestErrorTs();
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    if(code.equals("1")){
                        listener.onSelected(list_add, list_del);
                        dismiss();
                    }else{
                        Utils.showTs("存在重复选取人员");
                        // On any other code, "msg" is read as an array of objects with a user_id.
                        // Each id matching an added user contributes that user's name and a comma,
                        // and the final comma is cut before the message is shown.
                        JSONArray jsonArray=jsonObject.getJSONArray("msg");
                        String user_ids="";
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject object= jsonArray.getJSONObject(i);
                            String user_id=object.getString("user_id");
                            for(int j=0;j<list_add.size();j++){
                                if(user_id.equals(list_add.get(j).getUser_id())){
                                    user_ids+=list_add.get(j).getUser_name()+",";
                                }
                            }
                        }
                        Utils.showTs(user_ids.substring(0,user_ids.length()-1)+"已存在于其他考勤组");
                    }
                } catch (JSONException e) {
                    // A missing code, a msg that is not an array, or any other parse failure ends
                    // here with the generic request error.
                    e.printStackTrace();
                    Utils.showRequestErrorTs();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure shows the same generic error and leaves the selection
                // untouched, so commit can be pressed again.
                Utils.showRequestErrorTs();
            }
        });
    }
}
