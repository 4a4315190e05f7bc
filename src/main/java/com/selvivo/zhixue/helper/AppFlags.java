/*
 * Holds a single mutable static flag shared process-wide, starting false.
 */
package com.selvivo.zhixue.helper;

/**
 * 应用程序参数，用于控制业务逻辑
 */
public class AppFlags {
    public static boolean questionSubmitted = false;
}
