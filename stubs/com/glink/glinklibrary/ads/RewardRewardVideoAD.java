package com.glink.glinklibrary.ads;

import android.app.Activity;
import android.util.Log;

import com.glink.glinklibrary.base.listener.RewardVideoListener;

/**
 * Stand-in for the GLink ad SDK's reward video: any non-empty position id loads at once.
 */
public class RewardRewardVideoAD {

    private final String posID;
    private RewardVideoListener listener;
    private boolean loaded;

    public RewardRewardVideoAD(Activity activity, String posID) {
        this.posID = posID;
    }

    public void init() {
        Log.d("RewardRewardVideoAD", "init " + posID);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = !posID.isEmpty();
        if (loaded) {
            listener.onReady();
        } else {
            listener.onFail("-1", "empty position id");
        }
    }

    public void show() {
        if (!loaded) {
            listener.onFail("-2", "no ad loaded");
            return;
        }
        loaded = false;
        listener.onShow();
        listener.onReward();
        listener.onClose();
    }
}
