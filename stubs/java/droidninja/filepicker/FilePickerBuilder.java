/*
 * Stand-in for droidninja FilePicker's FilePickerBuilder (droidninja.filepicker, not served):
 * pickFile opens the system document picker (through FilePickerActivity) for the fragment's
 * result under FilePickerConst.REQUEST_CODE_DOC. The system picker returns one document, so the
 * count, preselection and theme of the library's own picker screen do not apply here.
 */
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {
    private FilePickerBuilder() {
    }

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedPaths) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FilePickerActivity.class),
                FilePickerConst.REQUEST_CODE_DOC);
    }
}
