// Stand-in for the Zendesk Support SDK (not served by any registry): configuration of a support request.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;

public class RequestUiConfig implements Configuration {
    private final List<String> tags;

    RequestUiConfig(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public static class Builder {
        private final List<String> tags = new ArrayList<>();

        public Builder withTags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public Configuration config() {
            return new RequestUiConfig(new ArrayList<>(tags));
        }
    }
}
