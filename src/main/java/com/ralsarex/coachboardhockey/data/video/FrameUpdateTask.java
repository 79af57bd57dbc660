package com.ralsarex.coachboardhockey.data.video;

import playback.VideoController;

import java.util.List;

/**
 * Posted to the UI thread so setVideoFrames runs there with the prepared list.
 */
public class FrameUpdateTask implements Runnable {
    VideoController target;

    List items;

    public FrameUpdateTask(VideoController target, List items) {
        this.target = target;
        this.items = items;
    }

    @Override
    public void run() {
        target.setVideoFrames(items);
    }
}
