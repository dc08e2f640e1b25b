package com.velrevio.sgj.oper.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.impl.PhotoListener;

/**
 * Asks where a photo comes from: 拍照 (camera) or 相册 (gallery). The listener gets
 * confirm(true) for the gallery and confirm(false) for the camera; 取消 just closes.
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    private final int layoutId;
    private PhotoListener listener;

    public PhotoDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
    }

    public void setOnPhotoListener(PhotoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_gallery).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null || v.getId() == R.id.tv_cancel) return;
        listener.confirm(v.getId() == R.id.tv_gallery);
    }
}
