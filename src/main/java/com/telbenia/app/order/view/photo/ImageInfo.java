/*
 * Holds one entry of the photo grid: either a chosen image's path or the add-photo placeholder,
 * told apart by type. typeAdd is 1 and typeImage is 2, and the companion exposes the same values
 * through instance getters. Equality is identity, since equals is not overridden.
 */
package com.telbenia.app.order.view.photo;

public final class ImageInfo {
    private static int typeAdd;
    private static int typeImage;
    public static final Companion companion;
    private String imagePath;
    private int type;

    public static final int getTypeAdd() {
        return typeAdd;
    }

    public static final int getTypeImage() {
        return typeImage;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final int getType() {
        return this.type;
    }

    public ImageInfo(String mImagePath, int type) {
        this.imagePath = mImagePath;
        this.type = type;
    }

    static {
        typeImage = 2;
        typeAdd = 1;
        companion = new Companion();
        typeImage = 2;
        typeAdd = 1;
    }

    public static final class Companion {
        public final int getTypeAdd() {
            return ImageInfo.getTypeAdd();
        }

        public final int getTypeImage() {
            return ImageInfo.getTypeImage();
        }

        private Companion() {
        }
    }
}
