/*
 * Implements StringListTransformer by uploading local images to the file.api endpoint on
 * EnvConfig.apiHost and returning the URLs the server reports. transform passes the inputs through
 * MediaFiles.copyFilesToCache, posts the returned files with HttpUploadClient, deletes them, and
 * parses the JSON reply with parseUrls. An empty or unparsable reply yields an empty list.
 */
package com.dorsavex.imagepicker.transfer;

import android.text.TextUtils;

import com.dorsavex.imagepicker.utils.MediaFiles;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.callback.StringListTransformer;
import com.milania.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageUploader implements StringListTransformer {

    public static StringListTransformer create() {
        return new ImageUploader();
    }

    @Override
    public List<String> transform(String uploadType, List<String> images) {
        // A blank uploadType defaults to RMA_IMG and prefixes each form field name, so three files
        // give RMA_IMG.content0, RMA_IMG.content1 and RMA_IMG.content2.
        if (StringUtils.isBlank(uploadType)) {
            uploadType = "RMA_IMG";
        }
        List<File> fileList = MediaFiles.copyFilesToCache(images);
        String result = "";
        // With no files nothing is sent and result stays empty, so an empty list is returned.
        if (fileList.size() == 0) {
            result = "";
        } else {
            String url = EnvConfig.apiHost + "file.api";
            List<String> nameList = new ArrayList<>();
            for (int index = 0; index < fileList.size(); index++) {
                nameList.add(uploadType + ".content" + index);
            }
            result = HttpUploadClient.uploadFiles(url, fileList, nameList);
            // 删除临时文件
            for (File file : fileList) {
                // The files are deleted whether or not the upload succeeded, since this runs after
                // uploadFiles returns.
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        }

        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray imags = json.optJSONArray("content");
                list.addAll(parseUrls(imags));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Collects every value whose key contains .url from each object in the content array, so
     * {"content":[{"a.url":"u1","a.name":"n"}]} gives ["u1"]. Entries that are not objects are
     * skipped, and a null array gives an empty list.
     */
    private ArrayList<String> parseUrls(JSONArray imags) {
        ArrayList<String> list = new ArrayList<>();
        if (imags != null) {
            for (int i = 0; i < imags.length(); i++) {
                JSONObject json = imags.optJSONObject(i);
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (next.contains(".url")) {
                            list.add(json.optString(next));
                        }
                    }
                }
            }
        }
        return list;
    }
}
