// Stand-in for com.zopim.android.sdk.api.ZopimChat of the Zopim chat SDK (not served by any
// registry): keeps the chat account key and the visitor's details, and the settings of a session.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

public final class ZopimChat {

    private static volatile String accountKey;
    private static volatile VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static void init(String accountKey) {
        ZopimChat.accountKey = accountKey;
    }

    public static void setVisitorInfo(VisitorInfo visitorInfo) {
        ZopimChat.visitorInfo = visitorInfo;
    }

    static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    /**
     * The settings of one chat session.
     */
    public static class SessionConfig {

        private String department;

        public SessionConfig department(String department) {
            this.department = department;
            return this;
        }

        public String getDepartment() {
            return department;
        }
    }
}
