/*
 * Stand-in for droidninja FilePicker's FilePickerConst (droidninja.filepicker, not served): the
 * request code of a document pick and the result extras.
 */
package droidninja.filepicker;

public final class FilePickerConst {
    public static final int REQUEST_CODE_DOC = 234;
    /** The Uri of the document chosen in the system picker. */
    public static final String KEY_SELECTED_MORE = "SELECTED_MORE";

    private FilePickerConst() {
    }
}
