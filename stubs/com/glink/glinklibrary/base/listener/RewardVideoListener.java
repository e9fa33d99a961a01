package com.glink.glinklibrary.base.listener;

/**
 * Stand-in for the GLink ad SDK's listener of a reward video.
 */
public interface RewardVideoListener {

    void onReady();

    void onFail(String code, String message);

    void onShow();

    void onClicked();

    void onClose();

    void onReward();
}
