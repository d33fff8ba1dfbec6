/*
 * Predefined SimpleMsg carrying a fixed code and data-error text.
 */
package com.milania.common.utils

import com.dorsavex.m.app.client.facade.SimpleMsg

val nullDataSimpleMsg = SimpleMsg(1001, "数据出错啦！")
