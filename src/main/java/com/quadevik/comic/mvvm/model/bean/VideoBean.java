/*
 * Links one video path to the VideoView it is bound to and to four callbacks for play, pause, stop
 * and size changes. The path is fixed at construction, while the view and callbacks are
 * replaceable through setters and start as null, so a caller null-checks each before use.
 */
package com.quadevik.comic.mvvm.model.bean;

import com.quadevik.comic.mvvm.view.widget.video.VideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One video of the video pager: its URL, the view it plays in once bound, and the bound row's reactions to the
 * player (the size comes as "width:height").
 */
public class VideoBean {
    private final String path;
    private VideoView videoView;
    private Function0<Unit> onPlay;
    private Function0<Unit> onPause;
    private Function0<Unit> onStop;
    /**
     * Receives the new size as one String, e.g. "1280:720" for a 1280 by 720 video.
     */
    private Function1<String, Unit> onVideoSizeChanged;

    public VideoBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Overwrites the held view; the previous one is dropped from this bean, not stopped or
     * released here.
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public Function0<Unit> getOnPlay() {
        return onPlay;
    }

    public void setOnPlay(Function0<Unit> onPlay) {
        this.onPlay = onPlay;
    }

    public Function0<Unit> getOnPause() {
        return onPause;
    }

    public void setOnPause(Function0<Unit> onPause) {
        this.onPause = onPause;
    }

    public Function0<Unit> getOnStop() {
        return onStop;
    }

    public void setOnStop(Function0<Unit> onStop) {
        this.onStop = onStop;
    }

    public Function1<String, Unit> getOnVideoSizeChanged() {
        return onVideoSizeChanged;
    }

    public void setOnVideoSizeChanged(Function1<String, Unit> onVideoSizeChanged) {
        this.onVideoSizeChanged = onVideoSizeChanged;
    }
}
