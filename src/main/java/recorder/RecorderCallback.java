package recorder;

/**
 * Hears from ScreenRecorder, on the main thread.
 */
public interface RecorderCallback {
    void logRecordingStart();

    /**
     * The recording is complete and its file is closed.
     */
    void exportOrScanRecording();

    /**
     * The recording failed or could not start; code is ScreenRecorder.SETTINGS_NOT_SUPPORTED when
     * the device refused the recording settings.
     */
    void onRecordingError(int code, String message);
}
