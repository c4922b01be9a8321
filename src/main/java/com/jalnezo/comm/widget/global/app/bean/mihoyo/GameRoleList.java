/*
 * Models the JSON list of game roles bound to an account, where each role carries its region, uid,
 * nickname and level. The fields are public and filled by their @JsonName keys, and the getters
 * return them unchanged.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

import unnamed.JsonName;

/** The game roles bound to a miHoYo account ({@code binding/api/getUserGameRolesByCookie}). */
public class GameRoleList {
    @JsonName("list")
    public List<Role> list;

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list alter
     * this object.
     */
    public List<Role> getList() {
        return list;
    }

    /** One role: its server region, uid, nickname and level. */
    public static class Role {
        @JsonName("game_biz")
        public String gameBiz;
        @JsonName("region")
        public String region;
        @JsonName("game_uid")
        public String gameUid;
        @JsonName("nickname")
        public String nickname;
        @JsonName("level")
        public int level;
        @JsonName("region_name")
        public String regionName;

        public String getRegion() {
            return region;
        }

        public String getGameUid() {
            return gameUid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        @Override
        public String toString() {
            // Builds a display label, for example nickname "A", level 60 and uid "100" give "A
            // Lv.60 (100)", and a null nickname or uid prints as "null".
            return nickname + " Lv." + level + " (" + gameUid + ")";
        }
    }
}
