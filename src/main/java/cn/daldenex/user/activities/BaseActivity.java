/*
 * Base activity carrying a static helper that joins cookies into one Cookie header value.
 */
package cn.daldenex.user.activities;

import android.app.Activity;
import android.text.TextUtils;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

    /**
     * 会话 cookie 的请求头文本
     */
    public static String parseCookieInfo(List<HttpCookie> cookies) {
        List<String> pairs = new ArrayList<>();
        for (HttpCookie cookie : cookies) {
            pairs.add(cookie.getName() + "=" + cookie.getValue());
        }
        // Cookies a=1 and b=2 give "a=1; b=2"; an empty list gives an empty string, and cookie
        // attributes such as path are dropped.
        return TextUtils.join("; ", pairs);
    }
}
