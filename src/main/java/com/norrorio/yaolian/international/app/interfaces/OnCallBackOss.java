/*
 * Callback for an upload run: its start, progress per object key as a percent, the finished media
 * list, or an error message.
 */
package com.norrorio.yaolian.international.app.interfaces;

import com.norrorio.yaolian.international.data.model.MediaModel;

import java.util.List;

public interface OnCallBackOss {
    void onStartUpload();
    void onProgress(String objectKey, double percent);
    void onCompleteUpload(List<MediaModel> list);
    void onErrorUpload(String message);
}
