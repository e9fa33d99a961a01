/*
 * Robolectric tests that start AppActivity and read logcat lines captured by ShadowLog. They check
 * that QuickAdSDK requests its permissions and starts the ad manager only after the answer to its
 * own request code. They also check that reward-video events reach JavaScript and that lifecycle
 * calls reach the ad manager. Logs are joined per tag, so assertions compare exact sequences.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.cocos2dx.javascript.service.QuickAdSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The prefix of each script the bridge receives; every expected bridge line repeats it before
     * the called method.
     */
    private static final String JS = "var sdk = __require('QuickAdSDK').default\nsdk.";

    /**
     * Joins the messages logged under tag, each followed by a newline; a tag with no messages
     * gives an empty string.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startWithoutPermissionsRequestsThem() {
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(4587, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Without granted permissions, the ad manager must not be initialised yet.
        assertFalse(log("GLinkADManager").contains("init"));
    }

    @Test
    public void startWithPermissionsInitialisesAdSdk() {
        // Granting all three permissions up front makes start skip the request and initialise at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
        assertTrue(log("GLinkADManager").startsWith("init\n"));
        assertEquals("Success: \n", log("QuickAdSDK"));
    }

    @Test
    public void onlyTheAnswerToItsRequestInitialisesAdSdk() {
        AppActivity activity = start();
        // Request code 1 is not the wrapper's 4587, so this answer must be ignored.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        assertFalse(log("GLinkADManager").contains("init"));
        activity.onRequestPermissionsResult(4587, PERMISSIONS, new int[]{0, 0, 0});
        assertTrue(log("GLinkADManager").contains("init"));
    }

    @Test
    public void rewardVideoReportsToJs() {
        start();
        QuickAdSDK.initRewardAd("1001");
        QuickAdSDK.reloadRewardBaseVideoAd();
        QuickAdSDK.showRewardVideoAd();
        // Expected order: the load reports setReady(true), then the show reports the reward and
        // after it the close.
        assertEquals(JS + "setReady(true)\n" + JS + "doRewardFinish()\n" + JS + "videoClosed()\n",
                log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void unloadablePositionReportsLoadError() {
        start();
        // An empty position id fails to load and must report onVideoLoadError.
        QuickAdSDK.initRewardAd("");
        QuickAdSDK.reloadRewardBaseVideoAd();
        assertEquals(JS + "onVideoLoadError()\n", log("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void lifecycleReachesAdSdk() {
        Robolectric.buildActivity(AppActivity.class).setup().pause().resume().pause().stop().destroy();
        // setup already resumes once, so the expected log starts with onResume before the explicit
        // pause; onDestory is spelled as the manager logs it.
        assertEquals("onResume\nonPause\nonResume\nonPause\nonDestory\n", log("GLinkADManager"));
    }
}
