// Stand-in for com.zendesk.service.ZendeskCallback of the Zendesk SDK (not served by any registry),
// written from its callers: the help-centre provider answers through it.
package com.zendesk.service;

/**
 * Receives the outcome of an asynchronous Zendesk call: either a result or an error.
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
