// Stand-in for com.zendesk.service.ErrorResponse of the Zendesk SDK (not served by any registry):
// the error that a ZendeskCallback receives.
package com.zendesk.service;

public interface ErrorResponse {

    /**
     * A short text that says why the call failed.
     */
    String getReason();
}
