/*
 * Runs dialog tasks one at a time in arrival order: enqueue starts a task only when the queue was
 * empty, and callers must call dequeue and then runCurrent to move on to the next task.
 */
package com.dorsavex.auction.modules.details.helper

class DetailDialogQueue {

    private val tasks = mutableListOf<DetailDialogTask>()

    fun enqueue(detailDialogTask: DetailDialogTask) {
        tasks.add(detailDialogTask)
        if (tasks.size == 1) {
            runCurrent()
        }
    }

    fun dequeue() {
        if (tasks.isNotEmpty()) {
            tasks.removeAt(0)
        }
    }

    fun runCurrent() {
        if (tasks.isNotEmpty()) {
            tasks[0].run()
        }
    }
}
