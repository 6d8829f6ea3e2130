/*
 * Singleton entry point that forwards each SDK call to a business or manager singleton. initApp
 * hooks permissions and hands the Application to AppCoreManger. initSdk and userLogin record the
 * game Activity, clear earlier login state and install the exit proxy before starting init or
 * login. sdkPay likewise records the Activity before payment starts. Role creation and update
 * share one call and differ only by a type code, while logout and exit both open the same exit
 * dialog.
 */
package com.xl.sdklibrary.Manager;

import android.app.Activity;
import android.app.Application;

import com.xl.sdklibrary.business.InitBusiness;
import com.xl.sdklibrary.business.LogOutBusiness;
import com.xl.sdklibrary.business.LoginBusiness;
import com.xl.sdklibrary.business.PayBusiness;
import com.xl.sdklibrary.business.RoleInfoBusiness;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.permisssion.PermissionController;
import com.xl.sdklibrary.proxy.ExitProxy;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.RoleInfoVo;

public class BusinessManager {
    /**
     * volatile keeps another thread from seeing a non-null reference to a half-built instance in
     * the double-checked lock below.
     */
    private static volatile BusinessManager businessManager;

    public static BusinessManager getInstance() {
        if (businessManager == null) {
            synchronized (BusinessManager.class) {
                // Checked again under the lock because two threads can both pass the outer null
                // check; only the first one to enter creates the instance.
                if (businessManager == null) {
                    businessManager = new BusinessManager();
                }
            }
        }
        return businessManager;
    }
    /**
     * Application 初始化
     *
     * @param mApplication  Application
     */
    public void initApp(Application mApplication) {
        // The permission hook is installed before the Application reaches AppCoreManger.
        PermissionController.get().hook();
        AppCoreManger.getInstance().initApplication(mApplication);
    }

    /**
     * sdk初始化
     *
     * @param mActivity
     * @param sdkEventListener
     */
    public void initSdk(Activity mActivity, SdkEventListener sdkEventListener) {

        // Clears any earlier login session before the new game Activity is stored and init begins.
        LoginBusiness.getInstance().logoutDestroy();
        ActivityCoreManager.getInstance().setGameActivity(mActivity);
        ExitProxy.getInstance().exitProxy(mActivity);

        InitBusiness.getInstance().startInit(sdkEventListener);

    }

    /**
     * 用户登录
     *
     * @param mActivity
     * @param sdkEventListener
     */
    public void userLogin(Activity mActivity, SdkEventListener sdkEventListener) {
        ActivityCoreManager.getInstance().setGameActivity(mActivity);
        // Here the Activity is stored before the old session is cleared, the reverse of the order
        // in initSdk.
        LoginBusiness.getInstance().logoutDestroy();
        ExitProxy.getInstance().exitProxy(mActivity);
        LoginBusiness.getInstance().startLogin(sdkEventListener);
    }

    /**
     * 创建角色
     *
     * @param roleInfoVo
     * @param sdkEventListener
     */
    public void createRole(RoleInfoVo roleInfoVo, SdkEventListener sdkEventListener) {
        // Type code 1 marks role creation; roleUpdate passes 2 to the same method.
        RoleInfoBusiness.getInstance().updateRoleInfo(roleInfoVo, 1, sdkEventListener);
    }

    /**
     * 角色信息更新
     *
     * @param roleInfoVo
     * @param sdkEventListener
     */
    public void roleUpdate(RoleInfoVo roleInfoVo, SdkEventListener sdkEventListener) {
        RoleInfoBusiness.getInstance().updateRoleInfo(roleInfoVo, 2, sdkEventListener);
    }

    /**
     * 注销登录（弹出退出对话框）
     *
     * @param sdkEventListener
     */
    public void sdkLogOut(SdkEventListener sdkEventListener) {
        // Opens the same exit dialog as sdkExit.
        LogOutBusiness.getInstance().showExitDialog();
    }

    /**
     * 游戏退出
     */
    public void sdkExit() {
        LogOutBusiness.getInstance().showExitDialog();
    }

    /**
     * 支付接口
     *
     * @param mActivity
     * @param payInfoVo
     * @param sdkEventListener
     */
    public void sdkPay(Activity mActivity, PayInfoVo payInfoVo, SdkEventListener sdkEventListener) {
        // Stores the Activity, as init and login do, before payment starts.
        ActivityCoreManager.getInstance().setGameActivity(mActivity);
        PayBusiness.getInstance().startPay(payInfoVo, sdkEventListener);

    }

    /**
     * 显示悬浮窗
     *
     * @param mActivity
     */
    public void showFloatView(Activity mActivity) {
        FloatViewManager.getInstance().showFloatView(mActivity);
    }

    /**
     * 隐藏悬浮窗
     */
    public void hiddenFloatView() {
        FloatViewManager.getInstance().hiddenFloatView();
    }

    /**
     * 关闭悬浮窗
     */
    public void dismissFloatView() {
        FloatViewManager.getInstance().dismissFloatDialog();
    }
}
