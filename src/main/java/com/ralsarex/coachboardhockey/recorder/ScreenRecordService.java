/*
 * Takes a screen-capture grant, video size, density, audio flag, output target and a
 * ResultReceiver from the starting intent. It goes foreground, prepares MediaRecorder and mirrors
 * the screen into the recorder's surface through a virtual display. It then reports
 * RESULT_STARTED, or RESULT_ERROR with a code and message. The recording flag blocks a second
 * start and tells onDestroy whether to stop the recorder and report RESULT_COMPLETED. Each failure
 * path goes through fail or stopSelf, so all release work happens in onDestroy.
 */
package com.ralsarex.coachboardhockey.recorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.util.Log;

import com.ralsarex.coachboardhockey.R;

import java.io.IOException;

import recorder.ScreenRecorder;

/**
 * The foreground service that records the screen for ScreenRecorder: a virtual display of the
 * media projection draws into MediaRecorder's surface. Stopping the service (from ScreenRecorder
 * or from its notification, through NotificationReceiver) finishes the file.
 */
public class ScreenRecordService extends Service {
    /**
     * Intent extra keys that the starter fills; the two error keys name the entries of the Bundle
     * sent with RESULT_ERROR.
     */
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_DENSITY = "density";
    public static final String EXTRA_AUDIO = "audio";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_OUTPUT_URI = "output_uri";
    public static final String EXTRA_OUTPUT_PATH = "output_path";
    public static final String EXTRA_RECEIVER = "receiver";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    /**
     * Result codes sent through the receiver; RESULT_COMPLETED is sent only once the file has been
     * closed.
     */
    public static final int RESULT_STARTED = 1;
    public static final int RESULT_COMPLETED = 2;
    public static final int RESULT_ERROR = 3;

    private static final String TAG = "ScreenRecordService";
    private static final String CHANNEL_ID = "screen_recording";
    /**
     * A fixed id, so the foreground notification is always the same single notification.
     */
    private static final int NOTIFICATION_ID = 777;

