package start;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Stands in for the phone's web engine under the start host: Robolectric's WebView notes the address it is given
 * and never reports the page as loaded, so after a loadUrl this tells the view's clients, on the main looper, that
 * the page started, reached 100% and finished, as a phone's WebView does once the page has loaded. It fetches and
 * draws nothing; a "javascript:" address runs no page load, as on a phone. Registered for the host's runs in
 * src/test/resources/robolectric.properties.
 */
@Implements(WebView.class)
public class WebViewShadow extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url == null || url.startsWith("javascript:")) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasDestroyCalled()) {
                return;
            }
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            if (client != null) {
                client.onPageStarted(view, url, null);
            }
            if (chrome != null) {
                chrome.onProgressChanged(view, 100);
            }
            if (client != null) {
                client.onPageFinished(view, url);
            }
        });
    }
}
