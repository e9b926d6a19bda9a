/*
 * Stand-in for Glide's ConnectivityMonitor (Glide is served only as an AAR): what watches the
 * network for Glide's request manager, with its lifecycle calls and listener.
 */
package com.bumptech.glide.manager;

public interface ConnectivityMonitor {
    void onStart();

    void onStop();

    void onDestroy();

    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
