// Stand-in for the DH login and payment SDK, which is not served here.
package com.dh.framework.callback;

import net.tsz.afinal.http.AjaxCallBack;

public abstract class DHHttpCallBack<T> extends AjaxCallBack<T> {
}
