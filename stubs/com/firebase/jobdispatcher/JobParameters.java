// Stand-in for Firebase JobDispatcher (discontinued, served by no registry): the parameters of a job run.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
