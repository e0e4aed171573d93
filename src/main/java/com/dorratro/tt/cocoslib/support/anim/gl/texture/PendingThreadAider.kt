/*
 * A concurrent FIFO of tasks for the render thread. cleanPending drops queued tasks except those
 * flagged must-run.
 */
package com.dorratro.tt.cocoslib.support.anim.gl.texture

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 管理Runnable队列的辅助类，事件交予GLES渲染线程
 */
class PendingThreadAider {

    val mRunOnDraw = ConcurrentLinkedQueue<TGameTask>()

    fun runPendings() {
        // Also runs tasks added while the queue is being drained. The null-safe call covers a poll
        // that returns nothing.
        while (!mRunOnDraw.isEmpty()) {
            val task = mRunOnDraw.poll()
            task?.runnable?.run()
        }
    }

    fun addToPending(runnable: Runnable, mustRun: Boolean = false) {
        mRunOnDraw.offer(TGameTask(runnable, mustRun))
    }

    fun cleanPending() {
        // Removal goes through the queue's own iterator, so adds from other threads can proceed
        // concurrently.
        synchronized(mRunOnDraw, {
            val iterator = mRunOnDraw.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if(!next.isMustRun){//必须执行的任务不可移除
                    iterator.remove()
                }
            }
        })

    }

    fun hasNext(): Boolean {
        return !mRunOnDraw.isEmpty()
    }

}
