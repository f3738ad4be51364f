/*
 * Stand-in for droidninja FilePicker's picker screen (droidninja.filepicker, not served): a
 * transparent activity that opens the system document picker and returns the chosen document's
 * Uri under FilePickerConst.KEY_SELECTED_MORE (RESULT_CANCELED when none was chosen).
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FilePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final String[] DOCUMENT_TYPES = {
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain", "application/vnd.oasis.opendocument.text", "application/rtf", "text/rtf",
            "image/png"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The library's own screen lists the device's documents by type and can hand back
            // several; here the system picker returns at most one.
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, DOCUMENT_TYPES), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra(FilePickerConst.KEY_SELECTED_MORE, data.getData()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
