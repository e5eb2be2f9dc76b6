/*
 * Single-method callback that callers store and invoke later through run.
 */
package app.task;

/** A piece of work run later: an actor's per-frame updater or one start-up step. */
public interface Task {
    void run();
}
