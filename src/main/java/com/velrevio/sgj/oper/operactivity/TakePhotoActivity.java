/*
 * Shows two photos for one bill item, in one of two modes chosen by the "flag" extra. With flag
 * "1" the screen is view-only. It builds two server image URLs and loads them with Glide into
 * rounded views, and tapping either one opens a pager. Two runnables on a background HandlerThread
 * read each image's size and post it back to the UI thread. With any other flag the screen edits:
 * it restores saved bytes from NewDB and fills each slot from the camera through doPhoto and
 * onActivityResult, with tag and the request code carrying the slot number. It then saves both
 * slots under the bill, item and resource ids.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BasePermissionActivity;
import com.velrevio.sgj.oper.bean.PhotoBean;
import com.velrevio.sgj.oper.custom.Compress;
import com.velrevio.sgj.oper.custom.GlideRoundTransform;
import com.velrevio.sgj.oper.db.NewDB;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TakePhotoActivity extends BasePermissionActivity {


    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btn_native_save)
    Button btnNativeSave;
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;

    /**
     * Filled in onCreate from intent extras, which replace these empty defaults even when an extra
     * is absent.
     */
    private String billId = "", itemId = "", resourceId = "";
    /**
     * JPEG bytes for each slot; null means the slot is empty, and save passes them to the database
     * exactly as they are.
     */
    private byte[] pic1, pic2;
    /**
     * Set once a slot has shown a photo, from the database or the camera; clearing does not reset
     * them, so a clear button keeps working after a new capture.
     */
    private boolean is1, is2;
    /**
     * Slot number "1" or "2", set by the photo click before applyPermission and read by doPhoto to
     * pick the file, URI and request code.
     */
    private String tag = "";
    /**
     * Set only in view-only mode; the two size runnables and the Glide loads read them.
     */
    String url1, url2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_size_1)
    TextView tvSize1;
    @BindView(R.id.tv_size_2)
    TextView tvSize2;

    private String date = "";
    /**
     * "1" selects the view-only mode; any other value selects editing, and onDestroy checks it
     * again.
     */
    private String flag = "";

    /**
     * Started only in view-only mode, so the network size lookups run off the UI thread, where
     * Android forbids network calls.
     */
    private HandlerThread handlerThread=new HandlerThread("MyThread");
    private Handler handler;

    /**
     * Opens a connection to url1 only to read its Content-Length, then shows it in kb by integer
     * division, e.g. 153600 bytes shows "150 kb" and an unknown length of -1 shows "0 kb". On
     * IOException the label is left unchanged.
     */
    private Runnable Myrun1=new Runnable() {
        @Override
        public void run() {

            try {

                URL url = new URL(url1);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                final int length = conn.getContentLength();
                conn.disconnect();
                // The TextView may only be changed on the UI thread, so the result is posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSize1.setText("大小："+length/1024+" kb    日期："+date);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Same size lookup as Myrun1, for url2 into the second label.
     */
    private Runnable Myrun2=new Runnable() {
        @Override
        public void run() {

            try {

                URL url = new URL(url2);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                final int length = conn.getContentLength();
                conn.disconnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSize2.setText("大小："+length/1024+" kb    日期："+date);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "照片");
        db = NewDB.getInstance(this);
        billId = getIntent().getStringExtra("billId");
        itemId = getIntent().getStringExtra("itemId");
        resourceId = getIntent().getStringExtra("resourceId");

        flag = getIntent().getStringExtra("flag");
        date = getIntent().getStringExtra("date");
        // View-only mode hides the editable slots, both clear buttons and the save button.
        if (flag.equals("1")) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ivClear1.setVisibility(View.GONE);
            ivClear2.setVisibility(View.GONE);
            btnNativeSave.setVisibility(View.GONE);
            // The two URLs differ only in orderid, 001 for the first photo and 002 for the second.
            url1 = Constants.URL+"rest/patrol/getAdpic_new?ID=" + itemId +"&orderid=001";
            url2 = Constants.URL+"rest/patrol/getAdpic_new?ID=" + itemId +"&orderid=002";

            Utils.print(url1);
            Utils.print(url2);

            // Both taps share one array, so the pager receives both photos and opens at the tapped
            // index.
            final String[] url = new String[]{url1, url2};
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(0,url);
                }
            });


            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(1, url);
                }
            });

            // The thread must be started before getLooper returns its looper; both runnables share
            // the one queue and run in order.
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(Myrun1);
            handler.post(Myrun2);

            // pic_empty shows until the image arrives, and the transform rounds the corners using
            // the value 9.
            Glide.with(this).load(url1)
                    .placeholder(R.mipmap.pic_empty)
                    .transform(new GlideRoundTransform(TakePhotoActivity.this, 9)).into(img1);
            Glide.with(this).load(url2)
                    .placeholder(R.mipmap.pic_empty)

                    .transform(new GlideRoundTransform(TakePhotoActivity.this, 9)).into(img2);

        } else {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            // A record is looked up by all three ids, but the photo is read by bill and item only.
            if (db.isExitsPhoto(billId, itemId, resourceId)) {
                PhotoBean bean = db.getPhoto(billId, itemId);
                // Each slot is restored only when its bytes exist, setting pic and the flag so a
                // save keeps the photo and clear can remove it.
                if (bean.getB1() != null) {
                    pic1 = bean.getB1();
                    is1 = true;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bean.getB1(), 0, bean.getB1().length);
                    iv1.setImageBitmap(bitmap);
                }
                if (bean.getB2() != null) {
                    pic2 = bean.getB2();
                    is2 = true;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bean.getB2(), 0, bean.getB2().length);
                    iv2.setImageBitmap(bitmap);
                }
            }
        }


    }

    /**
     * Passes the URL array and start index to ImagePagerActivity under the extras "image_urls" and
     * "image_index".
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(TakePhotoActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.btn_native_save, R.id.iv_clear_1, R.id.iv_clear_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                tag = "1";
                applyPermission();
                break;
            case R.id.iv2:
                tag = "2";
                applyPermission();
                break;
            case R.id.btn_native_save:
                // Saves the current bytes, including null for a cleared slot; on success it posts
                // "refreshProject" on EventBus so subscribers can reload.
                if (db.savePhoto(billId, itemId, pic1, pic2, resourceId)) {
                    Utils.showTs("操作成功");
                    EventBus.getDefault().post(new FirstEvent("refreshProject"));
                } else {
                    Utils.showTs("保存失败");
                }
                break;
            // Puts back the camera placeholder and drops the bytes, but only if this slot has held
            // a photo.
            case R.id.iv_clear_1:
                if (is1) {
                    iv1.setImageResource(R.mipmap.pic_a_takephoto);
                    pic1 = null;
                }
                break;
            case R.id.iv_clear_2:
                if (is2) {
                    iv2.setImageResource(R.mipmap.pic_a_takephoto);
                    pic2 = null;
                }

                break;
        }
    }

    private Uri imageUri1, imageUri2;
    private NewDB db;

    /**
     * For the slot in tag, recreates an empty file in external storage, makes it the camera's
     * EXTRA_OUTPUT and starts capture with code 101 or 102; any other tag does nothing.
     */
    @Override
    protected void doPhoto() {


        if (tag.equals("1")) {
            File outputImage = new File(Environment.getExternalStorageDirectory(), "output_image1.jpg");
            try {
                // Deleting first means a previous capture is not kept under the same name.
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

   /*
    * 启动相机程序
    */
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                imageUri1 = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", outputImage);
            } else {
                imageUri1 = Uri.fromFile(outputImage);
            }
            // Kept in a field so onActivityResult can reopen the same file once the camera
            // returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri1);
            startActivityForResult(intent, 101);
        } else if (tag.equals("2")) {
            File outputImage = new File(Environment.getExternalStorageDirectory(), "output_image2.jpg");
            try {
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

   /*
    * 启动相机程序
    */
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                imageUri2 = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", outputImage);
            } else {
                imageUri2 = Uri.fromFile(outputImage);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri2);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Handles only RESULT_OK for codes 101 and 102; a cancelled capture leaves the slot as it was.
     * The file is decoded at inSampleSize 2, so a 4000x3000 photo becomes 2000x1500, and the
     * bitmap is then passed through Compress.compressImage before display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        // The stream is closed automatically even if decoding fails.
                        try (InputStream in = getContentResolver().openInputStream(imageUri1)) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        }


                        bitmap = Compress.compressImage(bitmap);

                        iv1.setImageBitmap(bitmap);
                        // The bytes come from the bitmap just set on the view, encoded again as
                        // JPEG by bitmap2Bytes.
                        pic1 = bitmap2Bytes(((BitmapDrawable) iv1.getDrawable()).getBitmap());

                        is1 = true;

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {

                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        try (InputStream in = getContentResolver().openInputStream(imageUri2)) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        }


                        bitmap = Compress.compressImage(bitmap);

                        iv2.setImageBitmap(bitmap);
                        pic2 = bitmap2Bytes(((BitmapDrawable) iv2.getDrawable()).getBitmap());
                        is2 = true;

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 60 into memory and returns the bytes.
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return baos.toByteArray(); //  位图中的数据转换到二进制数组
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler exists only in view-only mode. Queued runnables are removed before the thread's
        // looper quits.
        if(flag.equals("1")){
            handler.removeCallbacks(Myrun1);
            handler.removeCallbacks(Myrun2);
            handlerThread.quit();
        }
    }
}
