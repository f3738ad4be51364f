/*
 * Callback that receives a single ToResult when a file name is to be shown for export.
 */
package com.zenvafen.tripletranslator.Interface;

import com.zenvafen.tripletranslator.Database.ToResult;

public interface ExportFileListener {
    void showNameFile(ToResult toResults);

}
