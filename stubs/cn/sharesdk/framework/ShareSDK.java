// Stand-in for ShareSDK's entry class: hands out the share platforms by name. Test only: lastShareForTest()
// gives the parameters of the last share, with its platform's name under "platform".
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {
    private static Context context;
    static volatile HashMap<String, Object> lastShare;

    public static void initSDK(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(context);
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        }
        return null;
    }

    /** Test only: what the last share() sent, with the platform's name under "platform"; null before any. */
    public static HashMap<String, Object> lastShareForTest() {
        return lastShare;
    }
}
