package com.ji.box.data;

/**
 * Result of a remote request, handed back on the main thread.
 */
public interface HttpCallback {
    <T> void success(T result);

    <T> void failure(T result);
}
