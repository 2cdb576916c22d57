// Stand-in for ShareSDK's Tiktok platform (cn.sharesdk.tiktok.Tiktok), which no registry here serves.
// The app only uses its NAME, the key for ShareSDK.getPlatform().
package cn.sharesdk.tiktok;

public final class Tiktok {

    public static final String NAME = "Tiktok";

    private Tiktok() {
    }
}
