/*
 * Manages download tasks in an in-memory map keyed by task id and mirrors every change to a
 * DownloadDataSource. init must run first, because it builds the task, slice and callback
 * executors, the data source and the DownloadUtils that the other methods use. createTask turns a
 * DownloadTaskBean into a DownloadTask, checks it, caches it, stores it and submits a
 * DownloadTaskProcessor. pauseTask and cancelTask lock the task object, set its interrupt type and
 * cancel its futures. resumeTask swaps a clone of a paused task into the map and submits it again.
 * Tasks that are only in the database are loaded back by restoreAllTasks or getTask and then
 * forced to the paused status 2 by checkLoadTask.
 */
package com.huawei.hms.framework.network.download;

import android.content.Context;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.download.internal.core.DownloadTaskProcessor;
import com.huawei.hms.framework.network.download.internal.storage.DownloadDataSource;
import com.huawei.hms.framework.network.download.internal.storage.DownloadDataSourceImpl;
import com.huawei.hms.framework.network.download.internal.transporter.DownloadUtils;
import com.huawei.hms.framework.network.upload.internal.utils.HiAnalyticLog;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.IDUtils;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class DownloadManagerImpl implements DownloadManager {
    public static final String TAG = "DownloadManagerImpl";

    /**
     * Shared by every instance; set only from the first non-null context any instance passes to
     * init, and never replaced after that.
     */
    public static volatile Context appContext;

    /**
     * Multiplier for the slice pool size: with a taskNum of 3, the slice pool gets 6 threads.
     */
    public static final int THREAD_NUM_PER_TASK = 2;

    /**
     * Static, so it makes resumes take turns across all manager instances, not only within this
     * one.
     */
    public static final Object LOCK = new Object();

    /**
     * The same map is handed to each DownloadTaskProcessor, so entries can change outside this
     * class.
     */
    public Map<Long, DownloadTask> tasksCacheMap = new ConcurrentHashMap<>();

    public DownloadDataSource dataSource;

    public ExecutorService taskExecutor;

    public ExecutorService callExecutor;

    public ExecutorService sliceExecutor;

    public DownloadUtils downloadUtils;

    public String name = "download manager";

    /**
     * Task pool size from init, copied into each task's collect util when the task is submitted.
     */
    public int taskNum;

    /**
     * * 删除任务
     * @param taskId long
     * @return Result
     */
    @Override
    public Result cancelTask(long taskId) {
        HiAppLog.i(TAG, "cancelTask task, taskId=" + taskId);
        Result result = new Result();
        DownloadTask task = tasksCacheMap.get(taskId);
        if (task == null) {
            HiAppLog.w(TAG, "task is not exist, taskId=" + taskId);
            // An unknown id gives a default Result, not the (0, "success") returned after a real
            // cancel.
            return result;
        }

        // Locking the task makes cancel and pause on the same task take turns; the map is read
        // again inside the lock because another thread may have removed the task before the lock
        // was taken.
        synchronized (task) {
            HiAppLog.i(TAG, "cancel task:" + task.getName());
            if (tasksCacheMap.get(taskId) == null) {
                HiAppLog.w(TAG, "task is delete by other thread");
                return result;
            }

            // 设置停止类型
            task.setInterrupt(true, 2);

            // 取消数据slice的线程，canceled时，slice的所有者不再执行， 也就没有必要去interrupt
            if (task.getTaskFuture() != null) {
                // Slice futures are cancelled only when the task itself was submitted, and
                // cancel(true) also interrupts any thread already running them; interrupt type 2
                // marks a cancel, while pauseTask uses 1.
                task.getTaskFuture().cancel(true);
                for (DownloadSlice slice : task.getDownloadSliceList()) {
                    if (slice.getSliceFuture() != null) {
                        slice.getSliceFuture().cancel(true);
                    }
                }
            }

            HiAppLog.i(name, "task thread is canceled, name:" + task.getName());

            // 清除数据库中存档， 删除文件
            if (dataSource != null) {
                // Slice records go before the task record, and then the cache entry and the file
                // are removed, all while the task lock is still held.
                dataSource.deleteSlice(taskId);
                dataSource.deleteTask(taskId);
            }

            // 移除缓存
            tasksCacheMap.remove(taskId);

            // 清除下载文件
            task.deleteDownloadFile();

            HiAppLog.i(name, "task info is cleared, name:" + task.getName());
        }

        return new Result(0, "success");
    }

    /**
     * 批量删除任务
     * @param taskIds  List<Long>
     * @return List<Result>
     */
    @Override
    public List<Result> cancelTasks(List<Long> taskIds) {
        // Results follow input order, so resultList.get(i) belongs to taskIds.get(i); a null list
        // throws NullPointerException.
        int count = taskIds.size();
        List<Result> resultList = new ArrayList<Result>(count);
        for (int i = 0; i < taskIds.size(); i++) {
            Result res = cancelTask(taskIds.get(i));
            resultList.add(i, res);
        }
        return resultList;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        // 终结数据slice的线程， 已经done的slice， 应该可以在终结。 没有done但在执行的应该也终结
        if (sliceExecutor != null) {
            // shutdownNow interrupts running workers and drops queued work; nothing here rebuilds
            // the executors, so later submissions are rejected and executeTask leaves those tasks
            // paused.
            sliceExecutor.shutdownNow();
        }

        // 终结task的线程， 已经done的task， 应该可以终结，没有done的处于sleep的应该也终结； task如果正在执行，因为已经interrupt了，所以会等其终结
        if (taskExecutor != null) {
            taskExecutor.shutdownNow();
        }

        // 终结回调的单线程
        if (callExecutor != null) {
            callExecutor.shutdownNow();
        }
    }

    /**
     * 创建下载任务
     * @param task DownloadTaskBean
     * @return long
     * @throws DownloadException DownloadException
     */
    @Override
    public long createTask(DownloadTaskBean task) throws DownloadException {
        if (task == null) {
            HiAppLog.w(TAG, "task is null");
            // Every input check in createTask fails with the same code, 1103.
            throw new DownloadException(1103, "task is null");
        }

        // newTask always generates a fresh id and ignores any id on the bean; the bean receives
        // the new id once the task is stored.
        DownloadTask downloadTask = newTask(task);
        HiAppLog.i(TAG, "create task: " + downloadTask.getName());

        // 检查参数合法行
        if (StringUtils.isBlank(downloadTask.getFileName())) {
            HiAppLog.w(TAG, "task filePath is null");
            throw new DownloadException(1103, "task filePath is null");
        }

        // Duplicates are checked only against the in-memory map, not against tasks that are stored
        // only in the database.
        if (isRepeatTask(downloadTask)) {
            HiAppLog.w(TAG, "task repeat, cause: taskId or fileName repeat");
            throw new DownloadException(1103, "task repeat: taskId or fileName repeat");
        }

        // 设置任务ID
        if (downloadTask.getId() == -1) {
            downloadTask.setId(IDUtils.genTaskId());
        }

        // 先缓存Downloadtask
        tasksCacheMap.put(downloadTask.getId(), downloadTask);

        // put into database
        if (dataSource != null) {
            // The task is cached before it is stored and before it runs, so the processor and
            // other calls can find it by id.
            dataSource.insertTask(downloadTask);
        }

        task.setId(downloadTask.getId());

        // 执行下载任务
        downloadTask.setInterrupt(false, 0);

        // executeTask runs only after the interrupt flag has been cleared, so the new processor
        // does not start out interrupted.
        executeTask(downloadTask);

        return downloadTask.getId();
    }

    /**
     * 删除所有任务
     */
    @Override
    public void destoryTasks() {
        // 确保把所有任务都取消
        restoreAllTasks();

        // The key set of a ConcurrentHashMap is a live view that can be iterated while cancelTask
        // removes entries, without ConcurrentModificationException.
        Set<Long> keys = tasksCacheMap.keySet();
        Result result;

        for (Long taskId : keys) {
            result = cancelTask(taskId);
            HiAppLog.i(TAG, "the taskId :" + taskId + ",result =" + result.getCode());
        }

        HiAppLog.i(TAG, "destoryTasks: " + tasksCacheMap.size());
    }

    /**
     * 获取所有任务
     * @return array list
     */
    @Override
    public List<DownloadTaskBean> getAllTasks() {
        // 无条件从持久化存储中恢复任务
        restoreAllTasks();

        // Because restoreAllTasks runs first, the list also holds database tasks for this manager
        // name, and broken ones have already been cancelled.
        List<DownloadTaskBean> beans = new ArrayList<DownloadTaskBean>();
        Collection<DownloadTask> tasks = tasksCacheMap.values();
        HiAppLog.i(TAG, "get all task:");
        for (DownloadTask task : tasks) {
            // The caller receives each task's bean, never the DownloadTask itself.
            beans.add(task.getTaskBean());
            HiAppLog.i(TAG, "task[" + task.getId() + "]");
        }

        return beans;
    }

    public DownloadDataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * @return tag
     */
    public String getTag() {
        return name;
    }

    /**
     * 根据TaskId获取任务
     * @param taskId long
     * @return DownloadTaskBean
     */
    @Override
    public DownloadTaskBean getTask(long taskId) {
        DownloadTask task = tasksCacheMap.get(taskId);

        if (task == null) {
            // A cache miss falls back to the database, and a task found there is cached and then
            // checked, as restoreAllTasks does, so that a broken one is cancelled and removed.
            task = dataSource.getTask(taskId);

            // 恢复后还是没有，则该任务不存在
            if (task == null) {
                HiAppLog.e(TAG, "task is no exist task, taskId=" + taskId);
                return null;
            }

            tasksCacheMap.put(taskId, task);

            // 恢复任务，内部逻辑检查
            checkLoadTask(task);
            // checkLoadTask may call cancelTask, which removes the entry, so an empty map slot
            // here shows the loaded task was rejected.
            if (tasksCacheMap.get(taskId) == null) {
                HiAppLog.e(TAG, "task is removed on restore, taskId=" + taskId);
                return null;
            }
        }
        HiAppLog.i(TAG, "getTask taskid[" + task.getId() + "]");
        return task.getTaskBean();
    }

    public ExecutorService getThreadTaskExcutor() {
        return this.sliceExecutor;
    }

    /**
     * Cached tasks with a blank file name are skipped; any other task matches on the same id or an
     * equal file path, so a second task for a.bin is refused even with a new id.
     */
    private boolean isRepeatTask(DownloadTask downloadTask){
        for (DownloadTask task : tasksCacheMap.values()) {
            if (StringUtils.isBlank(task.getFileName())) {
                continue;
            }
            if (task.getId() == downloadTask.getId()
                    || task.getFilePath().equals(downloadTask.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 完成init, 初始化所需的资源
     * @param name String
     * @param taskNum int
     */
    public void init(Context context, String name, String hiAnalyticAppid, int taskNum, String reportServerUrl,
        boolean analyticEnable, DownloadManagerBean managerbean, HttpClient client) {
        // Sets up everything the other methods need, so it must run before them; calling it again
        // replaces the executors without shutting down the old ones.
        this.name = name;
        HiAppLog.i(name, "Initing downloadManager, create executor with thread pool number:" + taskNum);

        // init log
        HiAnalyticLog.init(context, hiAnalyticAppid, reportServerUrl, analyticEnable);

        // 任务的全局线程池
        this.taskExecutor = ExecutorsUtils.newFixedThreadPool(taskNum, "Download_Task_ExecutorService");

        // 任务中数据slice的线程池
        this.sliceExecutor = ExecutorsUtils.newFixedThreadPool(taskNum * THREAD_NUM_PER_TASK,
                "Download_Slice_ExecutorService");
        // A single-thread executor runs what is given to it one job at a time, in the order it was
        // submitted.
        this.callExecutor = ExecutorsUtils.newSingleThreadExecutor("Download_Task_Callback");

        // The application context is kept rather than the given context, and only the first
        // non-null one is stored.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }

        // ContextUtil gets the shared appContext, which may come from an earlier init, not from
        // this call's context.
        ContextUtil.setContext(appContext);

        // 获取数据持久化存储介质
        this.dataSource = DownloadDataSourceImpl.getInstance(appContext);
        this.taskNum = taskNum;
        this.downloadUtils = new DownloadUtils(managerbean, client);
        HiAppLog.i(name, "Initing downloadManager end.");
    }

    /**
     * 暂停任务
     * @param taskId long
     * @return Result
     */
    @Override
    public Result pauseTask(long taskId) {
        HiAppLog.i(TAG, "pauseTask task, taskId=" + taskId);
        DownloadTask task = tasksCacheMap.get(taskId);

        // 任务不存在
        if (task == null) {
            HiAppLog.w(TAG, "task is not exist, taskId=" + taskId);
            // Unlike cancelTask, an unknown id here returns code 1.
            return new Result(1, "task is not exist");
        }

        synchronized (task) {
            HiAppLog.i(TAG, "pauseTask, task:" + task.getName() + ",status:" + task.getStatus() + ", reason:");
            if (tasksCacheMap.get(taskId) == null) {
                HiAppLog.w(TAG, "task is delete by other thread");
                return new Result();
            }

            // 状态已处于暂停
            if (task.getStatus() == 2) {
                // Pausing a task that is already in status 2 does nothing and gives the default
                // Result.
                return new Result();
            }

            // 设置暂停类型
            task.setInterrupt(true, 1);

            // 取消数据slice的线程，canceled时，slice的所有者不再执行， 也就没有必要去interrupt
            if (task.getTaskFuture() != null) {
                // The futures are cancelled the same way as in cancelTask, but the task stays
                // cached and its file and records are kept; only status 2 is saved.
                task.getTaskFuture().cancel(true);
                for (DownloadSlice slice : task.getDownloadSliceList()) {
                    if (slice.getSliceFuture() != null) {
                        slice.getSliceFuture().cancel(true);
                    }
                }
            }

            // 设置为可继续状态
            task.setStatus(2);

            // update to database
            updateTask(task);

            HiAppLog.i(TAG, "task interrupted by pause, task:" + task.getName());
        }

        // Every outcome except an unknown id gives the default Result.
        return new Result();
    }

    /**
     * 批量暂停任务
     * @param taskIds List<Long>
     * @return List<Result>
     */
    @Override
    public List<Result> pauseTasks(List<Long> taskIds) {
        int count = taskIds.size();
        List<Result> resultList = new ArrayList<Result>(count);
        for (int i = 0; i < taskIds.size(); i++) {
            Result res = pauseTask(taskIds.get(i));
            resultList.add(i, res);
        }
        return resultList;
    }

    /**
     * 恢复任务去把任务全部恢复到内存，需要检查任务，将错过的任务清除，并不是所有的任务都要恢复
     */
    public void restoreAllTasks() {
        HiAppLog.i(TAG, "begin restore Download from DB");

        if (dataSource == null) {
            HiAppLog.e(TAG, "dataSource is null, restore failed");
            return;
        }

        // 从持久化读取所有当前管理器的任务,
        List<DownloadTask> tasks = dataSource.queryTask(name);

        // Runs in two passes: all missing tasks are cached first and checked afterwards, because
        // checkLoadTask may call cancelTask, which only deletes records for a task it finds in the
        // map.
        List<DownloadTask> newRestoreTasks = new ArrayList<DownloadTask>();
        for (DownloadTask task : tasks) {
            // 只恢复不在内存中的任务
            if (tasksCacheMap.get(task.getId()) == null) {
                // 先加入到task pool
                tasksCacheMap.put(task.getId(), task);
                newRestoreTasks.add(task);
            }
        }

        // 对恢复的任务进行检查
        for (DownloadTask task : newRestoreTasks) {
            // 恢复任务，内部逻辑检查
            checkLoadTask(task);
        }

        // The count covers only newly loaded tasks, including any that checkLoadTask then
        // cancelled.
        HiAppLog.i(TAG, "restore task success, number:" + newRestoreTasks.size());
        return;
    }

    /**
     * 恢复任务
     * @param task DownloadTaskBean
     * @return Result
     */
    @Override
    public Result resumeTask(DownloadTaskBean task) {
        HiAppLog.i(TAG, "resumeTask task, taskId=" + task.getId());
        DownloadTask userTask = null;
        // A cached task is not resumed in place: its clone becomes the new map entry, so the
        // paused object still held by its old processor is not reused.
        DownloadTask resumeTask = tasksCacheMap.get(task.getId());

        // 如果内存中的没有， 则从持久化存储中获取
        if (resumeTask == null) {
            // With no cached entry, resumeTask stays null and the database copy is used as is,
            // without passing through checkLoadTask.
            userTask = dataSource.getTask(task.getId());

            // 恢复后还是没有，则该任务不存在
            if (userTask == null) {
                HiAppLog.e(TAG, "task is no exist task, taskId=" + task.getId());
                return new Result(1, "task is no exist");
            }
        } else {
            try {
                userTask = (DownloadTask) resumeTask.clone();
            } catch (CloneNotSupportedException e) {
                HiAppLog.e(TAG, "taskId= " + task.getId() + " clone failed", e);
                return new Result(1, "taskId= " + task.getId() + " clone failed");
            }
        }

        // 判断任务状态，仅处于停止任务状态的任务可以被恢复
        if (userTask.getStatus() != 2) {
            // Only status 2 can be resumed; any other stored or cached status is refused with code
            // 1.
            HiAppLog.e(TAG, "task status isn't DOWNLOAD_PAUSED, ignore task:" + userTask.getName());
            return new Result(1, "task status isn't DOWNLOAD_PAUSED");
        }

        synchronized (LOCK) {
            // Compare-and-replace: the entry must still be the object read earlier, or null for a
            // database load, so of two resumes racing on one task only the first swaps in its
            // copy.
            if (tasksCacheMap.get(task.getId()) != resumeTask) {
                HiAppLog.e(TAG, "task is resumed by other thread, taskId=" + task.getId());
                return new Result(1, "task status isn't DOWNLOAD_PAUSED");
            }
            tasksCacheMap.put(task.getId(), userTask);
        }

        // The caller's bean replaces the urls and failover urls, while its headers are merged into
        // the existing ones, with bean keys overwriting equal keys.
        userTask.setUrls(task.getUrls());
        userTask.setBackupUrls(task.getFailoverUrls());
        Map<String, String> requestHeadrs = userTask.getRequestHeaders();
        Map<String, String> headers2 = task.getRequestHeaders();
        if (headers2 != null && !headers2.isEmpty()) {
            for (Map.Entry<String, String> entry2 : headers2.entrySet()) {
                requestHeadrs.put(entry2.getKey(), entry2.getValue());
            }
        }
        userTask.setTaskBean(task);

        HiAppLog.i(TAG, "resumeTask, task:" + userTask.getName());

        // 恢复任务执行
        userTask.setInterrupt(false, 0);

        // 更新到磁盘中
        updateTask(userTask);

        executeTask(userTask);

        return new Result(0, "success");
    }

    /**
     * 批量恢复任务
     * @param tasks List<DownloadTaskBean>
     * @return List<Result>
     */
    @Override
    public List<Result> resumeTasks(List<DownloadTaskBean> tasks) {
        // Results follow input order, as in cancelTasks and pauseTasks.
        int count = tasks.size();
        List<Result> resultList = new ArrayList<Result>(count);
        for (int i = 0; i < tasks.size(); i++) {
            Result res = resumeTask(tasks.get(i));
            resultList.add(i, res);
        }
        return resultList;
    }

    /**
     * @param enable boolean
     */
    @Override
    public void setAnalyticEnable(boolean enable) {
        HiAnalyticLog.setEnable(enable);
    }

    public void setDataSource(DownloadDataSource dataSource) {
        this.dataSource = dataSource;
    }

    private void checkLoadTask(DownloadTask task) {
        // A status above 2 cannot be restored, so the task is cancelled, which deletes its records
        // and its file; any status of 2 or less goes on.
        if (task.getStatus() > 2) {
            HiAppLog.e(TAG, "task:" + task.getName() + " status error, restore failed, cancel");
            cancelTask(task.getId());
            return;
        }

        // update status
        long alreadyDownloadSize = 0;
        // The downloaded size is rebuilt from the stored slices' finished counts: slices at 300
        // and 200 give 500, and with no slices it stays 0.
        task.setAlreadDownloadSize(alreadyDownloadSize);
        List<DownloadSlice> slices = getDataSource().querySlice(task.getId());
        if (slices.size() > 0) {
            for (DownloadSlice slice : slices) {
                alreadyDownloadSize = alreadyDownloadSize + slice.getFinished();
            }
            task.setAlreadDownloadSize(alreadyDownloadSize);
        }

        // Whatever was stored, a loaded task ends up paused with the interrupt cleared, so it only
        // runs again through resumeTask.
        task.setStatus(2);
        task.setInterrupt(false, 0);

        // Writes straight to the data source, without the task lock that updateTask takes.
        dataSource.updateTask(task);
    }

    private void executeTask(DownloadTask task) {
        HiAppLog.i(TAG, "task id:" + task.getId() + " submit to Executor");

        // Status 0 is set before submission and is reset to paused if the executor rejects it.
        task.setStatus(0);
        task.getCollectUtil().setTaskNum(taskNum);
        // Each run gets a new processor bound to this task, the shared slice and callback
        // executors and the task map.
        DownloadTaskProcessor taskProcessor = new DownloadTaskProcessor(sliceExecutor, task, this.tasksCacheMap,
                callExecutor, downloadUtils);
        taskProcessor.setDataSource(dataSource);
        Future<?> future;

        try {
            // After close, submission is rejected and no future is stored, so a later pause or
            // cancel skips cancelling futures for this task.
            future = taskExecutor.submit(taskProcessor);
            task.setTaskFuture(future);
        } catch (RejectedExecutionException e) {
            HiAppLog.w(TAG, "This Task has taskExecutor RejectedExecutionException!");
            task.setStatus(2);
            updateTask(task);
        }

        HiAppLog.i(TAG, "DownloadManager submit new task:" + task.getComment());

        // The submit time is set even when the executor rejected the task.
        task.setTaskSubmitTime(System.currentTimeMillis());
    }

    private DownloadTask newTask(DownloadTaskBean task) {
        DownloadTask downloadTask = new DownloadTask();

        // Copies the bean's fields into a new DownloadTask; headers are merged into the task's own
        // map, which must not be null.
        downloadTask.setBackupUrls(task.getFailoverUrls());
        // 默认将更新的清除掉
        downloadTask.setDeleteDirtyFile(true);

        downloadTask.setFilePath(task.getFilePath());
        downloadTask.setFileSize(task.getFileSize());
        downloadTask.setName(task.getName());
        downloadTask.setSha256(task.getSha256());
        downloadTask.setUrls(task.getUrls());
        // 无论有没有，都重新分配任务ID
        downloadTask.setId(IDUtils.genTaskId());
        downloadTask.setStartPostition(task.getStartPostition());
        downloadTask.setTaskBean(task);
        // restoreAllTasks later queries the data source by this same name.
        downloadTask.setManagerName(this.name);
        Map<String, String> requestHeadrs = downloadTask.getRequestHeaders();
        Map<String, String> headers2 = task.getRequestHeaders();
        if (headers2 != null && !headers2.isEmpty()) {
            for (Map.Entry<String, String> entry2 : headers2.entrySet()) {
                requestHeadrs.put(entry2.getKey(), entry2.getValue());
            }
        }
        return downloadTask;
    }

    private void updateTask(DownloadTask task) {
        if (dataSource != null) {
            // Saves under the task's own lock, the lock pause and cancel hold, so a save cannot
            // overlap them; with no data source nothing is saved.
            synchronized (task) {
                dataSource.updateTask(task);
            }
        }
    }

    public static Context getContext() {
        // Null until some instance's init has received a non-null context.
        return appContext;
    }
}
