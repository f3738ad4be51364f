/*
 * Drives the document features end to end against the shared local server: picking a file,
 * converting it, showing its pages, cropping one for OCR, and exporting translations to PDF.
 * Results travel back as on a device: each activity's result is handed to the activity that
 * started it with receiveResult, so the order of those calls matters. Where the code polls on a
 * timer, the waits also move Robolectric's clock. The three shadows let PDF rendering and
 * MediaStore bitmap loading run on the JVM, and the premium flag a test sets is reset after each
 * test.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.CropImageView;
import com.sellevex.premium.PremiumHelperBase;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvert;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvertService;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;
import com.zenvafen.tripletranslator.ocr.OcrActivity;
import com.zenvafen.tripletranslator.pdf.PdfActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import droidninja.filepicker.FilePickerActivity;

/** Text from a document, through conversion and OCR, and export to PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfDocument.class, ShadowPdfiumCore.class, DocumentJobsTest.DecodingMedia.class})
public class DocumentJobsTest {

    @BeforeClass
    public static void server() {
        // Touches SERVER before app code in this sandbox reads the settings.
        AppDriver.SERVER.pointSettingsHere();
    }

    @After
    public void free() {
        PremiumHelperBase.setUserPremiumForTest(false);
    }

    /**
     * Free users get the premium dialog; a premium user picks an .rtf, which the stand-in converts
     * to PDF (LibreOffice) for the PDF screen; the chosen page, cropped, is read (tesseract) and the
     * text comes back through the PDF screen into the multi tab's input.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void importsTextFromDocument() throws Exception {
        MainActivity main = AppDriver.start().get();
        // Page 1 of the pager is the multi tab.
        main.mViewPager.setCurrentItem(1);
        // Cleared so that the next started intent read below is the file picker.
        shadowOf(main).clearNextStartedActivities(); // the multi tab's first-look splash
        View multi = fragment(main, FragmentTripleTranslation.class).getView();
        multi.findViewById(R.id.translate_document).performClick();
        // For a free user, the first dialog's positive button leads to the premium dialog, whose
        // message is checked and then dismissed with the negative button.
        dialog(main).findViewById(R.id.dialogs_positive).performClick();
        View premium = dialog(main);
        assertEquals(main.getString(R.string.document_from_files_free),
                ((TextView) premium.findViewById(R.id.dialogs_message)).getText().toString());
        premium.findViewById(R.id.dialogs_negative).performClick();

        // With premium set and read permission granted, the same clicks now start the file picker.
        PremiumHelperBase.setUserPremiumForTest(true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        multi.findViewById(R.id.translate_document).performClick();
        dialog(main).findViewById(R.id.dialogs_positive).performClick();
        Intent pick = AppDriver.nextStarted(main);
        // FilePickerActivity is built from the intent main started, and in turn starts the system
        // document picker read next.
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        Intent system = AppDriver.nextStarted(picker);
        Uri doc = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADocuments%2Fnotes.rtf");
        // Registers an RTF body for the chosen URI, so the app reads these bytes when it opens the
        // document.
        shadowOf(main.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(
                "{\\rtf1\\ansi{\\fonttbl\\f0\\fswiss Helvetica;}\\f0\\fs96 Text of a document\\par}".getBytes(StandardCharsets.US_ASCII)));
        // The picker first receives the system picker's result; only then are its own result code
        // and intent passed to main as the answer to pick.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(doc));
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The conversion is polled every 3.5 s: the clock moves on while waiting.
        AppDriver.idleUntil(() -> {
            // Each round moves the clock 100 ms, so the 3.5 s poll fires about every 35 rounds
            // while background calls get real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("en", pdf.getStringExtra("FROM_LANGUAGE"));
        // PDF_URI holds a file path here; PDFBox opens the converted file to check its text.
        try (PDDocument converted = Loader.loadPDF(new File(pdf.getStringExtra("PDF_URI")))) {
            assertEquals("Text of a document", new PDFTextStripper().getText(converted).trim());
        }
        Activity pdfScreen = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();
        ScrollGalleryView pages = pdfScreen.findViewById(R.id.scrollGalleryViewPages);
        // Pages are rendered in the background; a gallery count of one means the single page has
        // arrived.
        AppDriver.idleUntil(() -> pages.getViewPager().getAdapter().getCount() == 1);
        pdfScreen.findViewById(R.id.imageViewSelectPage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page button starts an activity for result, and the test requires request code 1003.
        ShadowActivity.IntentForResult ocr = shadowOf(pdfScreen).getNextStartedActivityForResult();
        assertEquals(1003, ocr.requestCode);
        // The cropper asks the GPU (EGL, absent on the JVM) for its texture limit unless it knows it.
        Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        // The static field is set to 4096 before OcrActivity is created. It belongs to the class,
        // so later cropper use in this JVM sees the same value.
        maxTexture.setInt(null, 4096);
        Activity ocrScreen = Robolectric.buildActivity(OcrActivity.class, ocr.intent).setup().get();
        CropImageView crop = ocrScreen.findViewById(R.id.cropImageView);
        // The whole-image rectangle stays null until the cropper has loaded the bitmap.
        AppDriver.idleUntil(() -> crop.getWholeImageRect() != null);
        crop.setCropRect(crop.getWholeImageRect()); // the user widens the crop window to the page
        ocrScreen.findViewById(R.id.imageViewSelectPage).performClick();
        // The page button runs OCR, and the screen finishes once its result is set.
        AppDriver.idleUntil(ocrScreen::isFinishing);
        // The last request to the vision endpoint must carry FROM_LANGUAGE, en, as a language
        // hint.
        assertTrue(new String(AppDriver.SERVER.lastRequest("/vision/v1/images:annotate").body, StandardCharsets.UTF_8)
                .contains("\"languageHints\":[\"en\"]"));
        // Results return in reverse order of starting: OCR to the PDF screen, then the PDF
        // screen's result to main, which puts the text into the multi tab's input.
        shadowOf(pdfScreen).receiveResult(ocr.intent, shadowOf(ocrScreen).getResultCode(), shadowOf(ocrScreen).getResultIntent());
        shadowOf(main).receiveResult(pdf, shadowOf(pdfScreen).getResultCode(), shadowOf(pdfScreen).getResultIntent());
        assertEquals("Text of a document", ((TextView) multi.findViewById(R.id.enter_text_send)).getText().toString());
    }

    /** Each page reaches the PDF screen's gallery, even when they arrive in one pass of the main thread. */
    @Test
    public void everyPageReachesTheGallery() throws Exception {
        // A three-page A6 PDF is written with PDFBox into the app's cache directory.
        File three = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) document.addPage(new PDPage(PDRectangle.A6));
            document.save(three);
        }
        // ShadowPdfiumCore's counter is read before the screen starts, so a change marks the end
        // of rendering.
        int closed = ShadowPdfiumCore.closed.get();
        Activity pdfScreen = Robolectric.buildActivity(PdfActivity.class, new Intent()
                .putExtra("PDF_URI", three.getPath()).putExtra("FROM_LANGUAGE", "en")).setup().get();
        while (ShadowPdfiumCore.closed.get() == closed) Thread.sleep(10); // every page rendered, none delivered yet
        // The main looper was not idled while waiting, so all three pages are delivered in one
        // idle pass; the gallery must still end with three.
        ScrollGalleryView gallery = pdfScreen.findViewById(R.id.scrollGalleryViewPages);
        AppDriver.idleUntil(() -> gallery.getViewPager().getAdapter().getCount() == 3);
    }

    /** The service converts into the format asked for; a job the server fails ends in onFailure, not endless polling. */
    @Test
    public void conversionKeepsTheAskedFormatAndReportsAFailedJob() throws Exception {
        File cache = ApplicationProvider.getApplicationContext().getCacheDir();
        // Converted from rtf to txt; the output may start with a byte order mark, which is removed
        // before comparing.
        File rtf = Files.write(new File(cache, "notes.rtf").toPath(), "{\\rtf1\\ansi Text of a document\\par}".getBytes(StandardCharsets.US_ASCII)).toFile();
        assertEquals("Text of a document", Files.readString(convert(rtf, "rtf", "txt").toPath()).replace("\uFEFF", "").trim());
        // A .docx whose bytes are not a valid document; the job fails and convert returns null.
        File broken = Files.write(new File(cache, "broken.docx").toPath(), "PK\3\4 not a document".getBytes(StandardCharsets.US_ASCII)).toFile();
        assertEquals(null, convert(broken, "docx", "pdf"));
    }

    /** The converted file, or null on onFailure; the clock moves on while the job is polled. */
    private static File convert(File file, String input, String output) {
        // Set from the listener. The string failure marks onFailure, so null keeps meaning that no
        // answer has come yet.
        AtomicReference<Object> answer = new AtomicReference<>();
        // The job is created at once and reports back only through the listener.
        new CloudConvertService(ApplicationProvider.getApplicationContext()).createConversionProcess("key", input, file, output,
                new CloudConvert.CloudConvertListener() {
                    @Override
                    public void onFailure() {
                        answer.set("failure");
                    }

                    @Override
                    public void onSuccess(File saveFile) {
                        answer.set(saveFile);
                    }
                });
        AppDriver.idleUntil(() -> {
            // Moves the clock 100 ms each round so the service's timed polling runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return answer.get() != null;
        });
        // A File answer is the converted file; the failure marker becomes null.
        return answer.get() instanceof File ? (File) answer.get() : null;
    }

    /** One result from the single tab and all results of the multi tab, each named in the dialog. */
    @Test
    public void exportsOneAndAllResultsToPdf() throws Exception {
        MainActivity main = AppDriver.start().get();
        // defaultPath is fixed when ExportPdf loads, inside Robolectric's per-test external storage.
        new File(ExportPdf.defaultPath).mkdirs();
        // The single tab is found by type; its export button shows only once the translation has
        // been displayed.
        View single = fragment(main, FragmentTranslator.class).getView();
        ((EditText) single.findViewById(R.id.enter_text)).setText("Good morning");
        single.findViewById(R.id.translate_send).performClick();
        View export = single.findViewById(R.id.export_to_pdf);
        AppDriver.idleUntil(export::isShown);
        export.performClick();
        // The name typed into the dialog becomes the file name, one.pdf under defaultPath.
        name(main, "one");
        // The export holds the target language name and the translation, Spanish: Buenos días.
        assertEquals("Spanish: Buenos días", pdfText("one").trim());
        assertEquals("PDF file generated successfully.", ShadowToast.getTextOfLatestToast());

        // On the multi tab, one export button covers all of its results.
        main.mViewPager.setCurrentItem(1);
        View multi = fragment(main, FragmentTripleTranslation.class).getView();
        ((EditText) multi.findViewById(R.id.enter_text_send)).setText("Good evening");
        multi.findViewById(R.id.translate_send).performClick();
        View exportAll = multi.findViewById(R.id.export_pdf);
        AppDriver.idleUntil(exportAll::isShown);
        exportAll.performClick();
        name(main, "all");
        String all = pdfText("all");
        // Each heading, language name, source text and translation must appear somewhere in the
        // export, in any order; the whole text is the failure message.
        for (String line : new String[]{main.getString(R.string.original_language_export), "English",
                "Good evening", main.getString(R.string.target_language_export), "Spanish: Tarde buena"}) {
            assertTrue(all, all.contains(line));
        }
    }

    /** Robolectric's own MediaStore.Images.Media.getBitmap answers a blank bitmap: decode as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Opens the stream the shadow content resolver holds for the URI and decodes it, so the
         * image keeps its real pixels.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static String pdfText(String name) throws Exception {
        // The whole file is read. Its first five bytes must be the PDF header, decoded one byte
        // per character with ISO-8859-1.
        byte[] bytes = Files.readAllBytes(new File(ExportPdf.defaultPath, name + ".pdf").toPath());
        assertEquals("%PDF-", new String(bytes, 0, 5, StandardCharsets.ISO_8859_1));
        // PDFBox extracts the text in page order.
        try (PDDocument pdf = Loader.loadPDF(bytes)) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    // Types the name into the last custom dialog's input and presses its positive button.
    private static void name(FragmentActivity activity, String name) {
        View dialog = dialog(activity);
        ((EditText) dialog.findViewById(R.id.dialogs_input)).setText(name);
        dialog.findViewById(R.id.dialogs_positive).performClick();
    }

    /** The custom dialog shown last. */
    private static View dialog(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction commit before the wait for the tag
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("CustomDialog").getView();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type; if there is none, the test fails with the class
        // name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }
}
