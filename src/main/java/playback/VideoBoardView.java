package playback;

/**
 * Shows which frame a running animation has reached.
 */
public interface VideoBoardView {
    void setFrameState(int totalFrames, int currentFrame);

    /**
     * Unlike setFrameState, this carries only the current frame, not the total.
     */
    void setVideoFrameProgress(int currentFrame);
}
