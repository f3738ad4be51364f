/*
 * Stand-in for droidninja FilePicker's Utils (droidninja.filepicker.utils, not served): the
 * extension of a file's name.
 */
package droidninja.filepicker.utils;

import java.io.File;

public class Utils {
    private Utils() {
    }

    /** The text after the last dot of the file's name, or "" when there is none. */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
