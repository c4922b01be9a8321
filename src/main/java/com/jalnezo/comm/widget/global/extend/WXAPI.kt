/*
 * Static helpers around the WeChat OpenSDK: a shared diff-device OAuth object for starting and
 * detaching an auth request, an app ID chosen from the package name, and an IWXAPI factory using
 * that ID.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import unnamed.ColorUtils

class WXAPI {
    companion object {
        @JvmStatic
        val diffDevOAuth: IDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth()

        @JvmStatic
        fun callDiffDevOAuthAuth(context: Context, nonce: String, timestamp: Int, signature: String, listener: OAuthListener) {
            diffDevOAuth.auth(getAppID(context), "snsapi_userinfo", nonce, timestamp.toString(), signature, listener)
        }

        @JvmStatic
        fun callDiffDevOAuthDetach() {
            diffDevOAuth.detach()
        }

        @JvmStatic
        fun getAppID(context: Context): String {
            // The package name alone picks between the two IDs; any package other than this one
            // gets YX_APP_ID.
            return if (context.packageName == "com.example.raccoon.dialogwidget") {
                ColorUtils.WX_APP_ID
            } else {
                ColorUtils.YX_APP_ID
            }
        }

        @JvmStatic
        fun create(context: Context): IWXAPI {
            // The third argument true asks the SDK to check the app signature.
            return WXAPIFactory.createWXAPI(context, getAppID(context), true)
        }
    }
}
