/*
 * Holds the UserDataManager singleton, created when this class first initializes.
 */
package com.selvivo.zhixue.helper;

/**
 * 用户信息管理holder
 */
class UserDataManagerHolder {
    static UserDataManager INSTANCE = new UserDataManager();
}
