package com.jalnezo.widget.mihoyo.feature;

import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;

import unnamed.WidgetStyle;

/** The Star Rail role of a widget: {@link MihoyoGameRolesFeature} for the game {@code hkrpg_cn}. */
public class RpgGameRolesFeature extends MihoyoGameRolesFeature {

    public RpgGameRolesFeature() {
        super("hkrpg_cn");
    }

    public static GameRoleList.Role getRole(WidgetStyle style) {
        return MihoyoGameRolesFeature.getRole(style);
    }
}
