// Stand-in for TakePhoto (no registry serves it): starts the gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE) and turns the answer into a TResult.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import id.zelory.compressor.Compressor;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK_FROM_GALLERY = 1001, PICK_FROM_CAMERA = 1002;
    private static final String KEY_OUT_URI = "takephoto.outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        File dir = new File(outPutUri.getPath()).getParentFile();
        if (dir != null) dir.mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, PICK_FROM_CAMERA);
    }

    /** Compression runs at once in onActivityResult, so there is no progress dialog to show. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAMERA) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            String path = requestCode == PICK_FROM_CAMERA ? outPutUri.getPath() : copyToFile(data.getData());
            // With compression off, the plain path is still handed back as the compress path,
            // unlike TakePhoto, which then leaves the compress path unset and gives the file as
            // the original path.
            listener.takeSuccess(TResult.of(new TImage(compressConfig == null ? path : compress(new File(path)))));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    /** The gallery answers with a content uri; its bytes are copied to a file of our own. */
    private String copyToFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getPath();
    }

    /** Scales to the largest side allowed and lowers the JPEG quality until the file fits the size limit. */
    private String compress(File file) throws IOException {
        String dir = new File(activity.getCacheDir(), "takephoto_compress").getPath();
        File out = null;
        for (int quality = 90; quality >= 10; quality -= 10) {
            out = new Compressor(activity).setMaxWidth(compressConfig.getMaxPixel()).setMaxHeight(compressConfig.getMaxPixel())
                    .setQuality(quality).setDestinationDirectoryPath(dir).compressToFile(file);
            if (out.length() <= compressConfig.getMaxSize()) break;
        }
        return out.getPath();
    }
}
