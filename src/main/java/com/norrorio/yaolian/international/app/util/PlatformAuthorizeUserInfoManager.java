/*
 * Starts ShareSDK authorization for Facebook or Google Plus and requests user profiles. Results go
 * to whatever PlatformActionListener is set on the platform, and each method does nothing when
 * given a null platform.
 */
package com.norrorio.yaolian.international.app.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import com.mob.MobSDK;

import java.util.HashMap;

public class PlatformAuthorizeUserInfoManager {
  private Activity activity;
  private PlatformActionListener myPlatformActionListener;

  public PlatformAuthorizeUserInfoManager(Activity activity, PlatformActionListener myPlatformActionListener) {
    this.activity = activity;
    this.myPlatformActionListener = myPlatformActionListener;
  }

  public void facebookAuthorize() {
    Platform platform = ShareSDK.getPlatform(Facebook.NAME);
    doAuthorize(platform);

  }

  public void googlePlusAuthorize() {
    Platform platform = ShareSDK.getPlatform(GooglePlus.NAME);
    doAuthorize(platform);
  }
  /**
   * With a cached valid authorization, this call only removes the account and returns. A first
   * call on an authorized platform therefore logs out, and a second call starts authorize.
   */
  public void doAuthorize(Platform plat){

    if (plat != null) {
      plat.setPlatformActionListener(myPlatformActionListener);

      if (plat.isAuthValid()) {
        //有缓存的授权信息时，删除授权信息
        plat.removeAccount(true);
        return;
      }
      //手动授权
      plat.authorize();
    }
  }
  /**
   * Same toggle as the one-argument form, but sets the ShareSDK activity before authorizing.
   */
  public void doAuthorize(Platform plat,Activity activity){

    if (plat != null) {
      plat.setPlatformActionListener(myPlatformActionListener);

      if (plat.isAuthValid()) {
        //有缓存的授权信息时，删除授权信息
        plat.removeAccount(true);
        return;
      }
      // 授权前先设置activity
      ShareSDK.setActivity(activity);
      //手动授权
      plat.authorize();
    }
  }
  /**
   * Unlike the other forms, this one always removes the account and then authorizes, so it prompts
   * again even when authorization was valid.
   */
  public void doAuthorize(Platform plat,PlatformActionListener myPlatformActionListener){

    if (plat != null) {
      plat.setPlatformActionListener(myPlatformActionListener);

      //先删除授权信息再重新授权
      plat.removeAccount(true);

      plat.authorize();
    }
  }

  /**获取用户资料 **/
  public void doUserInfo(Platform plat,Activity activity){
    // Sets no listener, so the result goes to whichever listener the platform already has.
    if (plat != null) {
      // 调用showUser前先设置activity
      ShareSDK.setActivity(activity);
      // Passes a null user id here and in the next form; the forms taking userId pass it through.
      plat.showUser(null);
      Log.e("qqq","doUserInfo() " );
    }
  }
  /**获取用户资料 **/
  public void doUserInfo(Platform plat,PlatformActionListener myPlatformActionListener){
    if (plat != null) {
      plat.setPlatformActionListener(myPlatformActionListener);
      plat.showUser(null);
    }
  }
  public void doUserInfo(Platform plat,String userId){

    //获取用户资料
    if (plat != null) {
      plat.showUser(userId);
    }
  }
  public void doUserInfo(Platform plat,String userId,PlatformActionListener myPlatformActionListener){
    if (plat != null) {
      plat.setPlatformActionListener(myPlatformActionListener);
      //获取用户资料
      plat.showUser(userId);
    }
  }

  /**
   * Shows a toast for each outcome. onComplete and onError hop to the UI thread through activity,
   * while onCancel shows its toast on the calling thread.
   */
  class MyPlatformActionListener implements PlatformActionListener {

    @Override
    public void onComplete(final Platform platform, int action, final HashMap<String, Object> hashMap) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try{
            Toast.makeText(MobSDK.getContext(),"Authorize Complete",Toast.LENGTH_LONG).show();
          }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(MobSDK.getContext(),"Authorize Complete",Toast.LENGTH_LONG).show();
          }

          // Only a platform named "ShortMessage" with a non-null result map gets a second toast
          // listing that map.
          if (platform.getName().equals("ShortMessage")){
            if(hashMap!=null){
              Toast.makeText(MobSDK.getContext(),"ShoreMessage Login Info:"+hashMap.toString(),Toast.LENGTH_LONG).show();
            }
          }

        }
      });


    }


    @Override
    public void onError(Platform platform, int action, final Throwable throwable) {
      throwable.printStackTrace();
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {

          try{
            Toast.makeText(MobSDK.getContext(),"Authorize Failure"+throwable.getMessage(),Toast.LENGTH_LONG).show();
          }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(MobSDK.getContext(),"Authorize Failure"+throwable.getMessage(),Toast.LENGTH_LONG).show();
          }
        }
      });
    }


    @Override
    public void onCancel(Platform platform, int action) {
      try{
        Toast.makeText(MobSDK.getContext(),"Cancel Authorize",Toast.LENGTH_LONG).show();
      }catch(Exception e){
        e.printStackTrace();
        Toast.makeText(MobSDK.getContext(),"Cancel Authorize",Toast.LENGTH_LONG).show();
      }
    }
  }

}
