// Stand-in for ShareSDK's Platform: a share service. share() records what was shared (see
// ShareSDK.lastShareForTest) and reports completion to the listener on the main thread, with this platform.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action reported to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    public static class ShareParams {
        final HashMap<String, Object> params = new HashMap<String, Object>();

        public ShareParams() {
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }

    private final Context context;
    private final String name;
    private PlatformActionListener listener;
    private boolean ssoEnabled;

    protected Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored, never read here; ShareSDK uses it to choose client SSO or web authorisation.
     */
    public void SSOSetting(boolean disable) {
        this.ssoEnabled = !disable;
    }

    /** No account is ever authorised here. */
    public boolean isValid() {
        return false;
    }

    /**
     * A no-op; ShareSDK drops the saved login.
     */
    public void removeAccount() {
    }

    /**
     * Sends nothing and always reports completion with an empty result; unlike ShareSDK, onError
     * and onCancel are never called.
     */
    public void share(ShareParams params) {
        final HashMap<String, Object> shared = new HashMap<String, Object>(params == null ? new HashMap<String, Object>() : params.params);
        shared.put("platform", name);
        ShareSDK.lastShare = shared;
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
