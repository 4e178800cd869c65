// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the login listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
