/*
 * Stand-in for MobLink's Scene (not served): the parameters of the link that opened the app.
 */
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public HashMap<String, Object> params = new HashMap<>();
}
