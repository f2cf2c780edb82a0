/*
 * Base for runnable tasks that a priority-ordered queue can sort by their Priority. Subclasses
 * supply run, and the name takes part only in hashCode.
 */
package cafebabe;

import com.huawei.smarthome.common.lib.executor.Priority;

/**
 * 带优先级的任务，高优先级的任务排在前面
 *
 */
public abstract class PriorityTask implements Runnable, Comparable {
    public Priority priority;
    public String name;

    public PriorityTask(Priority priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public int compareTo(Object other) {
        PriorityTask otherTask = (PriorityTask) other;
        if (otherTask != null) {
            // Only HIGH counts here. With this task HIGH and the other LOW, the result is 0 - 1 =
            // -1, so this task sorts first. Two HIGH tasks, or two non-HIGH tasks, compare equal.
            // A null argument returns 1, which places this task after it.
            return (otherTask.priority == Priority.HIGH ? 1 : 0) - (this.priority == Priority.HIGH ? 1 : 0);
        }
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return (obj instanceof PriorityTask) && ((PriorityTask) obj).priority == this.priority
                && super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = (31 * super.hashCode())
                + (this.priority != null ? this.priority.hashCode() : 0);
        return (31 * result)
                + (this.name != null ? this.name.hashCode() : 0);
    }
}
