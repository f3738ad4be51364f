/*
 * Gives tests real PDF bytes from Android's PdfDocument under Robolectric. The native hooks hand
 * back fixed or dummy handles so PdfDocument's own Java bookkeeping runs, startPage records each
 * page's canvas in start order, and nativeWriteTo replays the text those canvases recorded into a
 * PDFBox document saved to the stream. The canvases list stays index-aligned with the real
 * object's pages because every page passes through startPage. Only drawn text is carried over;
 * other drawing on a canvas is not replayed.
 */
package com.zenvafen.tripletranslator;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Android's PdfDocument writes through native code Robolectric lacks: here each page keeps its
 * (legacy, recording) canvas, and writeTo lays the texts drawn on it out at their places in a
 * real PDF (PDFBox, Helvetica).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject private PdfDocument real;
    /**
     * One canvas per started page, in order, so index i here matches getPages().get(i) at write
     * time.
     */
    private final List<Canvas> canvases = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle; no hook here reads it back.
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // A canvas handle from Canvas's raster init with no bitmap, so the Page's Canvas can be
        // built; the page size given here is ignored and read later from the page info.
        return reflector(CanvasNatives.class).nInitRaster(0);
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // The Direct reflector runs PdfDocument's real startPage, skipping this shadow so it does
        // not call itself.
        PdfDocument.Page page = reflector(Real.class, real).startPage(info);
        canvases.add(page.getCanvas());
        return page;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int i = 0; i < real.getPages().size(); i++) {
                int height = real.getPages().get(i).getPageHeight();
                PDPage page = new PDPage(new PDRectangle(real.getPages().get(i).getPageWidth(), height));
                pdf.addPage(page);
                ShadowLegacyCanvas canvas = Shadow.extract(canvases.get(i));
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    for (int t = 0; t < canvas.getTextHistoryCount(); t++) {
                        ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(t);
                        content.beginText();
                        content.setFont(font, text.paint.getTextSize());
                        // PDF's y axis points up and Android's points down, so y is flipped
                        // against the page height: text drawn at y 100 on an 842-high page lands
                        // at 742.
                        content.newLineAtOffset(text.x, height - text.y);
                        // Line breaks are removed, so each drawn text becomes a single line.
                        content.showText(text.text.replace("\n", ""));
                        content.endText();
                    }
                }
            }
            pdf.save(out);
        }
    }

    @ForType(Canvas.class)
    interface CanvasNatives {
        @Static
        long nInitRaster(long bitmap);
    }

    @ForType(PdfDocument.class)
    interface Real {
        @Direct
        PdfDocument.Page startPage(PdfDocument.PageInfo info);
    }
}
