package com.norvarel.framework.core.service;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class QKServiceManagerTest {
    public interface Greeter {
    }

    public interface Counter {
    }

    public static class HelloGreeter implements Greeter {
    }

    public static class SimpleCounter implements Counter {
    }

    @Test
    public void registeredInterfaceGivesItsImplementation() {
        QKServiceManager.add(Greeter.class.getName(), HelloGreeter.class, true);
        Greeter first = QKServiceManager.get(Greeter.class);
        assertSame(HelloGreeter.class, first.getClass());
        assertSame(first, QKServiceManager.get(Greeter.class));

        QKServiceManager.add(Counter.class.getName(), SimpleCounter.class, false);
        assertNotSame(QKServiceManager.get(Counter.class), QKServiceManager.get(Counter.class));

        assertNull(QKServiceManager.get(Runnable.class));
    }
}
