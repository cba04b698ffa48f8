// Stand-in for the Salesforce Chat SDK's chat configuration (not served by any registry; the code
// names it SalesforceChatConfiguration in this package): the organisation, button, deployment and
// Live Agent pod of a chat, and the pre-chat fields sent with its request.
package unnamed;

import java.util.Collections;
import java.util.List;

public class SalesforceChatConfiguration {

    public final String organizationId;
    public final String buttonId;
    public final String deploymentId;
    public final String liveAgentPod;
    public final List<PreChatField> preChatFields;

    public SalesforceChatConfiguration(Builder builder, Object unused) {
        organizationId = builder.organizationId;
        buttonId = builder.buttonId;
        deploymentId = builder.deploymentId;
        liveAgentPod = builder.liveAgentPod;
        preChatFields = builder.preChatFields == null ? Collections.<PreChatField>emptyList() : builder.preChatFields;
    }

    public static class Builder {

        public String organizationId;
        public String buttonId;
        public String deploymentId;
        public String liveAgentPod;
        public List<PreChatField> preChatFields;

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }
    }
}
