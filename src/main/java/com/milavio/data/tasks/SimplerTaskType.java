package com.milavio.data.tasks;

/** The kinds of contacts follow-up work; TasksLogic queues at most one task of each. */
public enum SimplerTaskType {
    INDEX,
    PHOTOS_VERSION
}
