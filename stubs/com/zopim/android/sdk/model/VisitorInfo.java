// Stand-in for com.zopim.android.sdk.model.VisitorInfo of the Zopim chat SDK (not served by any
// registry): the visitor's contact details that go with a chat.
package com.zopim.android.sdk.model;

public class VisitorInfo {

    private final String phoneNumber;
    private final String email;

    VisitorInfo(String phoneNumber, String email) {
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {

        private String phoneNumber;
        private String email;

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(phoneNumber, email);
        }
    }
}
