/*
 * Adds View and TextView helpers for throttled clicks, typefaces delegated to ViewUtils2, and line
 * counting done with StaticLayout. The line-count helpers differ only in where the paint and width
 * come from. All of them use centered alignment, no extra spacing and trailing-padding inclusion.
 */
@file:JvmName("ViewExtensionsKt")

package com.milania.common.utils

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.EditText
import android.widget.TextView

fun View.setOnDebounceClickListener(doOnClick: (v: View) -> Unit) {
  this.setOnClickListener(object : ClickThrottleListener() {
    override fun onSafeClick(v: View) {
      doOnClick(v)
    }
  })
}

fun TextView.setTypefaceAvenir() {
  ViewUtils2.setTypefaceAvenir(this)
}

fun TextView.setTypefaceDINMedium() {
  ViewUtils2.setTypefaceDinMedium(this)
}

fun TextView.setTypefaceDINRegular() {
  ViewUtils2.setTypefaceDinRegular(this)
}

/**
 * 根据TextView的宽度，计算某个字符串产生的行数
 */
fun TextView.calcLineCount(sequence: CharSequence?): Int {
  // Uses measuredWidth, so counts are meaningful only after measurement; before that the width
  // becomes zero minus padding, and Layout rejects negative widths.
  return StaticLayout(
    sequence, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true
  ).lineCount
}

/**
 * 根据传入的textSize参数，计算某个字符串在给定宽度时产生的行数
 */
fun calcLineCountForTextSize(context: Context, sequence: CharSequence?, width: Int, textSize: Float): Int {
  // A throwaway TextView converts textSize from sp as setTextSize does and supplies its paint.
  val p = TextView(context).apply { this.textSize = textSize }.paint
  return StaticLayout(
    sequence, p, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true
  ).lineCount
}

/**
 * 根据给定的paint属性，计算产生的行数
 */
fun calcLineCountWithPaint(sequence: CharSequence?, width: Int, newTextPaint: TextPaint): Int {
  return StaticLayout(
    sequence, newTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true
  ).lineCount
}

/**
 * edittext set 文字之后，光标跟着移动到末尾
 */
fun EditText.setTextAndSelection(s: String?) {
  val text = s ?: ""
  setText(text)
  // Null becomes empty text, and the cursor moves to the end of whatever was set.
  setSelection(text.length)
}
