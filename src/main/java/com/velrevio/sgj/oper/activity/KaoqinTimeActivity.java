/*
 * Lets the user edit up to seven attendance rules, each pairing a shift (banci) with a set of
 * weekdays. It then either saves them to the server or hands them back over EventBus. Rules arrive
 * in the "list" intent extra and live in the list field, which the adapter renders. Tapping a row
 * opens MineBanciActivity and stores the row in currentP, and a later "kaoqin" FirstEvent writes
 * the chosen shift into that row. The right button checks every rule; flag "1" then uploads them
 * through addRule, while any other flag posts a "kaoqinTime2" event and closes.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.KaoqinTimeAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.KaoqinRuleBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KaoqinTimeActivity extends BaseThemeActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.ll_add_rule)
    LinearLayout llAddRule;
    /**
     * Rows shown by the adapter; the same list instance is handed to KaoqinTimeAdapter, so changes
     * made here only appear after notifyDataSetChanged.
     */
    private ArrayList<KaoqinRuleBean> list=new ArrayList<>();
    private KaoqinTimeAdapter adapter;
    /**
     * Index of the row whose shift is being picked; it is set on a type 1 click and read when the
     * "kaoqin" event returns, so it must still point at an existing row then.
     */
    private int currentP=0;
    /**
     * Mode from the intent: "1" makes the save button upload through addRule, and any other value
     * returns the rules by event instead.
     */
    private String flag="";
    private String  record_id="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin_time);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"考勤时间");

        // Registered before the shift picker can be opened, so its reply can reach
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        flag=getIntent().getStringExtra("flag");
        record_id=getIntent().getStringExtra("record_id");

        if(getIntent().getParcelableArrayListExtra("list")!=null){
            ArrayList<KaoqinRuleBean> temp=getIntent().getParcelableArrayListExtra("list");
            list.addAll(temp);

           // Starting with seven or more rules hides the add row, matching the cap applied when
           // rows are added.
           if(list.size()>=7)
            llAddRule.setVisibility(View.GONE);
        }

        initView();
    }

    private void initView() {
        adapter=new KaoqinTimeAdapter(this,list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void click(int type, int position) {
                // type 1 opens banci selection for that row, 2 shows the add-rule row again.
                if(type==1){
                    currentP=position;

                    // Collects the shift ids already chosen, each prefixed by a comma, e.g. ids
                    // "3" and "8" give ",3,8"; rows with no shift are skipped.
                    String ids="";
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).getBanciId()!=null)
                            ids=ids+","+list.get(i).getBanciId();
                    }

                    // No result is read back here; currentP is what ties a later "kaoqin" event to
                    // this row.
                    Intent intent =new Intent(KaoqinTimeActivity.this,MineBanciActivity.class);
                    intent.putExtra("flag","2");
                    intent.putExtra("banci",ids);
                    intent.putExtra("record_id",record_id);
                    startActivity(intent);
                }else if(type==2){
                  llAddRule.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.btnRight, R.id.ll_add_rule,R.id.btn_banci})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every rule needs a shift id and at least one weekday; the first incomplete row shows
            // a toast and returns, so nothing is saved or posted.
            case R.id.btnRight:
                String ruleNames="";
                for(int j=0;j<list.size();j++){
                    // This boolean lives only inside the loop body and shadows the String field
                    // there; the mode check after the loop reads the field.
                    boolean flag =false;
                    boolean workDays[]=list.get(j).getA();
                    for(int k=0;k<workDays.length;k++){
                        if(workDays[k] ==true){
                            flag=true;
                            break;
                        }
                    }
                    if(list.get(j).getBanciId()==null||!flag) {
                        Utils.showTs("请填写完整信息");
                        return;
                    }

                    // Named rules are joined with ";", e.g. "A" then "B" gives "A;B".
                    if(list.get(j).getRuleName()!=null){
                      if(j==0){
                         ruleNames=list.get(j).getRuleName();
                      }else{
                          ruleNames=ruleNames+";"+list.get(j).getRuleName();
                      }
                    }

                }
                if(flag.equals("1"))
                    addRule();
                else{
                    // The receiver gets the whole rule list in obj and the joined names in data.
                    FirstEvent event=new FirstEvent("kaoqinTime2");
                    event.setObj(list);
                    event.setData(ruleNames);
                    EventBus.getDefault().post(event);
                 finish();
                }
                break;
            case R.id.btn_banci:
                //新建班次
                Intent intent =new Intent(KaoqinTimeActivity.this,MineBanciActivity.class);
                intent.putExtra("flag","1");
                intent.putExtra("record_id",record_id);
                startActivity(intent);
                break;
            case R.id.ll_add_rule:
                // New rows start with a placeholder shift name, no shift id and no weekdays, so
                // they fail the save check until they are filled in.
                KaoqinRuleBean bean=new KaoqinRuleBean();
                bean.setBanciName("未设置");
                boolean [] workDays=new boolean[7];
                for(int i=0;i<workDays.length;i++){
                   workDays[i]=false;
                }
                bean.setA(workDays);

                list.add(bean);
                adapter.notifyDataSetChanged();
                // Reaching seven rows hides the add row; a type 2 click from the adapter can show
                // it again.
                if(list.size()==7)
                    llAddRule.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Turns each rule that has a shift id into a JSON object with time_scope and shit_id, sends
     * the array together with record_id, and closes the screen when the server answers with code
     * "1".
     */
    private void addRule(){
        JSONArray array=new JSONArray();
        for(int i=0;i<list.size();i++){
            KaoqinRuleBean bean=list.get(i);
            boolean workDays[]=bean.getA();

            if(bean.getBanciId()==null)
                continue;

            JSONObject obj=new JSONObject();
            // The loop stops at the first selected day and builds time_scope just once from all
            // seven flags; a rule with no day selected is added as an empty object.
            for(int j=0;j<workDays.length;j++){
                if(workDays[j]==false){
                    continue;
                }

                // Day indices become 1-based numbers: [true,false,true,false,false,false,false]
                // gives "1,3,", and the substring below drops the trailing comma to leave "1,3".
                String time_scope= (workDays[0]?"1,":"")+(workDays[1]?"2,":"")+(workDays[2]?"3,":"")
                        +(workDays[3]?"4,":"")+(workDays[4]?"5,":"")+(workDays[5]?"6,":"")+(workDays[6]?"7,":"");

                try {
                    obj.put("time_scope",time_scope.substring(0,time_scope.length()-1));
                    obj.put("shit_id",bean.getBanciId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            array.put(obj);

        }

        Map<String,String> params=new HashMap<>();
        params.put("record_id",record_id);
        params.put("rule_json",array.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).addRecordRule(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for a non-2xx reply, which ends here quietly with no
                // toast.
                if(response.body()==null){
                    return ;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    // getString throws JSONException when "code" is missing; the catch then shows
                    // the same error toast.
                    if(jsonObject.getString("code").equals("1")){
                        Utils.showTs("考勤规则添加成功");
                       finish();
                    }else{
                        Utils.showRequestErrorTs();
                    }
                } catch (JSONException e) {
                    Utils.showRequestErrorTs();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. The data must be "id,name" and the name must contain
     * a space, e.g. "12,Day 09:00-18:00" gives time "09:00-18:00"; fewer parts throw
     * ArrayIndexOutOfBoundsException.
     */
    public void onEventMainThread(FirstEvent event){
        if(event.getMsg().equals("kaoqin")){
            String[] banciId_name=event.getData().split(",");

            list.get(currentP).setBanciId(banciId_name[0]);//班次id
            list.get(currentP).setBanciName(banciId_name[1]);//班次名称
            list.get(currentP).setTime(banciId_name[1].split(" ")[1]);//考勤时间
            adapter.notifyDataSetChanged();
        }
    }
}
