// Stand-in for ShareSDK's GooglePlus platform (cn.sharesdk.google.GooglePlus), which no registry here serves.
// The app only uses its NAME, the key for ShareSDK.getPlatform().
package cn.sharesdk.google;

public final class GooglePlus {

    public static final String NAME = "GooglePlus";

    private GooglePlus() {
    }
}
