/*
 * Carries one file upload: the file and the name to store it under, optional extras, the resumable
 * session uri once known, and whether the upload succeeded, which the upload monitor sets when it
 * finishes.
 */
package upload;

import android.net.Uri;

import java.io.File;

public class UploadItem {
    public File file;
    public String uploadName;
    public Object extras;
    public Uri uri;
    public boolean success;

    public UploadItem(File file, String uploadName) {
        this.file = file;
        this.uploadName = uploadName;
    }

    @Override
    public String toString() {
        return "UploadItem{" +
                "uri=" + uri +
                ", file=" + file +
                ", uploadName='" + uploadName + '\'' +
                ", extras=" + extras +
                ", success=" + success +
                '}';
    }
}
