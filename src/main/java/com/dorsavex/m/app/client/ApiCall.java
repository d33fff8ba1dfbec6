/*
 * Models one request of a batched gateway call, together with the state its answer gives it. A
 * concrete call names its method and security type in its constructor and puts its parameters in
 * params. Headers, origin and dependencies are exposed through getters. fillResponse routes the
 * call's JSON content through the subclass's getResult, usually via read, so that a malformed
 * answer becomes a logged null. Cancellation and caching are plain flags, and getStringInfo builds
 * the key that tells calls apart in the cache.
 */
package com.dorsavex.m.app.client;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.HttpLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * One gateway method call: its name ("service.method"), parameters, security type and, once
 * answered, its state and typed response. Subclasses fill params in their constructor and turn the
 * call's JSON content into T in getResult.
 */
public abstract class ApiCall<T> {

    /**
     * Reports failures of subclasses, e.g. {@code logger.logError("... deserialize failed.", e)}.
     */
    protected static final HttpLogger logger = new HttpLogger();

    /**
     * Parameters sent for this call; names starting with "_" are system parameters.
     */
    protected final Map<String, String> params = new HashMap<>();

    /**
     * Bit 1: needs a user token; bit 8: needs a device token.
     */
    protected int securityType;

    /**
     * Server time of the answer that filled this call.
     */
    public long systime;

    private final String methodName;
    private final Map<String, String> headerParams = new HashMap<>();
    private String origin;
    /**
     * Null unless setDependencies is called.
     */
    private ApiCall<?>[] dependencies;

    private int returnCode;
    private String returnMessage;
    private T response;

    /**
     * volatile, so a cancel set on one thread is seen at once by reads on another.
     */
    private volatile boolean cancel;
    private boolean shouldCache;

    /**
     * The method name goes out as the call's "_mt" parameter.
     */
    public ApiCall(String methodName, int securityType) {
        this.methodName = methodName;
        this.securityType = securityType;
        // Because "_mt" sits in params, it also appears in the getStringInfo key, sorted before
        // lowercase names since '_' comes before 'a'.
        params.put("_mt", methodName);
    }

    /**
     * @return the call's response, or null when the content could not be read
     */
    protected abstract T getResult(JsonObject content);

    /**
     * Turns a call's content into a response class, as its static deserialize does.
     */
    protected interface Reader<R> {
        R read(JsonObject content) throws Exception;
    }

    /**
     * @return what reader makes of content, or null when it fails (the failure is logged)
     */
    protected final T read(JsonObject content, Reader<T> reader) {
        try {
            return reader.read(content);
        } catch (Exception e) {
            logger.logError(methodName + " deserialize failed.", e);
            return null;
        }
    }

    /**
     * Values of this call's result that dependent calls in the same batch take, each as
     * "path-injector class"; null when none.
     */
    protected String[] getExportParams() {
        return null;
    }

    public String getMethodName() {
        return methodName;
    }

    public ApiCall<?>[] getDependencies() {
        return dependencies;
    }

    /**
     * Calls sent in the same batch whose results this call uses.
     */
    public void setDependencies(ApiCall<?>... dependencies) {
        // Keeps the varargs array as given, replacing any earlier one; calling with no arguments
        // stores an empty array, not null.
        this.dependencies = dependencies;
    }

    /**
     * HTTP headers sent with this call (a batch sends the headers of all its calls).
     */
    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    /**
     * The backend that answers the call, e.g. "node" or "api-gateway".
     */
    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Sets the call's state. A non-null content is read into the response through getResult; a null
     * content keeps the response the call already has.
     *
     * @param length the content length the server states for the call (not kept)
     */
    public void fillResponse(int code, int length, String msg, JsonObject content) {
        this.returnCode = code;
        this.returnMessage = msg;
        if (content != null) {
            // getResult returns null when reading fails, and that null replaces any earlier
            // response, so a non-null content never leaves a stale value.
            this.response = getResult(content);
        }
    }

    /**
     * Fills a call whose answer is not a JSON object: the raw text is the response.
     */
    @SuppressWarnings("unchecked")
    public void fillResponse(String raw) {
        this.returnCode = 0;
        this.returnMessage = null;
        // Only calls whose T is String should be filled this way: the cast is erased at runtime,
        // so a mismatch shows up as a ClassCastException wherever the value from getResponse is
        // used.
        this.response = (T) raw;
    }

    /**
     * Runs after the call has been filled; subclasses override it to work on the response.
     */
    public void responseLoaded() {
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public T getResponse() {
        return response;
    }

    /**
     * A cancelled call still runs, but its callbacks are skipped.
     */
    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Whether an answer may be read from the HTTP cache.
     */
    public boolean shouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    /**
     * Whether an answer is stored in the HTTP cache; calls that read the cache also store in it.
     */
    public boolean isStorageCache() {
        return shouldCache;
    }

    /**
     * The method name and the parameters in name order, e.g. "user.getInfo{a=1, b=2}"; it tells
     * calls apart in the cache.
     */
    public String getStringInfo() {
        // TreeMap sorts the parameters by name, so two calls with equal parameters give the same
        // key whatever order they were put in; a HashMap's order alone would not promise that.
        return methodName + new TreeMap<>(params);
    }
}
