/*
 * Single-method callback reporting the current step number as an Int.
 */
package com.milania.common.guide.listener

interface StepChangeListener {
    fun onStepChanged(step: Int)
}
