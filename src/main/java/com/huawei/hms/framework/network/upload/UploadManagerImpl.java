/*
 * Runs upload tasks on a thread pool and keeps them in a map keyed by task id until they are
 * cancelled. init must run before createTask, since it builds both executors, the UploadUtils
 * instance and the process-wide context; UploadManagerBuilder.build calls it. createTask turns a
 * caller's UploadTaskBean into an UploadTask, checks its file paths and id, caches it, and submits
 * an UploadTaskProcessor that is given the same cache map, the callback executor and uploadUtils.
 * The query and cancel methods work on that same map.
 */
package com.huawei.hms.framework.network.upload;

import android.content.Context;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.upload.internal.core.UploadTask;
import com.huawei.hms.framework.network.upload.internal.core.UploadTaskProcessor;
import com.huawei.hms.framework.network.upload.internal.transporter.UploadUtils;
import com.huawei.hms.framework.network.upload.internal.utils.HiAnalyticLog;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.IDUtils;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public class UploadManagerImpl implements UploadManager {
    /**
     * UploadManagerImpl TAG
     */
    public static final String TAG = "UploadManagerImpl";

    public String name = "upload manager";

    /**
     * Cache of all tasks in the manager.
     */
    public Map<Long, UploadTask> tasksCacheMap = new ConcurrentHashMap<>();

    /**
     * Single-thread executor created in init and handed to every UploadTaskProcessor.
     */
    public ExecutorService callExecutor;

    /**
     * Fixed pool sized by taskNum that runs the task processors.
     */
    public ExecutorService taskExecutor;

    public int taskNum;

    /**
     * Built in init from the manager bean and the optional HttpClient, and shared by all tasks of
     * this manager.
     */
    public UploadUtils uploadUtils;

    /**
     * application context shared by all managers
     */
    public static Context appContext;

    @Override
    public long createTask(UploadTaskBean uploadTaskBean) throws UploadException {
        // Rejects null with code 1103, the same code used for every check below; nothing is cached
        // or submitted when a check fails.
        if (uploadTaskBean == null) {
            HiAppLog.w("UploadManagerImpl", "task is null");
            throw new UploadException(1103, "task is null");
        }
        // newTask gives the task a freshly generated id and copies the name, url, file list, retry
        // count and headers from the bean.
        UploadTask task = newTask(uploadTaskBean);
        HiAppLog.i("UploadManagerImpl", "create task: " + task.getName());

        for (FileBean fileBean : task.getFileBean()) {
            // getFileName keeps the text after the last separator, so "/sdcard/log/a.zip" gives
            // "a.zip". A path with no separator, or one ending in it such as "/sdcard/", gives
            // null or blank, and the whole task is rejected.
            if (StringUtils.isBlank(getFileName(fileBean))) {
                HiAppLog.w("UploadManagerImpl", "task filePath is null");
                throw new UploadException(1103, "task filePath is null");
            }
        }

        // isRepeatTask compares ids only against the cached tasks.
        if (isRepeatTask(task)) {
            HiAppLog.w("UploadManagerImpl", "task repeat, cause: taskId or fileName repeat");
            throw new UploadException(1103, "task repeat: taskId or fileName repeat");
        }
        if (task.getId() == -1) {
            task.setId(IDUtils.genTaskId());
        }
        // The task is cached before submission so that cancelTask can find it by id. The id is
        // then written back into the caller's bean.
        tasksCacheMap.put(task.getId(), task);
        uploadTaskBean.setId(task.getId());
        // Clears the interrupt flag, with reason 0, before the task is submitted.
        task.setInterrupt(false, 0);

        executeTask(task);
        return task.getId();
    }

    /**
     * get all tasks
     *
     * @return List<UploadTaskBean>
     */
    @Override
    public List<UploadTaskBean> getAllTasks() {
        // Builds a new list of the cached tasks' beans in the map's iteration order; an empty
        // cache gives an empty list.
        List<UploadTaskBean> taskBeanList = new ArrayList<>();
        Collection<UploadTask> taskList = tasksCacheMap.values();
        HiAppLog.i("UploadManagerImpl", "get all task:");
        for (UploadTask task : taskList) {
            taskBeanList.add(task.getTaskBean());
            HiAppLog.i("UploadManagerImpl", "task[" + task.getId() + "]");
        }
        return taskBeanList;
    }

    /**
     * get UploadTaskBean
     *
     * @param taskId long
     * @return UploadTaskBean
     */
    @Override
    public UploadTaskBean getTask(long taskId) {
        // Returns null for unknown ids, including tasks already cancelled and removed.
        UploadTask task = tasksCacheMap.get(taskId);
        if (task == null) {
            return null;
        }
        HiAppLog.i(TAG, "task[" + task.getId() + "]");
        return task.getTaskBean();
    }

    /**
     * cancel task
     *
     * @param taskId long
     * @return Result
     */
    @Override
    public Result cancelTask(long taskId) {
        UploadTask task = tasksCacheMap.get(taskId);
        if (task == null) {
            HiAppLog.w(TAG, "task is not exist, taskId=" + taskId);
            // An unknown id gets a default Result instead of Result(0, "success").
            return new Result();
        }

        // Locks on the task and reads the map again, so two concurrent cancels of one id interrupt
        // and remove it only once. The second cancel sees null and gets the default Result.
        synchronized (task) {
            HiAppLog.i(TAG, "cancel task:" + task.getName());
            UploadTask currentTask = tasksCacheMap.get(taskId);
            if (currentTask == null) {
                HiAppLog.w(TAG, "task is delete by other thread");
                return new Result();
            }

            // Sets the flag with reason 2 even when no future exists, as after a rejected
            // submission; cancel(true) also interrupts a worker that is already running.
            task.setInterrupt(true, 2);
            if (task.getTaskFuture() != null) {
                task.getTaskFuture().cancel(true);
            }
            HiAppLog.i(name, "task thread is canceled, name:" + task.getName());

            tasksCacheMap.remove(taskId);
            HiAppLog.i(name, "task info is cleared, name:" + task.getName());
        }
        return new Result(0, "success");
    }

    /**
     * cancel all tasks
     *
     * @param taskIdList List<Long>
     * @return List<Result>
     */
    @Override
    public List<Result> cancelTasks(List<Long> taskIdList) {
        // Gives one result per id in the order of taskIdList, with duplicates included; a null
        // list throws NullPointerException.
        int size = taskIdList.size();
        List<Result> results = new ArrayList<>(size);
        for (int i = 0; i < taskIdList.size(); i++) {
            results.add(i, cancelTask(taskIdList.get(i)));
        }
        return results;
    }

    public String getTag() {
        return name;
    }

    /**
     * init UploadManagerImpl
     *
     * @param context Context
     * @param name String
     * @param logUrl String
     * @param taskNum int
     * @param region String
     * @param analyticEnable boolean
     * @param uploadManagerBean UploadManagerBean
     * @param httpClient HttpClient
     */
    public void init(Context context, String name, String logUrl, int taskNum, String region, boolean analyticEnable,
        UploadManagerBean uploadManagerBean, HttpClient httpClient) {
        this.name = name;
        HiAppLog.i(name, "Initing uploadManager, create executor with thread pool number:" + taskNum);
        // Each manager gets its own executors, and taskNum sets the size of the fixed pool.
        taskExecutor = ExecutorsUtils.newFixedThreadPool(taskNum, "Upload_Task_ExecutorService");
        callExecutor = ExecutorsUtils.newSingleThreadExecutor("Upload_Task_Callback");
        // appContext is static, so only the first manager given a non-null context sets it; later
        // managers reuse it for analytics and ContextUtil.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        HiAnalyticLog.init(appContext, logUrl, region, analyticEnable);
        ContextUtil.setContext(appContext);
        this.taskNum = taskNum;
        uploadUtils = new UploadUtils(uploadManagerBean, httpClient);
        HiAppLog.i(name, "Initing uploadManager end.");
    }

    /**
     * set AnalyticEnable
     *
     * @param enable boolean
     */
    @Override
    public void setAnalyticEnable(boolean enable) {
        HiAnalyticLog.setEnable(enable);
    }

    private void executeTask(UploadTask task) {
        // Sets status 0 and the pool size on the task before it is submitted.
        task.setStatus(0);
        task.getCollectUtil().setTaskNum(taskNum);

        UploadTaskProcessor taskProcessor =
            new UploadTaskProcessor(task, tasksCacheMap, callExecutor, uploadUtils);
        // A rejected submission is only logged. The task stays in tasksCacheMap with no future,
        // and the submit time is still recorded.
        try {
            task.setTaskFuture(taskExecutor.submit(taskProcessor));
        }catch (RejectedExecutionException exception){
            HiAppLog.w(TAG, "This Task has taskExecutor RejectedExecutionException!");
        }
        HiAppLog.i(TAG, "UploadManager submit new task:" + task.getComment());
        task.setTaskSubmitTime(System.currentTimeMillis());
    }

    /**
     * get application context
     *
     * @return Context
     */
    public static Context getContext() {
        return appContext;
    }

    private boolean isRepeatTask(UploadTask task) {
        Collection<UploadTask> tasks = tasksCacheMap.values();
        for (UploadTask uploadTask : tasks) {
            if (uploadTask.getId() == task.getId()) {
                return true;
            }
        }
        return false;
    }

    private String getFileName(FileBean fileBean) {
        String filePath = fileBean.getFilePath();
        if (filePath == null) {
            return null;
        }
        int end = filePath.lastIndexOf(File.separator);
        if (end == -1) {
            return null;
        } else {
            return filePath.substring(end + 1);
        }
    }

    private UploadTask newTask(UploadTaskBean uploadTaskBean) {
        UploadTask task = new UploadTask();

        long taskID = IDUtils.genTaskId();
        task.setId(taskID);
        task.setName(uploadTaskBean.getName());
        task.setUploadUrl(uploadTaskBean.getUrl());
        task.setFileBean(uploadTaskBean.getFileBean());
        task.setTaskBean(uploadTaskBean);
        task.setTaskRetryTime(uploadTaskBean.getTaskRetryTime());

        // Puts the caller's headers one by one into the map returned by task.getHeaders(); a null
        // or empty caller map adds nothing.
        Map<String, String> requestHeader = uploadTaskBean.getRequestHeaders();
        Map<String, String> headers = task.getHeaders();
        if (requestHeader != null && !requestHeader.isEmpty()) {
            Iterator<Map.Entry<String, String>> entries = requestHeader.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        return task;
    }
}
