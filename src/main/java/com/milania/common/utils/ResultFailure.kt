package com.milania.common.utils

/**
 * 失败的结果封装
 */
class ResultFailure(val throwable: Throwable)
