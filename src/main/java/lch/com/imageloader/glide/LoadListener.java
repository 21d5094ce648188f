package lch.com.imageloader.glide;

/**
 * 加载资源成功或者失败回调
 */

public interface LoadListener {
    /**
     * 加载资源失败
     */
    public void onError();

    /**
     * 加载资源成功
     */
    public void onSuccess();
}
