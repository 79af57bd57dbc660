/*
 * Runnable that moves playback forward one frame. When run it sends frame + 1 to the view's frame
 * state and progress and to the controller's playback progress, and frameCount is passed only to
 * setFrameState.
 */
package com.ralsarex.coachboardhockey.data.video;

import playback.VideoBoardView;
import playback.VideoController;

public class FrameAdvanceTask implements Runnable {

    VideoController target;

    VideoBoardView view;

    int frameCount;

    int frame;

    public FrameAdvanceTask(VideoController target, VideoBoardView view, int frameCount, int frame) {
        this.target = target;
        this.view = view;
        this.frameCount = frameCount;
        this.frame = frame;
    }

    @Override
    public void run() {
        view.setFrameState(frameCount, frame + 1);
        view.setVideoFrameProgress(frame + 1);
        target.setPlaybackProgress(frame + 1);
    }
}
