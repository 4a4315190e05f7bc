/*
 * Singleton that keeps user and teacher profile records in the local database through Sprinkles
 * models. Passing null to a setter deletes every stored row of that type, while passing an object
 * saves it. getUserInfo returns the first stored user, or null when there is none.
 */
package com.selvivo.zhixue.helper;

import com.selvivo.zhixue.bean.TeaInfo;
import com.selvivo.zhixue.bean.UserInfo;

import java.util.Iterator;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;

/**
 * 用户个人信息数据维护管理
 */
public class UserDataManager {
    public static UserDataManager getInstance() {
        return UserDataManagerHolder.INSTANCE;
    }
    
    public void setTeaInfo(TeaInfo teaInfo){
        if(null==teaInfo){
            TeaInfo dbTeaInfo=null;
            // Deletes row by row while walking the query's cursor, then closes it.
            CursorList<TeaInfo> queryAll = Query.all(TeaInfo.class).get();
            Iterator<TeaInfo> iterator = queryAll.iterator();
            while(iterator.hasNext()){
                dbTeaInfo=iterator.next();
                dbTeaInfo.delete();
            }
            queryAll.close();
        }else{
            teaInfo.save();
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        if (null == userInfo) {
            UserInfo dbUserInfo = null;
            CursorList<UserInfo> queryAll = Query.all(UserInfo.class).get();
            Iterator<UserInfo> iterator = queryAll.iterator();
            while (iterator.hasNext()) {
                dbUserInfo = iterator.next();
                dbUserInfo.delete();
            }
            queryAll.close();
        } else {
            userInfo.save();
        }
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = null;
        CursorList<UserInfo> queryAll = Query.all(UserInfo.class).get();
        Iterator<UserInfo> iterator = queryAll.iterator();
        // Only the first row is read; any other stored users are ignored.
        if (iterator.hasNext()) {
            userInfo = iterator.next();
        }
        // The CursorList is closed after use to release its underlying cursor.
        queryAll.close();
        return userInfo;
    }
}
