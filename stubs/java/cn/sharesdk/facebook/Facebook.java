// Stand-in for ShareSDK's Facebook platform (cn.sharesdk.facebook.Facebook), which no registry here serves.
// The app only uses its NAME, the key for ShareSDK.getPlatform().
package cn.sharesdk.facebook;

public final class Facebook {

    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
