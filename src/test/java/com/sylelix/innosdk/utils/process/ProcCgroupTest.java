package com.sylelix.innosdk.utils.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProcCgroupTest {

    @Test
    public void parsesCgroupLinesAndFindsAGroupByController() throws Exception {
        CgroupEntry entry = new CgroupEntry("4:cpu,cpuacct:/apps/bg_non_interactive");
        assertEquals(4, entry.id);
        assertEquals("cpu,cpuacct", entry.controllers);
        assertEquals("/apps/bg_non_interactive", entry.group);

        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("/apps/bg_non_interactive", CgroupEntry.CREATOR.createFromParcel(parcel).group);
    }

    @Test
    public void readsThisProcessCgroupFile() throws Exception {
        int pid = (int) ProcessHandle.current().pid();
        ProcCgroup cgroup = ProcCgroup.forPid(pid);
        String text = new String(Files.readAllBytes(new File("/proc/" + pid + "/cgroup").toPath())).trim();
        assertEquals(text.split("\n").length, cgroup.groups.size());
        assertNull(cgroup.findGroup("no-such-controller"));
    }
}
