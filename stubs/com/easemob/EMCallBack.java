// Stand-in for the Easemob chat SDK (not served): result of a login, logout or send.
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
