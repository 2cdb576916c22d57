/*
 * Uploads local media files to Qiniu storage through one UploadManager and reports through an
 * OnCallBackOss listener. Images go one at a time. Each successful upload adds a MediaModel
 * pairing the local path with mediaUrl plus its key, removes the head of the request list and
 * starts the next, and the last one delivers all results. A video is a single upload that delivers
 * a one-item list. A progress dialog shows while a file uploads and is dismissed when a chain
 * finishes or fails. setOnOssCallBack must be called before any upload, since every path calls the
 * listener directly.
 */
package com.norrorio.yaolian.international.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norrorio.yaolian.international.app.interfaces.OnCallBackOss;
import com.norrorio.yaolian.international.data.model.MediaModel;
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog;
import com.hjq.toast.Toaster;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class OssUtils {
    private String keyName,uploadFilePath;
    private OnCallBackOss onCallBackOss;
    private List<MediaModel> requestModels;
    private List<MediaModel> resultModels;
    private long uploadFileLength;
    private CustomProgressDialog dialog;
    private UploadManager uploadManager;
    private Configuration config;
    private UploadOptions opt;
    // -Dyaolian.server (e.g. http://127.0.0.1:PORT/) sends uploads to that stand-in server and
    // builds media addresses on it; unset, the given upload zone and media host are used.
    private final String server = System.getProperty("yaolian.server");
    /**
     * replaceAll trims any run of trailing slashes to exactly one, so a server value ending in
     * none, one or several slashes yields one slash before "media/".
     */
    private final String mediaUrl = server == null ? "https://media.uploads.example/" : server.replaceAll("/*$", "/") + "media/";
    public OssUtils(Context context){
        if(dialog==null){
            dialog = new CustomProgressDialog(context);
        }
        if(config == null){
            // Built once per instance. HTTPS is used only when no server property is set;
            // otherwise the zone is a fixed zone holding just the server's host and port, taken
            // from its authority.
            config = new Configuration.Builder()
                    .connectTimeout(90)           // 链接超时
                    .useHttps(server == null)     // 是否使用https上传域名
                    .responseTimeout(8)          // 服务器响应超时
                    .zone(server == null ? FixedZone.zone2 : new FixedZone(new String[]{java.net.URI.create(server).getAuthority()}))        // 设置区域
                    .build();
        }
        if(uploadManager==null){
           uploadManager = new UploadManager(config);
        }
        if(opt==null){
            // Progress for every upload goes straight to onCallBackOss with the upload key and the
            // percent value.
            opt = new UploadOptions(null, null, true, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    onCallBackOss.onProgress(key, percent);
                }
            }, null);

        }
    }

    public void setOnOssCallBack(OnCallBackOss onCallBackOss){
        this.onCallBackOss= onCallBackOss;
    }

    /**
     * The caller's list is kept and emptied in place as files succeed. On full success it ends
     * empty; after a failure it still holds the failed file and those after it.
     */
    public void requestUploadImgs(List<MediaModel> requestModels){
        dialog.setMessage("上传中");
        // onStartUpload fires before validation, so a listener can see a start followed at once by
        // onErrorUpload with no dialog shown.
        onCallBackOss.onStartUpload();
        if(requestModels.size()==0 || requestModels.get(0)==null){
            onCallBackOss.onErrorUpload("请选择文件");
            return;
        }
        this.requestModels = requestModels;
        resultModels = new ArrayList<>();
        onUploadPicture();

    }
    private void onUploadPicture() {
        // Always works on the head of the list; the recursion in the completion handler advances
        // it.
        File file =new File(requestModels.get(0).getLocalUrl());
        if (!file.exists()) {
            onCallBackOss.onErrorUpload("文件不存在");
            dialog.dismiss();
            return;
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
        // A local key of the form user id, a dash, then a random UUID; it shadows the keyName
        // field and also ends the result address.
        final String keyName = SharePreferencesUtils.Companion.getInstance().getSP("SHARE_PREFERENCE_USER_ID")+"-"+ UUID.randomUUID();
        String oss_token = SharePreferencesUtils.Companion.getInstance().getSP("SHARE_PREFERENCE_MEDIA_TOKEN");
        uploadManager.put(requestModels.get(0).getLocalUrl(), keyName, oss_token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(info.isOK()){
                            // The head's result is added before it is removed, so resultModels
                            // keeps request order.
                            resultModels.add(new MediaModel(requestModels.get(0).getLocalUrl(),mediaUrl+keyName));
                            requestModels.remove(0);
                            if(requestModels.size()>0){
                                onUploadPicture();
                            }else{
                                onCallBackOss.onCompleteUpload(resultModels);
                                dialog.dismiss();
                            }

                        }else{
                            // A failure ends the chain: results gathered so far are not delivered
                            // and no further files are tried.
                            LogUtils.e(info.error);
                            onCallBackOss.onErrorUpload(info.error);
                            dialog.dismiss();
                            Toaster.show("上传失败");

                        }
                    }
                }, opt);
    }


    public void requestUploadVideo(final MediaModel mediaModel) {
        dialog.setMessage("上传中");
        onCallBackOss.onStartUpload();
        // An empty or null path or a missing file reports an error and returns before the dialog
        // is shown, so there is nothing to dismiss.
        if (TextUtils.isEmpty(mediaModel.getLocalUrl())) {
            onCallBackOss.onErrorUpload("请选择文件");
            return;
        }
        File file =new File(mediaModel.getLocalUrl());
        if (!file.exists()) {
            onCallBackOss.onErrorUpload("文件不存在");
            LogUtils.e("文件不存在");
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        final String keyName = SharePreferencesUtils.Companion.getInstance().getSP("SHARE_PREFERENCE_USER_ID")+"-"+UUID.randomUUID();
        String oss_token = SharePreferencesUtils.Companion.getInstance().getSP("SHARE_PREFERENCE_MEDIA_TOKEN");
        uploadManager.put(mediaModel.getLocalUrl(), keyName, oss_token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(info.isOK()){
                            List<MediaModel> mediaModels = new ArrayList<>();
                            mediaModels.add(new MediaModel(mediaModel.getLocalUrl(),mediaUrl+keyName));
                            onCallBackOss.onCompleteUpload(mediaModels);
                            dialog.dismiss();
                        }else{
                            LogUtils.e(new Gson().toJson(info));
                            onCallBackOss.onErrorUpload(info.error);
                            dialog.dismiss();
                            Toaster.show("上传失败");
                        }
                    }
                }, opt);
    }
}
