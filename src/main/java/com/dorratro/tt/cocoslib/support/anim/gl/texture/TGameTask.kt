package com.dorratro.tt.cocoslib.support.anim.gl.texture

/**
 * A task queued for the GL thread; a mustRun task survives PendingThreadAider.cleanPending.
 */
class TGameTask(val runnable: Runnable?, val isMustRun: Boolean)
