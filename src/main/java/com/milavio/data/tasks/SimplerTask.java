package com.milavio.data.tasks;

import android.os.AsyncTask;

/** A unit of contacts follow-up work run by TasksLogic. */
public abstract class SimplerTask extends AsyncTask<Object, Object, Object> {
    private final SimplerTaskType type;
    private final SimplerTaskPriority priority;

    public SimplerTask(SimplerTaskType type, SimplerTaskPriority priority) {
        this.type = type;
        this.priority = priority;
    }

    public SimplerTaskType getType() {
        return type;
    }

    public SimplerTaskPriority getPriority() {
        return priority;
    }
}
