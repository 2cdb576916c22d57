// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework.PlatformDb), which no registry here
// serves: a platform's stored sign-in. This stand-in never signs in, so it holds no token or user id.
package cn.sharesdk.framework;

public class PlatformDb {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    void clear() {
        token = null;
        userId = null;
    }
}
