/*
 * Lets an asynchronous bridge method report either a result or a failure message.
 */
package org.cocos2dx.javascript.bridge.old;

public interface CocosCompletionHandler<T> {
    void success(T data);

    void fail(String message);
}
