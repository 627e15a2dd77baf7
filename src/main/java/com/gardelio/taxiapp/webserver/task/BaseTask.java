/*
 * Builds one OkHttp request from the type, URL, body and file, sends it, and turns the reply into
 * a callback call. request() decides how the body travels. execute() sends it queued, or on the
 * caller's thread when isSync is set. In both cases one handler reads the text, reports transport
 * errors and non-2xx statuses through onFailure, and otherwise parses the text into the callback's
 * type argument for the processor and then onSuccess.
 */
package com.gardelio.taxiapp.webserver.task;

import com.cc680.http.BackendServerManager;
import com.cc680.http.callback.BaseCallback;
import com.gardelio.taxiapp.webserver.processor.TaskProcessor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 任务基类
 * 发送请求，结果解析为回调的泛型类型，交给处理器和回调
 */

@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseTask {

    public enum TaskType {
        GET,            //body 的字段作为查询参数
        POST,           //body 作为 JSON
        UPLOAD          //multipart/form-data，文件在 "file" 中
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected final TaskType type;
    protected final String url;                     //以 http 开头则直接使用，否则拼在后台地址之后
    protected final boolean isShowLoadingDialog;    //本项目没有界面，只保存
    protected final Object body;
    protected final File file;
    protected final BaseCallback callback;
    protected final TaskProcessor processor;
    protected boolean isSync;                       //true：execute() 返回时回调已执行

    public BaseTask(TaskType type, String url, boolean isShowLoadingDialog, Object body,
                    BaseCallback<?> callback, TaskProcessor<?> processor) {
        this(type, url, isShowLoadingDialog, body, null, callback, processor);
    }

    public BaseTask(TaskType type, String url, boolean isShowLoadingDialog, Object body, File file,
                    BaseCallback<?> callback, TaskProcessor<?> processor) {
        this.type = type;
        this.url = url;
        this.isShowLoadingDialog = isShowLoadingDialog;
        this.body = body;
        this.file = file;
        this.callback = callback;
        this.processor = processor;
    }

    public void execute() {
        Call call = CLIENT.newCall(request());
        Callback answer = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors, such as a refused connection, report code -1 with the
                // exception's message, which may be null.
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // The body is read before the status is checked, so a failed reply's text still
                // reaches onFailure; try-with-resources closes the body either way.
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Any status outside 200..299 fails with that status as code and the raw body as
                // message, e.g. 401 with the server's reason.
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), text);
                    return;
                }
                Object result = GSON.fromJson(text, resultType());
                // The processor sees the result before onSuccess, so state it keeps, such as the
                // logged-in driver, is already set when the callback runs.
                if (processor != null) {
                    processor.process(result);
                }
                callback.onSuccess(result);
            }
        };
        // By default the call is queued and execute() returns at once; the callback then runs on
        // an OkHttp thread, so callers must wait for it themselves.
        if (!isSync) {
            call.enqueue(answer);
            return;
        }
        try {
            // On the synchronous path the same handler runs on the caller's thread, so the
            // callback has run by the time execute() returns.
            answer.onResponse(call, call.execute());
        } catch (IOException e) {
            answer.onFailure(call, e);
        }
    }

    private Request request() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url.startsWith("http") ? url : BackendServerManager.getHost() + url).newBuilder();
        Request.Builder request = new Request.Builder();
        switch (type) {
            case GET:
                if (body != null) {
                    // Each top-level field becomes a query parameter, e.g. pushTyp 1 and token
                    // push-x give ?pushTyp=1&token=push-x. Gson omits null fields, and getAsString
                    // does not accept a nested object.
                    for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(body).getAsJsonObject().entrySet()) {
                        httpUrl.addQueryParameter(field.getKey(), field.getValue().getAsString());
                    }
                }
                break;
            case POST:
                // A null body is posted as {} rather than as an empty body.
                request.post(RequestBody.create(body == null ? "{}" : GSON.toJson(body), JSON));
                break;
            case UPLOAD:
                // UPLOAD ignores body and sends only the file, under part name file as
                // application/octet-stream; file must be set for this type.
                request.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                        .build());
                break;
        }
        return request.url(httpUrl.build()).build();
    }

    /**
     * 回调类的泛型参数，如 new MyAppServerCallBack<ResJO>() {} 中的 ResJO
     */
    private Type resultType() {
        // Walks up from the callback's class to the first parameterized superclass. With new
        // Answer<VoiceEntity>() {} that is Answer<VoiceEntity>, and its first type argument,
        // VoiceEntity, is returned.
        Type type = callback.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
