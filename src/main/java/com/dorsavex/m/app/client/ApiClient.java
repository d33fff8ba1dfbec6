/*
 * Sends calls through BaseApiClient's execute, naming them with getMethodNames. A volatile flag
 * tracks whether registerPrivacyListener has run.
 */
package com.dorsavex.m.app.client;

/**
 * The gateway client: sends a batch of calls and fills each call from the answer. Used as the
 * request facade wherever the bridge supplies none.
 */
public class ApiClient extends BaseApiClient {

    private volatile boolean inited;

    /**
     * Sends the calls and parses the answer into them; runs on the calling thread.
     */
    @Override
    public ApiResult executeAsync(ApiCall<?>... calls) {
        return execute(getMethodNames(calls), calls);
    }

    @Override
    public void registerPrivacyListener() {
        super.registerPrivacyListener();
        // The flag is set only after the base registration returns, so isInited never reports true
        // while registration is still under way.
        inited = true;
    }

    /**
     * True once this client has registered for the privacy decision, which requests wait for.
     */
    @Override
    public boolean isInited() {
        return inited;
    }
}
