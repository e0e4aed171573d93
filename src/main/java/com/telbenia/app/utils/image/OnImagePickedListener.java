package com.telbenia.app.utils.image;

public interface OnImagePickedListener {
    void onImagePicked(String str);
}
