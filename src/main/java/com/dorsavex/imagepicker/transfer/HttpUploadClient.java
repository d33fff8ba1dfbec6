/*
 * Uploads local files as one multipart POST and returns the response body as text. uploadFiles
 * turns each File into its absolute path for post, which assembles the request with buildRequest
 * and buildMultipartBody, runs it synchronously on the shared OkHttp client and unzips a gzip
 * reply by hand. The call blocks, so it belongs off the main thread.
 */
package com.dorsavex.imagepicker.transfer;

import com.dorsavex.mobile.app.client.util.OkHttpProvider;
import com.milania.common.base.app.AppSession;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

public class HttpUploadClient {
    private static Request buildRequest(String url, List<String> files, List<String> formKey) {
        Request.Builder requestBody = new Request.Builder();
        requestBody.url(url);
        // Each request sends the session's userToken in the _tk header, read from getUserLoginInfo
        // without a null check.
        requestBody.header("_tk", AppSession.getInstance().getUserLoginInfo().userToken);
        // Adding Accept-Encoding by hand turns off OkHttp's transparent gzip decoding, which is
        // why post decompresses the body itself.
        requestBody.addHeader("Accept-Encoding", "gzip");
        RequestBody multipartBody = buildMultipartBody(files, formKey);
        requestBody.post(multipartBody);
        return requestBody.build();
    }

    /**
     * Returns an empty string when the call throws an IOException.
     */
    public static String post(String url, List<String> files, List<String> formKey) {
        String result = "";
        Request request = buildRequest(url, files, formKey);
        Call call = OkHttpProvider.getOkHttpClient().newCall(request);
        try {
            Response response = call.execute();
            if (response.header("Content-Encoding") != null && response.header("Content-Encoding").contains("gzip")) {
                GzipSource gzippedResponseBody = new GzipSource(response.body().source());
                String contentType = "";
                Headers.Builder headersStringBuilder = response.headers().newBuilder();
                headersStringBuilder.removeAll("Content-Encoding");
                headersStringBuilder.removeAll("Content-Length");
                // Content-Type is read after dropping the encoding and length headers; a missing
                // one becomes an empty string.
                contentType = headersStringBuilder.build().get("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                // 以这种方式构造个不为gzip的HttpResponse
                RealResponseBody newStyleResponse = new RealResponseBody(contentType, contentType.length(), Okio.buffer(gzippedResponseBody));
                return newStyleResponse.string();
            } else {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String uploadFiles(String url, List<File> files, List<String> nameList) {
        List<String> filePathList = new ArrayList<>();
        for (File file : files) {
            filePathList.add(file.getAbsolutePath());
        }

        return post(url, filePathList, nameList);
    }

    /**
     * Parts pair filePaths and nameList by index, so nameList needs at least as many entries: path
     * /c/a.png with name X.content0 gives a part named X.content0 whose file name is a.png.
     */
    private static RequestBody buildMultipartBody(List<String> filePaths, List<String> nameList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            String fileName = file.getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(filePaths.get(i))), file);
            builder.addFormDataPart(nameList.get(i), fileName, fileBody);
        }
        return builder.build();
    }

    private static String guessContentType(String path) {
        // The MIME type comes from the file name via the JDK file name map, with
        // application/octet-stream when it is unknown.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentType == null) {
            return "application/octet-stream";
        } else {
            return contentType;
        }
    }
}
