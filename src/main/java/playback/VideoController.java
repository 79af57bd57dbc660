package playback;

import java.util.List;

/**
 * Receives the steps of a running animation: the frame just reached and that frame's lines.
 */
public interface VideoController {
    void setPlaybackProgress(int frame);

    /**
     * A raw list: the lines belonging to the frame last reported.
     */
    void setVideoFrames(List lines);
}
