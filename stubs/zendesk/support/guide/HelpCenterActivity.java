// Stand-in for the Zendesk Support SDK (not served by any registry): the help center, shown as a plain screen.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;
import zendesk.support.request.RequestUiConfig;

public class HelpCenterActivity extends Activity {
    static final String EXTRA_TAGS = "zendesk_tags";

    public static HelpCenterUiConfig.Builder builder() {
        return new HelpCenterUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_TAGS);
        TextView view = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText("Help Center\n" + Zendesk.INSTANCE.getZendeskUrl()
                + (tags == null || tags.isEmpty() ? "" : "\n\n" + TextUtils.join(", ", tags)));
        setContentView(view);
        setTitle("Help Center");
    }

    public static class HelpCenterUiConfig {
        public static class Builder {
            public void show(Context context, Configuration... configurations) {
                Intent intent = new Intent(context, HelpCenterActivity.class);
                ArrayList<String> tags = new ArrayList<>();
                for (Configuration configuration : configurations) {
                    if (configuration instanceof RequestUiConfig) tags.addAll(((RequestUiConfig) configuration).getTags());
                }
                intent.putStringArrayListExtra(EXTRA_TAGS, tags);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
