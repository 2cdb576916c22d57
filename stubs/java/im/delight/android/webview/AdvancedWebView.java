// Stand-in for AdvancedWebView (im.delight.android.webview.AdvancedWebView), which no registry here
// serves. The app only declares it in a layout (activity_action_detail_2) and calls WebView's own
// loadDataWithBaseURL() on it, so it is a plain android.webkit.WebView with the layout constructors.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
