/*
 * Base for runnables carrying a priority and a name, ordered so that HIGH tasks sort ahead of
 * every other priority.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.thread.executor.Priority;

/**
 * 任务优先级控制
 *
 */
public abstract class PrioritizedRunnable implements Runnable, Comparable {
    /**
     * 优先级
     */
    public Priority priority;

    /**
     * 名称
     */
    public String name;

    /**
     * 构造带优先级的任务
     *
     * @param priority 优先级
     * @param name     名称
     */
    public PrioritizedRunnable(Priority priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public int compareTo(Object object) {
        PrioritizedRunnable priorityTask2 = (PrioritizedRunnable) object;
        int val = 1;
        if (priorityTask2 != null) {
            int priority = this.priority == Priority.HIGH ? 1 : 0;
            int compareto = priorityTask2.priority != Priority.HIGH ? 0 : 1;
            val = compareto - priority;
        }
        return val;
    }

    @Override
    public boolean equals(Object object) {
        boolean isSame = false;

        if (object == null) {
            return false;
        }
        // 当前对象的优先级和传入参数优先级相同
        if ((object instanceof PrioritizedRunnable)
                && ((PrioritizedRunnable) object).priority == this.priority) {
            isSame = true;
        }

        // super.equals is Object identity, so only the same instance is equal; the priority check
        // cannot widen that.
        return isSame && super.equals(object);
    }

    @Override
    public int hashCode() {
        // Starts from the identity hash, so equal objects, being the same instance, still share a
        // hash code.
        int hashCode = super.hashCode() * 31;
        int priorityHashCode = 0;

        if (this.priority != null) {
            priorityHashCode = this.priority.hashCode();
        }

        return (((priorityHashCode + hashCode) * 31)
                + (this.name != null
                        ? this.name.hashCode()
                        : 0));
    }
}
