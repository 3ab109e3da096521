// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: pending request result.
package com.netease.nimlib.sdk;

/**
 * Declares no abort method, unlike the SDK's AbortableFuture.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
