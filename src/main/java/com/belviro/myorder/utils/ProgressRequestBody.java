package com.belviro.myorder.utils;

import android.os.Handler;
import android.os.Looper;

import com.belviro.myorder.interfaces.UpdateCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that streams a file and reports how much of it has been written, as a percent from
 * 0 to 100, to the callback on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final UpdateCallBack updateCallBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UpdateCallBack updateCallBack) {
        this.file = file;
        this.updateCallBack = updateCallBack;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                int percent = (int) (100 * uploaded / fileLength);
                // Posted only when the value changes, and to the main thread because the callback
                // updates views.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> updateCallBack.onUpdate(percent));
                }
            }
        }
    }
}
