// Stand-in for afinal (net.tsz.afinal; no registry serves it): downloads a URL to a file with OkHttp.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, unlike afinal, whose download returns a handler that can stop the transfer.
     */
    public void download(String url, final String target, final AjaxCallBack<File> callBack) {
        callBack.onStart();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { fail(e, 0, e.toString()); }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(null, response.code(), response.code() + " " + response.message());
                        return;
                    }
                    final File file = new File(target);
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    final long count = response.body().contentLength();
                    long current = 0, last = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            current += n;
                            if (System.currentTimeMillis() - last >= 200) {
                                last = System.currentTimeMillis();
                                progress(count, current);
                            }
                        }
                    }
                    progress(count, current);
                    main.post(new Runnable() {
                        @Override
                        public void run() { callBack.onSuccess(file); }
                    });
                } catch (IOException e) {
                    fail(e, 0, e.toString());
                } finally {
                    response.close();
                }
            }

            private void progress(final long count, final long current) {
                main.post(new Runnable() {
                    @Override
                    public void run() { callBack.onLoading(count, current); }
                });
            }

            private void fail(final Throwable t, final int errorNo, final String msg) {
                main.post(new Runnable() {
                    @Override
                    public void run() { callBack.onFailure(t, errorNo, msg); }
                });
            }
        });
    }
}
