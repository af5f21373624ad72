package com.milavio.logic;

import android.os.AsyncTask;

import com.milavio.application.SimplerApplication;
import com.milavio.data.tasks.SimplerTask;
import com.milavio.data.tasks.SimplerTaskComparator;
import com.milavio.data.tasks.SimplerTaskPriority;
import com.milavio.data.tasks.SimplerTaskType;
import com.milavio.model.local.repositories.FtsContactsRepository;

import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * Runs contact-database follow-up work one task at a time: at most one queued task per type,
 * ordered by SimplerTaskComparator, each on the serial AsyncTask executor.
 */
public class TasksLogic
{
    private static TasksLogic instance;

    private final int maxQueueSize = 100;
    private volatile ArrayList<OnContactsDataBaseChangedListener> listeners;
    private volatile PriorityQueue taskQueue;
    private volatile long contactsOnChangeTime;
    private volatile boolean running;

    private TasksLogic()
    {
        listeners = null;
        // 100 is only an initial capacity for PriorityQueue, but enqueueTask also uses it as a
        // hard cap.
        taskQueue = new PriorityQueue(maxQueueSize, new SimplerTaskComparator());
        running = false;
    }


    public static TasksLogic getInstance()
    {
        if(instance == null)
        {
            instance = new TasksLogic();
        }

        return instance;
    }

    public long getContactsOnChangeTime()
    {
        return contactsOnChangeTime;
    }

    /**
     * Order: record the change time, reset merge and background state, queue listener tasks, then
     * the photo-version and index tasks, and only then start dispatching.
     */
    public void handleContactsDataBaseChange()
    {
        contactsOnChangeTime = System.currentTimeMillis();

        MergeLogic.getInstance().resetLogic();
        BackThreadLogic.getInstance().resetLogic();

        if(listeners != null)
        {
            for(OnContactsDataBaseChangedListener listener : listeners)
            {
                enqueueListenerTasks(listener);
            }
        }

        enqueueTask(ContactsLogic.getInstance().getPhotosVersionTask());
        enqueueTask(new IndexTask());
        executeNextTaskIfIdle();
        ContactsLogic.getInstance().broadcastPhoneMapChanged(SimplerApplication.getContext());
    }

    // Adds the task unless one of the same type is already queued
    private void enqueueTask(SimplerTask task)
    {
            // Null tasks are ignored, and once 100 tasks are queued further ones are dropped
            // without notice.
            if(task != null && taskQueue.size() < maxQueueSize)
            {
                for(Object next : taskQueue)
                {
                    SimplerTask simplerTask = (SimplerTask) next;

                    // Deduplication is by type only, so a later task of a queued type is dropped
                    // even if it differs. A task already dispatched has left the queue, so its
                    // type can be queued again.
                    if(simplerTask != null && simplerTask.getType() == task.getType())
                    {
                        return;
                    }
                }

                taskQueue.add(task);
            }
    }

    private void enqueueListenerTasks(OnContactsDataBaseChangedListener listener)
    {
        // The listener must return a non-null list; an empty list enqueues nothing.
        ArrayList<SimplerTask> tasks = listener.onContactsDataBaseChanged();

        for(SimplerTask task : tasks)
        {
            enqueueTask(task);
        }
    }

    /**
     * Sets running before dispatching, so callers of executeNextTaskIfIdle do not start a second
     * chain.
     */
    private synchronized void executeNextTask()
    {
        if(!taskQueue.isEmpty())
        {
            running = true;

            try
            {
                SimplerTask task = (SimplerTask) taskQueue.remove();
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                // Queued behind the task on the same serial executor, so its onPostExecute fires
                // only after the task has run. It then pulls the next task or clears running.
                new DrainTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void executeNextTaskIfIdle()
    {
        if(!running)
        {
            executeNextTask();
        }
    }

    public void registerContactsChangeListener(OnContactsDataBaseChangedListener listener)
    {
        if(listeners == null)
        {
            listeners = new ArrayList<>();
        }

        if(!listeners.contains(listener))
        {
            listeners.add(listener);
        }

        // Registration triggers a full change cycle so the new listener's tasks are queued at
        // once.
        handleContactsDataBaseChange();
    }

    public void unregisterContactListener(OnContactsDataBaseChangedListener listener)
    {
        if(listeners != null)
        {
            listeners.remove(listener);
        }

        if(listeners != null && listeners.isEmpty())
        {
            // Back to null so an emptied list matches the state before any registration.
            listeners = null;
        }
    }

    // Runs after the previous task on the serial executor and starts the next queued one
    private class DrainTask extends AsyncTask
    {
        @Override
        protected Object doInBackground(Object... params)
        {
            return null;
        }

        /**
         * Runs on the main thread, one step per finished task, until the queue is empty.
         */
        @Override
        protected void onPostExecute(Object o)
        {
            super.onPostExecute(o);

            if(!taskQueue.isEmpty()){
                executeNextTask();
            }else{
                running = false;
            }
        }
    }

    private class IndexTask extends SimplerTask
    {
        public IndexTask()
        {
            super(SimplerTaskType.INDEX, SimplerTaskPriority.LAST);
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            new FtsContactsRepository(SimplerApplication.getContext()).index(null);
            return null;
        }
    }

    public interface OnContactsDataBaseChangedListener
    {
        ArrayList<SimplerTask> onContactsDataBaseChanged();
    }
}
