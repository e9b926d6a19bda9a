/*
 * Holds only a destroy method, and that method does nothing.
 */
package org.cocos2dx.javascript.bridge.old.api;

public class JsApi {

    public void destroy() {
    }
}
