/*
 * Adds one success callback to the shared request callbacks, delivering advertisement images as
 * ImageCycleView.ImageInfo entries.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.views.ImageCycleView;

import java.util.ArrayList;

public interface AdvertisementPresenter extends BasePresenter {
    void onAdvertisementRequestSuccess(ArrayList<ImageCycleView.ImageInfo> imagesLinks);

}
