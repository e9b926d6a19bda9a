package com.norvarel.open.qbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.norvarel.open.qbase.inno.InnoMainHelper;
import com.sylelix.innosdk.pb.InnoMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickSDKTest {

    @Test
    public void initTellsWaitersTheDeviceIdAndKeepsTheSignedInMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuickSDK.init(app, new IQuickProvider() {
        });
        List<String> got = new ArrayList<>();
        InnoMainHelper.waitInitComplete((openid, isNew, remark) -> got.add(openid + "/" + isNew));
        for (int i = 0; i < 100 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(InnoMain.loadInfo(app) + "/1", got.get(0));

        assertFalse(UserInfoManager.hasLogin());
        UserInfoModel member = new UserInfoModel();
        member.setMemberId("m-9");
        member.setToken("tok");
        UserInfoManager.updateUserInfo(member);
        assertTrue(UserInfoManager.hasLogin());
        UserInfoManager.updateUserInfo(UserInfoModel.EMPTY);
        assertFalse(UserInfoManager.hasLogin());
    }
}
