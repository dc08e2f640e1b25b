/*
 * Lets the user pan the AMap map and takes the camera target as the chosen point once a move
 * settles, showing it as "lon;lat". The confirm button returns that point to the caller and
 * closes; if no point has been taken yet, it only shows a toast. The activity forwards its
 * lifecycle calls to the MapView, which needs them to create, pause, save and free its map.
 */
package com.velrevio.sgj.oper.placechoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

/**
 * Picks a place on the AMap map: the map's centre is the place. "确定" returns it to the caller
 * with result code 200 and the extras lat and lon as strings (GCJ-02, as AMap gives them).
 */
public class PlacechooseActivity extends BaseThemeActivity {
    private MapView mapView;
    private TextView tvLonLat;
    /**
     * Set only by onCameraChangeFinish; while it is null the confirm button refuses.
     */
    private LatLng target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placechoose);
        ToolbarTool.configToolbar(this, "选择位置");
        tvLonLat = findViewById(R.id.tv_lon_lat);
        mapView = findViewById(R.id.map);
        // MapView needs its own onCreate with the saved state before getMap() is used.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                target = cameraPosition.target;
                // Longitude is shown first, the reverse of the order of the lat and lon extras;
                // for example "116.39;39.9".
                tvLonLat.setText(target.longitude + ";" + target.latitude);
            }
        });
        Button btnSure = findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target == null) {
                    Utils.showTs("请在地图上选择位置");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lat", String.valueOf(target.latitude));
                intent.putExtra("lon", String.valueOf(target.longitude));
                // The caller must check for 200 in onActivityResult, not for RESULT_OK.
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its own state when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
