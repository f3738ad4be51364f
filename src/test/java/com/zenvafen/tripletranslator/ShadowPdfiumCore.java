/*
 * Runs PdfiumCore's Java code on the JVM by serving its native calls from PDFBox. getNumFd parks
 * the descriptor under a fresh integer key, nativeOpenDocument consumes that key, loads the whole
 * file and keeps the document with the key as its pointer, and page calls split a page pointer
 * back into document and index. The maps are static, shared by every PdfiumCore in the test run,
 * and a document stays loaded until nativeCloseDocument removes it.
 */
package com.zenvafen.tripletranslator;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the device's Pdfium native library, which does not load on the JVM: PdfiumCore's
 * own Java code runs, and its native calls open the document and render each page into the
 * Bitmap with PDFBox. A page pointer is the document's pointer times 10,000 plus the page index.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    /**
     * Starts at 0 and is incremented before use, so the first key is 1.
     */
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, ParcelFileDescriptor> files = new ConcurrentHashMap<>();
    private static final Map<Long, PDDocument> documents = new ConcurrentHashMap<>();
    /** Documents closed so far: a test waits on it for the last page of a document to be rendered. */
    static final AtomicInteger closed = new AtomicInteger();

    /** Android's FileDescriptor field is absent on the JVM: the "fd" is a key to the open file. */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        int id = ids.incrementAndGet();
        files.put(id, fd);
        return id;
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        // Removing the entry means a key opens only once; an unknown key yields null and fails on
        // this line.
        try (FileInputStream in = new FileInputStream(files.remove(fd).getFileDescriptor())) {
            documents.put((long) fd, Loader.loadPDF(in.readAllBytes(), password));
        }
        return fd;
    }

    @Implementation
    protected int nativeGetPageCount(long document) {
        return documents.get(document).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long document, int index) {
        // Document 3, page 7 gives 30007.
        return document * 10_000 + index;
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        // Media box size in points, truncated to an int.
        return (int) box(page).getWidth();
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return (int) box(page).getHeight();
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) throws IOException {
        // Points to pixels: a 612-point-wide page drawn 1224 pixels wide renders at scale 2.0; dpi
        // is not used.
        float scale = drawSizeHor / box(page).getWidth();
        BufferedImage image = new PDFRenderer(documents.get(page / 10_000)).renderImage((int) (page % 10_000), scale);
        // Clips the image to the room left in the bitmap right of startX and below startY, keeping
        // setPixels in bounds.
        int width = Math.min(image.getWidth(), bitmap.getWidth() - startX);
        int height = Math.min(image.getHeight(), bitmap.getHeight() - startY);
        // ARGB ints row by row with width as the stride, the layout setPixels reads below.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    @Implementation
    protected void nativeCloseDocument(long document) throws IOException {
        documents.remove(document).close();
        closed.incrementAndGet();
    }

    private static PDRectangle box(long page) {
        // Splits the pointer back: 30007 gives document 3, page 7.
        return documents.get(page / 10_000).getPage((int) (page % 10_000)).getMediaBox();
    }
}
