/*
 * Stand-in for Glide's ConnectivityMonitorFactory (Glide is served only as an AAR): builds the
 * monitor Glide registers.
 */
package com.bumptech.glide.manager;

import android.content.Context;

public interface ConnectivityMonitorFactory {
    ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener);
}
