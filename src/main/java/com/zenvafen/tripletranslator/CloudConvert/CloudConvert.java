/*
 * Declares the contract for converting a file through a remote service: prepare the file, create a
 * job, upload, poll progress and download the result, reporting outcomes through the two nested
 * callback interfaces.
 */
package com.zenvafen.tripletranslator.CloudConvert;

import java.io.File;

public interface CloudConvert {
    void createConversionProcess(
            String apiKey, String inputformat, File fileWillBeUploaded, String outputformat, CloudConvertListener listener);

    void createUploadProcess(File fileWillBeUploaded, String url, String outputformat);

    void downloadFile(String url);

    void prepareUploadFile(String input, String output, PrepareUploadingFileCallback callback);

    void updateConversionProgress();

    void uploadFile(String url, File fileWillBeUploaded);

    interface CloudConvertListener {
        void onFailure();

        void onSuccess(File saveFile);
    }

    interface PrepareUploadingFileCallback {
        void onFailure();

        void onSuccess(String fileName, File fileWillBeUploaded);
    }
}
