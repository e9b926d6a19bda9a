package com.quaveza.gcenter.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaveza.gcenter.base.interfaces.IActivityProxy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Opens an SDK page written as an IActivityProxy in the host ProxyActivity. */
public class ProxyActivityManager {
    static final String EXTRA_PROXY = "gc_proxy_id";
    private static final ProxyActivityManager INSTANCE = new ProxyActivityManager();
    private final Map<String, IActivityProxy> proxies = new ConcurrentHashMap<>();

    public static ProxyActivityManager get() {
        return INSTANCE;
    }

    /** extras become the page's intent extras. */
    public void startActivity(Activity activity, IActivityProxy proxy, Bundle extras) {
        String id = UUID.randomUUID().toString();
        proxies.put(id, proxy);
        Intent intent = new Intent(activity, ProxyActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent.putExtra(EXTRA_PROXY, id));
    }

    IActivityProxy find(String id) {
        return id == null ? null : proxies.get(id);
    }

    void release(String id) {
        proxies.remove(id);
    }
}
