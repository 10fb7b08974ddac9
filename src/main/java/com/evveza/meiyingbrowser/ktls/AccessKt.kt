/*
 * Decides whether the user may use a gated feature, from user details and the authorization flag
 * in GlobalData and the trial count in LamaiSettings; non-VIP calls spend one trial each.
 */
package com.evveza.meiyingbrowser.ktls

import com.lorlario.lamaiads.database.LamaiSettings
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.model.entity.local.GlobalData

fun checkAccess(activity: BaseActivity): Boolean {
    return if (isVipActive()) {
        true
    } else if (LamaiSettings.freeTrial > 0) {
        // The toast shows the count before it is spent, so 3 shows "3" and leaves 2.
        activity.showToast("剩余试用次数:${LamaiSettings.freeTrial}")
        LamaiSettings.freeTrial--
        true
    } else {
        false
    }
}

fun hasToken(): Boolean {
    return GlobalData.token != null
}

fun isUserLoggedIn(): Boolean {
    return GlobalData.getUserDetailData()?.isLogin == true
}

fun isVipActive(): Boolean {
    // vipExpireTime is multiplied by 1000 to compare with epoch milliseconds, so it is taken as
    // seconds; missing data gives 0, which is never active.
    val vipExpireTime = GlobalData.getUserDetailData()?.vipExpireTime?.times(1000) ?: 0L
    return vipExpireTime > System.currentTimeMillis()
}

fun isNotAuthorized(): Boolean {
    return !GlobalData.getIsAuthorization()
}
