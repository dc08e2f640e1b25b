/*
 * Shows a dialog for reporting a defect: the user picks a station and then a device through two
 * chained child dialogs, a level from a spinner, a source through the radio group and an
 * occurrence time through a picker, and types a description. Listener callbacks store these in
 * fields; the commit check needs a location, a source and a time, and initData then sends
 * everything through createQx. On success it shows the server's message, posts a refreshDealing
 * event and dismisses; every other outcome re-enables the commit button.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateQXFragment extends DialogFragment {
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.btn_xs_address)
    Button btnXsAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.spinner_jibie)
    Spinner spinner_jibie;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound views to null.
     */
    Unbinder unbinder;
    @BindView(R.id.et_neirong)
    MaterialEditText etNeirong;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_time)
    Button btnTime;

    /**
     * Creation time to the second; it is shown in the header only and is not sent.
     */
    private String time = "";
    /**
     * Holds the station name, then the station name, a space and the device name once a device is
     * picked; empty blocks commit.
     */
    private String address = "";
    private String stationId = "";
    /**
     * Device index as text; it is cleared when a station is picked and stays empty if no device is
     * chosen, in which case dev_id is sent empty.
     */
    private String devId = "";
    /**
     * Starts at "0" so it matches the spinner's first entry before any selection arrives.
     */
    private String bug_level = "0";//一般 0严重1 危急2
    /**
     * Occurrence time from the picker, to the second; empty blocks commit.
     */
    private String occur_time = "";
    /**
     * Empty until a radio button is checked, which blocks commit.
     */
    private String bug_source_type = "";//巡视0 告警1

    /**
     * Labels for the level spinner; their order fixes the level code, since position i is sent as
     * i.
     */
    private List<String> jibieList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.fragment_dialog_create_xq, null);
        unbinder = ButterKnife.bind(this, rootView);


        // Same year-to-second pattern as the occurrence time, with a fixed locale so the text does
        // not depend on the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        time = sdf.format(date);

        tvCreatePerson.setText("创建人：" + MyTools.getUserName());
        tvCreateTime.setText("创建时间：" + time);

        initVIew();


        return rootView;
    }

    /**
     * Fills the level spinner and installs the spinner and radio listeners; the spinner position
     * becomes bug_level directly, so picking the third entry sends "2".
     */
    private void initVIew() {
        jibieList.add("一般");
        jibieList.add("严重");
        jibieList.add("危急");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, jibieList);
        spinner_jibie.setAdapter(adapter);

        spinner_jibie.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bug_level = i + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // rb1 sets the source to "0" and rb2 to "1"; any other id leaves it unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        bug_source_type="0";
                        break;
                    case R.id.rb2:
                        bug_source_type="1";
                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The time button is routed here too, next to the location and commit buttons.
     */
    @OnClick({R.id.btn_time,R.id.btn_xs_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xs_address:
                // Picking a station opens the device picker straight away with the station id and
                // name in its arguments; the station name is stored first so the device callback
                // can append to it.
                StationDialogFragment stationFragment = new StationDialogFragment();
                stationFragment.setOnStationChooseListener(new OnStationChooseListener() {
                    @Override
                    public void choose(String devName, int devIndex) {
                        btnXsAddress.setText(devName);
                        address = devName;
                        stationId = devIndex + "";
                        // Cleared so that a device picked under an earlier station is not sent
                        // with the new one.
                        devId = "";


                        DevDialogFragment devDialogFragment=new DevDialogFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("stationId",stationId);
                        bundle.putString("name",address);
                        devDialogFragment.setArguments(bundle);
                        devDialogFragment.setOnStationChooseListener(new OnStationChooseListener() {
                            @Override
                            public void choose(String devName, int devIndex) {
                                // A station "A" with device "B" gives "A B"; the device index
                                // replaces devId.
                                address = address+" "+devName;
                                btnXsAddress.setText(address);
                                devId = devIndex + "";
                            }
                        });
                        devDialogFragment.show(getChildFragmentManager(),"dev");
                    }
                });
                stationFragment.show(getChildFragmentManager(), "station");
                break;
            case R.id.btn_commit:
                // Checks run as location, then source, then time, and only the first missing one
                // is reported; the description may be empty.
                if (address.equals("")) {
                    Utils.showTs("请选择地点");
                } else if (bug_source_type.equals("")) {
                    Utils.showTs("请选择类型");
                } else if (occur_time.equals("")) {
                    Utils.showTs("请选择发生时间");
                } else {
                    initData();
                }
                break;
            //时间
            case R.id.btn_time:
                // Hidden rather than dismissed, so the time picker shows on top and the entered
                // state survives. The dialog is shown again when the picker closes.
                getDialog().hide();
                // The picker opens at the current date and time; the two set calls write back the
                // year and month already in cal.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));//年
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));//月
                // Six true flags in setType show year through second; on a pick, the time is
                // formatted like the header time, stored, the dialog shown again and the button
                // labelled with the time.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        occur_time = sdf.format(date);
                        getDialog().show();
                        btnTime.setText(occur_time);
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                        .setDate(cal)
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .build();
                // Brings the dialog back when the picker closes without a pick as well, so the
                // hidden dialog cannot stay hidden.
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        getDialog().show();
                    }
                });
                pvTime.show();
                break;
        }
    }

    /**
     * Sends the defect; the button is disabled first so a second tap cannot start another request,
     * dev_id may be empty when no device was chosen, and bug_desc is the trimmed text, possibly
     * empty.
     */
    private void initData() {
        btnCommit.setText("数据请求中...");
        btnCommit.setEnabled(false);
        Map<String, String> parms = new HashMap<>();
        parms.put("resource_id", stationId);
        parms.put("dev_id", devId);
        parms.put("bug_commiter_userid", MyTools.getUserId());
        parms.put("bug_level", bug_level);
        parms.put("bug_source_type", bug_source_type);
        parms.put("bug_occur_time", occur_time);
        parms.put("bug_desc", etNeirong.getText().toString().trim());

        Utils.print(parms.toString());

        RetrofitManager.getInstance().createReq(ApiService.class)
                .createQx(parms)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (btnCommit == null) {
                            // Closed before the reply: the list is still reloaded, as the record may be made.
                            EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                            return;
                        }
                        // Retrofit leaves the body null for a non-success status; the button is
                        // re-enabled without a message.
                        if (response.body() == null) {
                            btnCommit.setText("确定创建");
                            btnCommit.setEnabled(true);
                        } else {
                            Utils.print(response.body().toString());
                            try {
                                // A missing "code" or "msg" field throws JSONException and ends in
                                // the catch block.
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                String code = jsonObject.getString("code");
                                // On success the button is left disabled because the dialog is
                                // dismissed; the prompt shown is the server's own message.
                                if (code.equals("1")) {
                                    Utils.showTs(jsonObject.getString("msg"));
                                    EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                                    dismiss();
                                } else if (code.equals("-2")) {
                                    btnCommit.setText("确定创建");
                                    btnCommit.setEnabled(true);
                                    String msg = jsonObject.getString("msg");
                                    Utils.showTs(msg);
                                } else {
                                    btnCommit.setText("确定创建");
                                    btnCommit.setEnabled(true);
                                    Utils.showTs("请求失败");
                                }
                            } catch (JSONException e) {
                                btnCommit.setText("确定创建");
                                btnCommit.setEnabled(true);
                                Utils.showTs("请求失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // After the view is gone a failure shows and posts nothing, unlike a late
                        // reply in onResponse.
                        if (btnCommit == null) {
                            return;
                        }
                        btnCommit.setText("确定创建");
                        btnCommit.setEnabled(true);
                        Utils.showRequestErrorTs();
                    }
                });
    }


}
