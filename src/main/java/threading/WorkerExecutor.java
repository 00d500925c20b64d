package threading;

import androidx.annotation.WorkerThread;

/**
 * Callers must invoke runTask from a worker thread, never from the main thread.
 */
@WorkerThread
public interface WorkerExecutor {
    /**
     * Executes a task and returns its result.
     */
    <T> T runTask(Task<T> task);
    /**
     * A unit of work whose return value runTask hands back to its caller.
     */
    interface Task<T> {
        T execute();
    }
}
