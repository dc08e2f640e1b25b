/*
 * Shows one content fragment in the R.id.fl container, chosen in onCreate by the "tag" string
 * extra, and sets the toolbar title to match. In the monitor branch, the "id" extra picks
 * MonitoringSiteFragment or DeviceMonitorFragment. Either one registers this activity as its
 * OnMonitorChangeListener, so the fragment can call change to swap to the other one.
 * fragmentManager is set once in onCreate and reused by change, which builds a new transaction on
 * every call.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velrevio.dnx.module_IECM.fragment.DeviceMonitorFragment;
import com.velrevio.dnx.module_IECM.impl.OnMonitorChangeListener;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_IECM.view.fragment.EnergyAnalysisFragment;
import com.velrevio.dnx.module_IECM.view.fragment.MonitoringSiteFragment;
import com.velrevio.dnx.module_IECM.view.fragment.PrimaryFigureFragment;
import com.velrevio.sgj.oper.R;

public class TempActivity extends BaseCompatActivity implements OnMonitorChangeListener {


    private FragmentManager fragmentManager;
    /**
     * Holds the transaction being built. onCreate and change each start a new one because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private MonitoringSiteFragment monitoringSiteFragment;
    private DeviceMonitorFragment deviceMonitorFragment;


    private String tag = "";
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        tag = getIntent().getStringExtra("tag");
        // A tag that matches none of the three values adds nothing, so the container stays empty.
        if (tag.equals("pic")) {//一次图
            ToolbarTool.configToolbar(this, "一次图");
            PrimaryFigureFragment f = new PrimaryFigureFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "1");
            f.setArguments(bundle);
            fragmentTransaction.add(R.id.fl, f);
        } else if (tag.equals("monitor")) {
            ToolbarTool.configToolbar(this, "监测点");
            // An "id" extra equal to "701" shows DeviceMonitorFragment; any other value shows
            // MonitoringSiteFragment.
            if (!getIntent().getStringExtra("id").equals("701")) {
                monitoringSiteFragment = new MonitoringSiteFragment();
                monitoringSiteFragment.setOnMonitorChangeListener(this);

                fragmentTransaction.add(R.id.fl, monitoringSiteFragment);
            } else {
                deviceMonitorFragment = new DeviceMonitorFragment();
                deviceMonitorFragment.setOnMonitorChangeListener(this);
                fragmentTransaction.add(R.id.fl, deviceMonitorFragment);
            }

        } else if (tag.equals("fenxi")) {
            ToolbarTool.configToolbar(this, "用电分析报告");
            EnergyAnalysisFragment f = new EnergyAnalysisFragment();
            fragmentTransaction.add(R.id.fl, f);
        }
        // On a fresh start the built transaction is committed. On recreation the FragmentManager
        // has already restored the earlier fragment into R.id.fl, so the newly built one is left
        // uncommitted and no second copy is stacked.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        } else {
            // The restored fragment did not keep its listener across recreation, so this activity
            // registers itself again. The other fragment types take no listener.
            Fragment restored = fragmentManager.findFragmentById(R.id.fl);
            if (restored instanceof MonitoringSiteFragment) {
                monitoringSiteFragment = (MonitoringSiteFragment) restored;
                monitoringSiteFragment.setOnMonitorChangeListener(this);
            } else if (restored instanceof DeviceMonitorFragment) {
                deviceMonitorFragment = (DeviceMonitorFragment) restored;
                deviceMonitorFragment.setOnMonitorChangeListener(this);
            }
        }
    }

    /**
     * "1" replaces the container content with a new DeviceMonitorFragment, and any other value
     * with a new MonitoringSiteFragment. Each is wired back to this activity, and replace ensures
     * only one of them sits in R.id.fl.
     */
    @Override
    public void change(String tag) {

        fragmentTransaction = fragmentManager.beginTransaction();
        if (tag.equals("1")) {
            deviceMonitorFragment = new DeviceMonitorFragment();

            deviceMonitorFragment.setOnMonitorChangeListener(this);
            fragmentTransaction.replace(R.id.fl, deviceMonitorFragment);
        } else {
            monitoringSiteFragment = new MonitoringSiteFragment();
            monitoringSiteFragment.setOnMonitorChangeListener(this);
            fragmentTransaction.replace(R.id.fl, monitoringSiteFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
