/*
 * Signs in first, because every report must carry the platform uid returned at login (xy plus the
 * Mi uid, so xymi_local), then submits one role per data type and reads what the local server
 * received. last returns the newest matching request, and a single loginRole submit must produce
 * both a /role/login and a /role/play report.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertEquals;

import com.cilugame.h1.UnityPlayerActivity;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.xy.common.data.Constant;

import org.junit.Test;

import java.util.Map;

/** Role data through LHExtendProxy reaches the XY platform's reports. */
public class RoleDataTest extends JobTest {

    private static LHRole role(LHRoleDataType type, String level) {
        LHRole role = new LHRole();
        role.setUid("g1");
        role.setZoneId("s9");
        role.setZoneName("九区");
        role.setRoledId("r7");
        role.setRoleName("剑客");
        role.setRoleLevel(level);
        role.setDataType(type);
        return role;
    }

    @Test
    public void eachDataTypeReachesItsReport() throws Exception {
        UnityPlayerActivity game = game();
        game.userManager.login(game, null);
        // Code 2 is the login success code also checked in UserTest; the sub channel id is read
        // only after it.
        await(() -> game.loginCode == 2);
        assertEquals("10017", game.extend.getSubChannelId(game));

        game.extend.submitRoleData(game, role(LHRoleDataType.createRole, "1"));
        await(() -> platform.last("/role/create") != null);
        Map<String, String> create = platform.last("/role/create");
        assertEquals("xymi_local", create.get("uid"));
        // The zone id travels as sid, and the role level travels as rank in the play and grade
        // reports.
        assertEquals("s9", create.get("sid"));
        assertEquals("r7", create.get("role_id"));
        assertEquals("剑客", create.get("role_name"));

        game.extend.submitRoleData(game, role(LHRoleDataType.loginRole, "5"));
        await(() -> platform.last("/role/play") != null && platform.last("/role/login") != null);
        assertEquals("s9", platform.last("/role/login").get("sid"));
        assertEquals("5", platform.last("/role/play").get("rank"));
        assertEquals("r7", platform.last("/role/play").get("role_id"));

        game.extend.submitRoleData(game, role(LHRoleDataType.upgradeRole, "6"));
        // Checked before any await, so the upgrade must write Constant.gameUser synchronously.
        assertEquals("6", Constant.gameUser.rank);
        assertEquals("r7", Constant.gameUser.roleId);
        await(() -> platform.last("/role/grade") != null);
        assertEquals("6", platform.last("/role/grade").get("rank"));
        assertEquals("xymi_local", platform.last("/role/grade").get("uid"));
    }
}
