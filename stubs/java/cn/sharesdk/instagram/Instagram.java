// Stand-in for ShareSDK's Instagram platform (cn.sharesdk.instagram.Instagram), which no registry here serves.
// The app only uses its NAME, the key for ShareSDK.getPlatform().
package cn.sharesdk.instagram;

public final class Instagram {

    public static final String NAME = "Instagram";

    private Instagram() {
    }
}
