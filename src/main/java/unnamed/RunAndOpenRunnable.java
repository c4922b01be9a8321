/*
 * Runs a wrapped task and then opens a ConditionVariable, so a thread waiting in block() can
 * continue once the task has finished.
 */
package unnamed;

import android.os.ConditionVariable;

public final class RunAndOpenRunnable implements Runnable {

    public final Runnable runnable;
    public final ConditionVariable condition;

    public RunAndOpenRunnable(Runnable runnable, ConditionVariable condition) {
        this.runnable = runnable;
        this.condition = condition;
    }

    @Override
	public final void run() {
        ConditionVariable condition = this.condition;
        try {
            this.runnable.run();
        } finally {
            // Opening in finally releases waiters even when the task throws.
            condition.open();
        }
    }
}
