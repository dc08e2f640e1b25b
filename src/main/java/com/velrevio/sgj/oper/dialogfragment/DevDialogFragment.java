/*
 * Lists the devices of one station in a dialog and reports the one the user taps. onCreateView
 * binds the ListView with ButterKnife and attaches an ArrayAdapter over names. It then calls
 * initData, which asks the server for the devices of the station id passed in the arguments. On
 * code "1" the response refills list and names in the same order, so a row position indexes both.
 * A tap reads the device at that position from list, passes its name and numeric id to the
 * listener, and closes the dialog, so setOnStationChooseListener has to be called before any row
 * is tapped.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.DevBean;
import com.velrevio.sgj.oper.listener.OnStationChooseListener;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备选择: the devices of the station given in the arguments (stationId, name); a tap hands the
 * device's name and id to the listener and closes the dialog.
 */
public class DevDialogFragment extends DialogFragment {
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;
    /**
     * Kept the same length and order as names, so a ListView position picks the matching DevBean.
     */
    private List<DevBean> list = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnStationChooseListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog gets its content, and
        // onCreateView runs before DialogFragment adds the returned view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dev, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter wraps the names list itself, so later changes to names appear after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, names);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dev_id is converted with Integer.valueOf, so a dev_id of 12 reaches the listener
                // as the Integer 12.
                listener.choose(list.get(position).getName(), Integer.valueOf(list.get(position).getDev_id()));
                dismiss();
            }
        });
        initData();
        return view;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Requires arguments carrying "stationId", which is sent to the server as resource_id.
        map.put("resource_id", getArguments().getString("stationId"));
        RetrofitManager.getInstance().createReq(ApiService.class).getDev(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // ButterKnife's unbind sets lv to null, so a response that arrives after the view
                // is destroyed is dropped here.
                if (response.body() == null || lv == null) return;
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    // Any code other than "1" leaves the current rows unchanged and shows nothing.
                    if (obj.getString("code").equals("1")) {
                        // "msg" holds a JSON array of devices; the TypeToken lets Gson build a
                        // List<DevBean> from it.
                        List<DevBean> devs = new Gson().fromJson(obj.getJSONArray("msg").toString(), new TypeToken<List<DevBean>>() {
                        }.getType());
                        // Both lists are cleared and refilled together so their positions stay
                        // paired.
                        list.clear();
                        list.addAll(devs);
                        names.clear();
                        for (DevBean dev : devs) names.add(dev.getName());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A missing key or a value of the wrong type ends up here and is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    public void setOnStationChooseListener(OnStationChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lv, which the response handler checks.
        unbinder.unbind();
    }
}
