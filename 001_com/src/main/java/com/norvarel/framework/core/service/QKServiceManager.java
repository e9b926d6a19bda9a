package com.norvarel.framework.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of services by interface name: callers ask for the interface, the registered creator
 * supplies the implementation.
 */
public class QKServiceManager {
    private static final Map<String, ServiceCreator<?>> sCreators = new ConcurrentHashMap<>();

    public static <T> void add(String name, Class<? extends T> implementClass, boolean singleton) {
        sCreators.put(name, new LazyEmptyArgsServiceCreator<>((Class<T>) implementClass, singleton));
    }

    /**
     * The implementation registered under the interface's name, or null when none is.
     */
    public static <T> T get(Class<T> service) {
        ServiceCreator<?> creator = sCreators.get(service.getName());
        return creator == null ? null : service.cast(creator.create());
    }
}
