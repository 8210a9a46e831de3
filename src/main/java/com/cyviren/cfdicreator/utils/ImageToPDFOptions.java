/*
 * Plain mutable settings object read by CreatePdf. Fields left unset keep the defaults below: A4,
 * aspect-preserving scaling, and zero border and margins.
 */
package com.cyviren.cfdicreator.utils;

import com.cyviren.cfdicreator.models.ScannedItem;

import java.util.ArrayList;

/**
 * What CreatePdf needs to write one PDF.
 */
public class ImageToPDFOptions {
    private ArrayList<String> mImagesUri;
    /**
     * Starts as an empty list, so a write with no items set adds no pages.
     */
    private ArrayList<ScannedItem> mScannedItems = new ArrayList<>();
    /**
     * CreatePdf matches the name case-insensitively; an unknown name gives A4.
     */
    private String mPageSize = "A4";
    /**
     * Only the exact value "stretch" fills the whole margin box; any other value keeps the ratio.
     */
    private String mImageScaleType = "maintain_aspect_ratio";
    /**
     * Given without the extension; CreatePdf appends it and puts homePath in front.
     */
    private String mOutFileName;
    /**
     * In PDF points; 0 or less draws no frame.
     */
    private int mBorderWidth;
    /**
     * A compression percentage as text, which CreatePdf subtracts from full JPEG quality.
     */
    private String mQualityString;
    private boolean mPasswordProtected;
    /**
     * Margins are in the same points as the page size they are subtracted from.
     */
    private int mMarginTop;
    private int mMarginBottom;
    private int mMarginRight;
    private int mMarginLeft;

    public void setImagesUri(ArrayList<String> imagesUri) {
        mImagesUri = imagesUri;
    }

    public ArrayList<ScannedItem> getScannedItems() {
        return mScannedItems;
    }

    public void setScannedItems(ArrayList<ScannedItem> scannedItems) {
        mScannedItems = scannedItems;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    public String getImageScaleType() {
        return mImageScaleType;
    }

    public void setImageScaleType(String imageScaleType) {
        mImageScaleType = imageScaleType;
    }

    public String getOutFileName() {
        return mOutFileName;
    }

    public void setOutFileName(String outFileName) {
        mOutFileName = outFileName;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
    }

    public String getQualityString() {
        return mQualityString;
    }

    public void setQualityString(String qualityString) {
        mQualityString = qualityString;
    }

    public void setPasswordProtected(boolean passwordProtected) {
        mPasswordProtected = passwordProtected;
    }

    /**
     * The arguments come in the order top, bottom, right, left.
     */
    public void setMargins(int top, int bottom, int right, int left) {
        mMarginTop = top;
        mMarginBottom = bottom;
        mMarginRight = right;
        mMarginLeft = left;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }
}
