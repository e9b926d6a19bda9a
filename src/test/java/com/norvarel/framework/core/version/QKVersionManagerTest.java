package com.norvarel.framework.core.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QKVersionManagerTest {

    @Test
    public void gettersGiveTheHighestVersionPerKey() {
        QKVersionManager.addVersion("com.game", "9.0");
        QKVersionManager.addVersion("com.game", "10.0");
        QKVersionManager.addVersion("com.game", "9.5");
        QKVersionManager.addVersion("com.game", "main.js", "1.2");

        assertEquals("10.0", QKVersionManager.getVersion("com.game"));
        assertEquals(Arrays.asList("9.0", "9.5", "10.0"), QKVersionManager.getVersionInfo("com.game").getVersionSet());
        assertEquals("1.2", QKVersionManager.getVersion("com.game", "main.js"));
        assertEquals(2, QKVersionManager.getAllVersionInfo().size());
        assertNull(QKVersionManager.getVersion("com.other"));
    }
}
