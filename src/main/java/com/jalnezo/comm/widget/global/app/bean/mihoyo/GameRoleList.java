package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The game roles bound to a miHoYo account ({@code binding/api/getUserGameRolesByCookie}). */
public class GameRoleList {
    @SerializedName("list")
    public List<Role> list;

    public List<Role> getList() {
        return list;
    }

    /** One role: its server region, uid, nickname and level. */
    public static class Role {
        @SerializedName("game_biz")
        public String gameBiz;
        @SerializedName("region")
        public String region;
        @SerializedName("game_uid")
        public String gameUid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("level")
        public int level;
        @SerializedName("region_name")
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
            return nickname + " Lv." + level + " (" + gameUid + ")";
        }
    }
}
