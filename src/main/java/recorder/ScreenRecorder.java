package recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.ralsarex.coachboardhockey.recorder.ScreenRecordService;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the screen into an MP4 video through MediaProjection and MediaRecorder. The recording
 * runs in ScreenRecordService, a foreground service with a notification; its results come back
 * to the callback on the main thread.
 */
public class ScreenRecorder {
    /**
     * Codes to compare with the code that onRecordingError receives.
     */
    public static final int SETTINGS_NOT_SUPPORTED = 38;
    public static final int GENERAL_ERROR = 100;

    private final Context context;
    private final RecorderCallback callback;
    /**
     * Locale.US keeps the file name digits ASCII in every device language. SimpleDateFormat is not
     * thread-safe, so use this from one thread.
     */
    private final DateFormat timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    private boolean audioEnabled;
    private boolean micEnabled;
    private String notificationTitle;
    private String notificationText;
    private String displayName;
    private Uri outputUri;
    private String outputFolder;
    private String outputPath;
    /**
     * Set when the service is started and cleared by a completed or failed result. A started
     * result leaves it set.
     */
    private boolean recording;

    /**
     * A handler on the main looper delivers every result to the callback on the main thread.
     */
    private final ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == ScreenRecordService.RESULT_STARTED) {
                callback.logRecordingStart();
            } else if (resultCode == ScreenRecordService.RESULT_COMPLETED) {
                recording = false;
                callback.exportOrScanRecording();
            } else {
                recording = false;
                // Any code other than started or completed counts as a failure and carries its
                // error code and message.
                callback.onRecordingError(resultData.getInt(ScreenRecordService.EXTRA_ERROR_CODE),
                        resultData.getString(ScreenRecordService.EXTRA_ERROR_MESSAGE));
            }
        }
    };

    public ScreenRecorder(Context context, RecorderCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The file name of a recording started at the given time, written in the timestamp format.
     */
    public static String buildFileName(long startMillis, DateFormat timestamp) {
        return "AnimatedPlay_" + timestamp.format(new Date(startMillis)) + ".mp4";
    }

    public DateFormat getTimestamp() {
        return timestamp;
    }

    public String getMimeType() {
        return "video/mp4";
    }

    public boolean isRecording() {
        return recording;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    /**
     * The name of the file in the output folder; without it the name is built from the start time.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Records into this content Uri (a MediaStore entry) instead of a file.
     */
    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    /**
     * The folder the recording file is written to, when no output Uri is set.
     */
    public void setOutputPath(String outputFolder) {
        this.outputFolder = outputFolder;
    }

    /**
     * True when setOutputUri received a non-null Uri. In that case getOutputPath gives null after
     * start.
     */
    public boolean isMediaStoreOutput() {
        return outputUri != null;
    }

    /**
     * The file of the last recording (null when it went to a Uri).
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Starts recording with the screen-capture grant (the result of the MediaProjectionManager
     * intent).
     */
    public void start(Intent data, int resultCode, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, so the video covers the whole display.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Cleared first, so a recording to a Uri never reports the previous file.
        outputPath = null;
        if (outputUri == null) {
            // A displayName stays in use for every recording until it is changed, so later
            // recordings reuse the same file name.
            String name = displayName != null ? displayName : buildFileName(System.currentTimeMillis(), timestamp);
            // With a null outputFolder, File uses the name alone as a relative path.
            outputPath = new File(outputFolder, name).getPath();
        }
        // MediaRecorder records sound from the microphone only.
        boolean withAudio = audioEnabled && micEnabled;
        // & ~1 clears the lowest bit, so a width of 1081 becomes 1080.
        Intent service = new Intent(context, ScreenRecordService.class)
                .putExtra(ScreenRecordService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(ScreenRecordService.EXTRA_DATA, data)
                // Video encoders want even sizes.
                .putExtra(ScreenRecordService.EXTRA_WIDTH, metrics.widthPixels & ~1)
                .putExtra(ScreenRecordService.EXTRA_HEIGHT, metrics.heightPixels & ~1)
                .putExtra(ScreenRecordService.EXTRA_DENSITY, metrics.densityDpi)
                .putExtra(ScreenRecordService.EXTRA_AUDIO, withAudio)
                .putExtra(ScreenRecordService.EXTRA_TITLE, notificationTitle)
                .putExtra(ScreenRecordService.EXTRA_TEXT, notificationText)
                .putExtra(ScreenRecordService.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(ScreenRecordService.EXTRA_OUTPUT_PATH, outputPath)
                .putExtra(ScreenRecordService.EXTRA_RECEIVER, receiver);
        // Set before the service starts, so isRecording is true at once, ahead of the started
        // result.
        recording = true;
        ContextCompat.startForegroundService(context, service);
    }

    /**
     * Stops the service, which closes the file and reports the completed recording.
     */
    public void stopRecording() {
        // recording stays true until the service reports completion or an error through the
        // receiver.
        context.stopService(new Intent(context, ScreenRecordService.class));
    }
}
