// Stand-in for the Zendesk Support SDK (not served by any registry): entry point of the request screen.
package zendesk.support.request;

import android.app.Activity;

public class RequestActivity extends Activity {
    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }
}
