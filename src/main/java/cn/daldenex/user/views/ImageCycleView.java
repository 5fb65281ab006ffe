/*
 * Holds the nested ImageInfo, an image address paired with a link address, as advertisement
 * results.
 */
package cn.daldenex.user.views;

public class ImageCycleView {

    public static class ImageInfo {
        private String imageUrl;
        private String linkUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
