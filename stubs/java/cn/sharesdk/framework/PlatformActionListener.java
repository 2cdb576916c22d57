// Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework.PlatformActionListener),
// which no registry here serves: the listener the app gives a Platform for the outcome of
// authorize(), showUser() and share().
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
