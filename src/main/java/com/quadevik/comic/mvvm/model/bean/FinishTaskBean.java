/*
 * Carries back only the id of the welfare task that was finished.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The answer to a finished welfare task (task/finishTask).
 */
public class FinishTaskBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
