/*
 * Writes a bitmap as a full-quality JPEG into a folder on external storage, naming it by the
 * current milliseconds. It then asks the media scanner to index the file and reports back through
 * the given ShareCallback.
 */
package app.share.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.telrozo.hanwei.R;

import app.share.callback.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

    public void saveToGallery(Context context, Bitmap bitmap, ShareCallback callback) {
        // The folder sits under the external storage root as sharepics followed by the Pictures
        // directory name, for example sharepics/Pictures.
        File file = new File(Environment.getExternalStorageDirectory(),"sharepics/"+ Environment.DIRECTORY_PICTURES);
        //保存图片
        if (!file.exists()) {
            //递归创建文件夹
            file.mkdirs();
        }
        // A millisecond timestamp name keeps separate saves from colliding unless two happen in
        // the same millisecond.
        String fileName = System.currentTimeMillis()+".jpg";
        File imageFile = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Reports code 4097 with the saved message through onError. With ShareDelegateCallback
            // this reaches ShareLauncher.notifyResult, which uses the same code after a copy.
            if(callback!=null){
                callback.onError(4097,context.getResources().getString(R.string.share_save_local));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback instanceof ShareCallback.ShareResultCallback) {
                ((ShareCallback.ShareResultCallback) callback).onCancel();
            }
        }

        //通知媒体库扫描图片
        MediaScannerConnection.scanFile(context, new String[] { imageFile.getAbsolutePath() },
                new String[] { "image/jpeg" }, null);
        //显示保存的图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        // onSuccess fires only when the callback is the ShareResultCallback subtype; plain
        // callbacks hear only the onError report above.
        if(callback instanceof ShareCallback.ShareResultCallback) {
            ((ShareCallback.ShareResultCallback) callback).onSuccess();
        }
    }
}
