// Stand-in for PhotoPicker (me.iwf.photopicker) PhotoPicker: builder of the photo picker screen. The host
// has no gallery, so start opens nothing and no result (KEY_SELECTED_PHOTOS) comes back.
package me.iwf.photopicker;

import android.app.Activity;

public final class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static final class PhotoPickerBuilder {

        private int photoCount = 9;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** Would open the picker for requestCode; nothing opens here and no result is sent. */
        public void start(Activity activity, int requestCode) {
        }
    }
}
