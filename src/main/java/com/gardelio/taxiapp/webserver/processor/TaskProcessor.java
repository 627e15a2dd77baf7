package com.gardelio.taxiapp.webserver.processor;

/**
 * 任务结果处理：在 onSuccess 之前拿到解析后的结果
 */

public interface TaskProcessor<T> {

    void process(T result);
}
