package com.glink.glinklibrary.base.listener;

/**
 * Stand-in for the GLink ad SDK's listener of its init.
 */
public interface ADListener {

    void Success();

    void Failed(String message);
}
