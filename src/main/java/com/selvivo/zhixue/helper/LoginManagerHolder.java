/*
 * Holds the LoginManager singleton, created when this class first initializes.
 */
package com.selvivo.zhixue.helper;

/**
 * 登录信息holder
 */
class LoginManagerHolder {
    static LoginManager INSTANCE = new LoginManager();
}