    private ResultReceiver receiver;
    private MediaProjection projection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private ParcelFileDescriptor outputFile;
    /**
     * True only from a successful start until fail or onDestroy. onDestroy uses it to decide
     * between stopping and finalising the file or dropping it.
     */
    private boolean recording;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a recording runs is ignored, so the first recording keeps its receiver and
        // output.
        if (intent == null || recording) {
            return START_NOT_STICKY;
        }
        // Read first so that every later report, including a failure during setup, reaches the
        // caller.
        receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        // The service must be in the foreground before the projection is taken.
        startInForeground(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_TEXT));
        try {
            startRecording(intent);
            // Set only after mediaRecorder.start has returned, so a setup that failed is never
            // treated as a finished recording in onDestroy.
            recording = true;
            report(RESULT_STARTED, null);
        } catch (IOException | RuntimeException e) {
            // Any IOException, including one from opening the output URI or from prepare, maps to
            // SETTINGS_NOT_SUPPORTED. A RuntimeException, such as the missing-grant
            // IllegalStateException, maps to GENERAL_ERROR. String.valueOf turns a null message
            // into the text "null".
            int code = e instanceof IOException ? ScreenRecorder.SETTINGS_NOT_SUPPORTED : ScreenRecorder.GENERAL_ERROR;
            fail(code, String.valueOf(e.getMessage()));
        }
        // NOT_STICKY keeps the system from restarting the service with a null intent after killing
        // it.
        return START_NOT_STICKY;
    }

    private void startInForeground(String title, String text) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist from Android O; creating one that already exists changes
        // nothing. IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.recorder_channel_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // A tap on the notification stops the recording.
        int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class), immutable);
        Notification notification = builder
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(stop)
                .setOngoing(true)
                .build();
        // From Android Q the media-projection foreground type must be declared here before the
        // projection can be used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * An IOException means the device refused the recording settings.
     */
    private void startRecording(Intent intent) throws IOException {
        // Missing extras give 0; the size feeds the recorder, the virtual display and the bit rate
        // alike.
        int width = intent.getIntExtra(EXTRA_WIDTH, 0);
        int height = intent.getIntExtra(EXTRA_HEIGHT, 0);
        boolean audio = intent.getBooleanExtra(EXTRA_AUDIO, false);
        Uri outputUri = intent.getParcelableExtra(EXTRA_OUTPUT_URI);

        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // getMediaProjection returns null when the result code does not grant capture, and the
        // null check below turns that into GENERAL_ERROR.
        projection = projectionManager.getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0),
                (Intent) intent.getParcelableExtra(EXTRA_DATA));
        if (projection == null) {
            throw new IllegalStateException("No screen capture grant");
        }
        // The system may end the projection itself, e.g. when the screen is locked.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, new Handler(Looper.getMainLooper()));

        mediaRecorder = new MediaRecorder();
        // An error during recording reports RESULT_ERROR and stops the service; the recording flag
        // is already false when onDestroy runs.
        mediaRecorder.setOnErrorListener((mr, what, extra) -> {
            fail(ScreenRecorder.GENERAL_ERROR, "MediaRecorder error " + what + " (" + extra + ")");
        });
        // MediaRecorder requires sources before the output format, and the output file and
        // encoders after it; audio gets both its source and its encoder, or neither.
        if (audio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (outputUri != null) {
            // The descriptor is kept open in outputFile for as long as the recorder writes, and is
            // closed in onDestroy after the recorder is released.
            outputFile = getContentResolver().openFileDescriptor(outputUri, "rw");
            mediaRecorder.setOutputFile(outputFile.getFileDescriptor());
        } else {
            // Used only when no URI was given; the path then comes from EXTRA_OUTPUT_PATH.
            mediaRecorder.setOutputFile(intent.getStringExtra(EXTRA_OUTPUT_PATH));
        }
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoFrameRate(30);
        // Five bits per pixel each second: a 1280 x 720 recording gets 5 * 1280 * 720 = 4,608,000
        // bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * width * height);
        // prepare must come before getSurface, and it throws an IOException when the device
        // refuses these settings.
        mediaRecorder.prepare();

        // The display draws straight into the recorder's surface, and AUTO_MIRROR makes it show
        // the device screen. The density defaults to 1 if the extra is missing.
        virtualDisplay = projection.createVirtualDisplay("ScreenRecorder", width, height,
                intent.getIntExtra(EXTRA_DENSITY, 1), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
        // Started last, once the surface has a source. Any exception before this line leaves
        // recording false.
        mediaRecorder.start();
    }

    private void report(int result, Bundle data) {
        // Without a receiver, results are dropped silently.
        if (receiver != null) {
            receiver.send(result, data);
        }
    }

    private void fail(int code, String message) {
        Log.e(TAG, message);
        // Cleared before stopSelf, so onDestroy neither calls stop nor reports RESULT_COMPLETED
        // after an error.
        recording = false;
        Bundle data = new Bundle();
        data.putInt(EXTRA_ERROR_CODE, code);
        data.putString(EXTRA_ERROR_MESSAGE, message);
        report(RESULT_ERROR, data);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Captured before the reset, because only a recording that really started can be stopped
        // and reported as completed.
        boolean completed = recording;
        recording = false;
        if (mediaRecorder != null) {
            try {
                if (completed) {
                    // stop is called only when start succeeded; a recorder that never started
                    // would throw here.
                    mediaRecorder.stop();
                }
            } catch (RuntimeException e) {
                // stop() throws when no frame was recorded; the file is then unusable.
                completed = false;
                fail(ScreenRecorder.GENERAL_ERROR, "Nothing was recorded");
            }
            // Release runs on every path, after stop or without it.
            mediaRecorder.release();
        }
        // Released after the recorder has stopped, so the final frames are written before their
        // source goes away.
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (projection != null) {
            projection.stop();
        }
        if (outputFile != null) {
            try {
                // Closed after the recorder is released, so nothing writes to the descriptor once
                // it is closed.
                outputFile.close();
            } catch (IOException e) {
                Log.e(TAG, "Cannot close the recording", e);
            }
        }
        // true also removes the ongoing notification.
        stopForeground(true);
        if (completed) {
            // Reported after the file is closed, so the receiver can read the whole video at once.
            report(RESULT_COMPLETED, null);
        }
        super.onDestroy();
    }
}
